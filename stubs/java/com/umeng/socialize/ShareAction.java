// Stand-in for UMeng share's ShareAction (com.umeng.socialize): hands the text, link or image to the chosen app through
// Android's share intent. An app that is not installed gives onError with code 2008, as the UMeng SDK reports it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.getPackageName());
        if (image != null && image.getUrl() == null) {
            Bitmap bitmap = image.asBitmap();
            String uri = bitmap == null ? null
                    : MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", null);
            if (uri == null) {
                if (listener != null) listener.onError(platform, new IllegalStateException("the image could not be stored"));
                return;
            }
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            StringBuilder body = new StringBuilder();
            if (web != null) {
                if (web.getTitle() != null) body.append(web.getTitle()).append('\n');
                if (web.getDescription() != null) body.append(web.getDescription()).append('\n');
                body.append(web.toUrl());
            } else if (image != null) {
                body.append(image.getUrl());
            } else if (text != null) {
                body.append(text);
            }
            intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, body.toString());
            if (web != null && web.getTitle() != null) intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        }
        if (listener != null) listener.onStart(platform);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (listener != null) listener.onError(platform, new IllegalStateException("2008 " + platform + " is not installed", e));
            return;
        }
        // Called as soon as the target app's screen opens, whether or not the user sends anything,
        // and onCancel is never called here; the UMeng SDK reports the result or a cancel only
        // once the platform answers.
        if (listener != null) listener.onResult(platform);
    }
}

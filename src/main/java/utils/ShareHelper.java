/*
 * Static helpers that share an image, plain text or a web link to a chosen platform through the
 * UMeng ShareAction API. Each method builds the media, sets the platform and attaches a callback
 * that acts only on error. On error it logs the throwable message and, when that message contains
 * "2008", also logs the R.string.Mi text through CommonUtils. Start, result and cancel events are
 * ignored.
 */
package utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.meldatro.R;

public class ShareHelper {
    public static void shareImage(Activity ac, String file, SHARE_MEDIA platform) {
        UMImage image = null;
        try {
            // Strips the listed data-URI prefix strings before decoding; input without those
            // prefixes passes through unchanged.
            String replace = file.replace("data:image/jpeg;base64,", "").replace("data:image/png;base64", "");
            // Malformed Base64 throws IllegalArgumentException and a null file throws
            // NullPointerException at replace; both land in the catch and leave image null.
            byte[] decode = Base64.decode(replace, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a decodable image, which also
            // leaves image null.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            LogUtils.logInfo("TradeFragment,----hadImage?" + (bitmap != null));
            if (bitmap != null) {
                image = new UMImage(ac, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sharing happens only when a bitmap was built; otherwise the method returns with nothing
        // more than the log line or stack trace.
        if (image != null) {
            new ShareAction(ac).setPlatform(platform)
                    .withMedia(image).setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // Checks both the throwable and its message for null first, since
                            // contains would throw on a null message.
                            if (throwable != null && throwable.getMessage() != null) {
                                if (throwable.getMessage().contains("2008")) {
                                    CommonUtils.logDebug(CommonUtils.getString(ac, R.string.Mi));
                                }
                                Log.d("throw", "throw:" + throwable.getMessage());
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    }).share();
        }
    }

    public static void shareText(Activity ac, String content, String title, SHARE_MEDIA platform) {
        // The shared text is title, a newline, then content, so title "Hi" and content "there"
        // give "Hi\nthere"; a null part shows as the word null.
        new ShareAction(ac).setPlatform(platform)
                .withText(title + "\n" + content).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (throwable != null && throwable.getMessage() != null) {
                            if (throwable.getMessage().contains("2008")) {
                                CommonUtils.logDebug(CommonUtils.getString(ac, R.string.Mi));
                            }
                            Log.d("throw", "throw:" + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }

    public static void shareWebPage(Activity ac, String pageUrl, String title, String content, String icon, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(pageUrl);
        web.setTitle(title);
        web.setDescription(content);
        // isEmpty is true for both null and "", so a missing icon falls back to the bundled mipmap
        // u6; otherwise the icon string goes to UMImage as it is.
        if (TextUtils.isEmpty(icon)) {
            web.setThumb(new UMImage(ac, R.mipmap.u6));
        } else {
            web.setThumb(new UMImage(ac, icon));
        }

        new ShareAction(ac).setPlatform(platform)
                .withMedia(web).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (throwable != null && throwable.getMessage() != null) {
                            if (throwable.getMessage().contains("2008")) {
                                CommonUtils.logDebug(CommonUtils.getString(ac, R.string.Mi));
                            }
                            Log.d("throw", "throw:" + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }
}

// Stand-in for UMeng share's UMImage (com.umeng.socialize.media): an image to share, from a bitmap, a resource or a URL.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {
    private final Context context;
    private final Bitmap bitmap;
    private final int resId;
    private final String url;

    public UMImage(Context context, Bitmap bitmap) {
        this(context, bitmap, 0, null);
    }

    public UMImage(Context context, int resId) {
        this(context, null, resId, null);
    }

    public UMImage(Context context, String url) {
        this(context, null, 0, url);
    }

    private UMImage(Context context, Bitmap bitmap, int resId, String url) {
        this.context = context;
        this.bitmap = bitmap;
        this.resId = resId;
        this.url = url;
    }

    /** The image's URL, or null for a bitmap or a resource. */
    public String getUrl() {
        return url;
    }

    /** The image as a bitmap, or null for a URL. */
    public Bitmap asBitmap() {
        return bitmap != null || resId == 0 ? bitmap : BitmapFactory.decodeResource(context.getResources(), resId);
    }
}

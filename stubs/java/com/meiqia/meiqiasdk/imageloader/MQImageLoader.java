// Stand-in for the MeiQia chat SDK's MQImageLoader (com.meiqia.meiqiasdk.imageloader): the app's way of loading the
// chat's images.
package com.meiqia.meiqiasdk.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class MQImageLoader {
    public interface MQDisplayImageListener {
        void onSuccess(ImageView imageView, String path);
    }

    public interface MQDownloadImageListener {
        void onSuccess(String path, Bitmap bitmap);

        void onFailed(String path);
    }

    /** A local file path as a file URL; any other address as it is. */
    protected String getPath(String path) {
        return path != null && path.startsWith("/") ? "file://" + path : path;
    }

    public abstract void displayImage(Activity activity, ImageView imageView, String path, int loadingResId, int failResId,
                                      int width, int height, MQDisplayImageListener displayImageListener);

    public abstract void downloadImage(Context context, String path, MQDownloadImageListener downloadImageListener);
}

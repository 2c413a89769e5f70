/*
 * Plugs Glide into the Meiqia SDK's MQImageLoader. displayImage loads into an ImageView with a
 * placeholder, an error image and a size override. downloadImage loads a Drawable off-screen and
 * hands it back as a Bitmap. Both resolve the url through the inherited getPath and report that
 * path, not the raw url, to the SDK listeners.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;
import com.meiqia.meiqiasdk.util.MQUtils;

/**
 * Glide加载图片
 */

public class GlideImageLoader extends MQImageLoader {

    @Override
    public void displayImage(
            Activity activity, final ImageView imageView, String url, @DrawableRes int loadingResId,
            @DrawableRes int onFailedResId, int resize, int maxSize, final MQDisplayImageListener displayImageListener) {

        final String imagePath;
        imagePath = getPath(url);
        // override takes width then height, so resize becomes the target width and maxSize the
        // target height; loadingResId shows while loading and onFailedResId on failure.
        Glide.with(activity)
                .load(imagePath)
                .apply(new RequestOptions().placeholder(loadingResId).error(onFailedResId).override(resize, maxSize))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide apply the error drawable as usual;
                        // displayImageListener hears only about success.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (displayImageListener != null) {
                            displayImageListener.onSuccess(imageView, imagePath);
                        }
                        // Returning false lets Glide go on to set the drawable into imageView
                        // after onSuccess is called.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void downloadImage(Context context, String url, final MQDownloadImageListener downloadImageListener) {
        final String imagePath;
        imagePath = getPath(url);
        // Uses the application context so the request is tied to the app's lifetime rather than to
        // the calling screen.
        Glide.with(context.getApplicationContext())
                .load(imagePath)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (downloadImageListener != null) {
                            downloadImageListener.onFailed(imagePath);
                        }
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (downloadImageListener != null) {
                            // The SDK listener receives a Bitmap, which MQUtils.drawableToBitmap
                            // makes from the loaded Drawable.
                            downloadImageListener.onSuccess(imagePath, MQUtils.drawableToBitmap(resource));
                        }
                    }
                });
    }
}

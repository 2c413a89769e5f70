/*
 * Loads the viewer's pictures with Glide and relays Glide's start, ready and failure events to the
 * viewer's LoadCallback, which shows the placeholder, the picture or the error image.
 */
package views.imagewatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Loads the viewer's pictures with Glide. */
public class GlideSimpleLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Object uri, ImageWatcher.LoadCallback lc) {
        // Glide.with(context) ties the request to the lifecycle of that context.
        Glide.with(context).load(uri).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                lc.onResourceReady(resource);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                lc.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                lc.onLoadFailed(errorDrawable);
            }

            // Left empty, so a cleared request leaves whatever drawable the page shows.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}

/*
 * Glide bitmap transformation that center-crops to the requested size and then draws the result
 * with rounded corners of a fixed radius. transform crops through TransformationUtils.centerCrop,
 * and roundCorners paints the crop through a clamped BitmapShader onto a pooled or new ARGB_4444
 * bitmap. equals, hashCode and the disk cache key all come from the radius, so Glide keeps results
 * for different radii apart.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends CenterCrop {
    /**
     * Corner radius in the bitmap's pixels, set once from the constructor's int.
     */
    private float  radius = 0f;

    public RoundedCornersTransformation(int data1) {
        super();
        this.radius = (float) (data1);

    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Same size as the cropped source. ARGB_4444 keeps an alpha channel for the areas outside
        // the rounded rect.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // With the rect equal to the source size, the shader maps source pixels one-to-one, and
        // drawRoundRect copies the image clipped to the rounded shape.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Hashes the same string that hashCode uses, with Key.CHARSET, e.g. radius 12 gives
        // "utils.RoundedCornersTransformation12".
        messageDigest.update(buildCacheKey().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // The radius always comes from an int, so the exact float comparison agrees with the
        // rounded radius in the cache key.
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return buildCacheKey().hashCode();
    }

    public String buildCacheKey() {
        return getClass().getName()+ Math.round(radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap inBitmap, int outWidth, int outHeight) {
        // roundCorners returns null when the crop yields null.
        Bitmap source = TransformationUtils.centerCrop(pool, inBitmap, outWidth, outHeight);
        return roundCorners(pool, source);
    }
}

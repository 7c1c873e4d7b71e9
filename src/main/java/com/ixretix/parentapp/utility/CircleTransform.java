/*
 * A Glide transformation that crops a bitmap to a centered circle and outlines it with a colored
 * stroke. Glide calls transform, which hands the source to circleCropTransform. That method draws
 * onto a bitmap 8 px larger in each dimension, taken from Glide's pool when one is available.
 * getId combines the stroke color and width, so results with different strokes are cached
 * separately.
 */
package com.ixretix.parentapp.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Class to apply circle transformation
 */
public class CircleTransform extends BitmapTransformation {

    Context mContext;
    float strokeWidth;
    int strokeColor;

    public CircleTransform(Context context, int strokeColor, float strokeWidth) {
        super(context);

        this.mContext = context;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    /**
     * outWidth and outHeight are ignored; the output size is the source size plus the margin.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCropTransform(pool, toTransform);
    }

    private Bitmap circleCropTransform(BitmapPool pool, Bitmap bitmapSource) {
        if (bitmapSource == null) return null;

        int bitmapWidth = bitmapSource.getWidth();
        int bitmapHeight = bitmapSource.getHeight();
        // Half the shorter side, e.g. 100×80 → 40.
        int radius = Math.min(bitmapHeight, bitmapWidth) / 2;

        // 4px margin on each side leaves room for the stroke
        Bitmap result = pool.get(bitmapWidth+8, bitmapHeight+8, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmapWidth+8, bitmapHeight+8, Bitmap.Config.ARGB_8888);
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(result);
        // Clears the bitmap to fully transparent, so everything outside the circle ends up
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);

        paint.setStyle(Paint.Style.FILL);

        // The center is offset by the 4 px margin and uses integer halves, so a 101 px width
        // centers at 54.
        canvas.drawCircle(bitmapWidth/2+4,bitmapHeight/2+4, radius, paint);
        // SRC_IN keeps source pixels only where the circle was drawn, cutting the image to the
        // disk.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmapSource, 0+4, 0+4, paint);
        paint.setXfermode(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);

        // The stroke is centered on the circle's edge, so half its width lies outside the radius.
        // On the shorter side, the 4 px margin fits strokes up to 8 px wide.
        canvas.drawCircle(bitmapWidth/2+4,bitmapHeight/2+4, radius, paint);

        return result;
    }

    /**
     * Glide caches by this id, so it names the stroke color and width.
     */
    @Override
    public String getId() {
        return getClass().getName() + strokeColor + "_" + strokeWidth;
    }

}

/*
 * Glide bitmap transformation that crops an image to a circle and draws a ring of the given colour
 * and width around it. transform ignores the requested output size and hands the source to
 * circleCropTransform, which returns a bitmap 8 px wider and taller than the source.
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

public class CircleTransformTeam extends BitmapTransformation {
    Context mContext;
    int strokeColor;
    float strokeWidth;
    public CircleTransformTeam(Context context, int strokeColor, float strokeWidth) {
        super(context);
        this.mContext = context;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCropTransform(pool,toTransform);
    }

    private Bitmap circleCropTransform(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap result;

        int width = source.getWidth();
        int height = source.getHeight();
        // Integer halves of the shorter side: a 100x60 source gives radius 30, drawn centred at
        // (54, 34) once the 4 px offset is added.
        int radius = Math.min(height / 2, width / 2);
        // The output is 8 px larger than the source in each direction. All drawing below is
        // offset by 4 px, leaving 4 px on every side.
        int totalWidth = width+8;
        int totalHeight = height+8;

        result = pool.get(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(result);
        canvas.drawARGB(0, 0, 0, 0);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+4, height/2+4, radius, paint);
        // The filled circle above uses the paint's default opaque colour, and only its alpha
        // matters. SRC_IN keeps source pixels only where the circle left alpha, which cuts the
        // bitmap to the circle. The xfermode is then cleared so the ring draws normally over the
        // result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 4, 4, paint);
        paint.setXfermode(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(width/2+4, height/2+4, radius, paint);

        return result;
    }

    @Override
    public String getId() {
        // Putting colour and width in the id keeps Glide's cached results for different ring
        // styles apart.
        return getClass().getName() + strokeColor + "_" + strokeWidth;
    }
}

/*
 * Draws text turned a quarter turn. It measures with width and height swapped and paints the text
 * layout itself on a rotated canvas, and it tries to apply the Futura font from assets. The only
 * constructor takes an AttributeSet, as inflation from XML supplies.
 */
package com.ixretix.parentapp.utility.customs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {

    final boolean topDown;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        //noinspection deprecation
        int gravity = getGravity();
        // A bottom vertical gravity selects the clockwise rotation and is replaced by top, keeping
        // the horizontal part.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else {
            topDown = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures as if laid out sideways by exchanging the specs, then swaps the result. For
        // example, text that needs 200 by 40 pixels reports 40 wide and 200 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint gets the current text color and drawable state, because the layout is drawn
        // directly rather than through the normal TextView drawing.
        TextPaint textPaint = getPaint();
        //noinspection deprecation
        textPaint.setColor(getCurrentTextColor());
        //noinspection deprecation
        textPaint.drawableState = getDrawableState();

        // Saving and restoring keeps the rotation from affecting later drawing on the same canvas.
        canvas.save();

        // When topDown is true, the origin moves to the bottom-left and the canvas turns
        // counter-clockwise, so lines run upward. Otherwise the origin moves to the top-right and
        // the turn is clockwise, so lines run downward.
        if (topDown) {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        } else {
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        }

        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }

    private void init(AttributeSet attrs) {
        try {
            //Font path
            String fontPath = "fonts/FuturaPTMedium.otf";

            // Loading Font Face
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontPath);

            // Set typeface
            setTypeface(tf);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

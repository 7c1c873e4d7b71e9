/*
 * Oval ShapeDrawable that fills with the colour given to buildRound and draws centred text over
 * it, plus a border when one was configured. One Builder object stands behind both builder
 * interfaces, so beginConfig and endConfig only switch which methods the caller sees; buildRound
 * copies the Builder's settings into a new drawable.
 */
package com.ixretix.parentapp.utility;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import java.util.Locale;

/**
 * A round avatar that shows a few letters (a person's initials) on a coloured disc, with an
 * optional border. Built with TextDrawable.builder().beginConfig()...endConfig().buildRound(text, color).
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;
    private final int fontSize;
    private final int borderThickness;

    private TextDrawable(Builder builder, String text, int color) {
        super(new OvalShape());
        // text must be non-null; uppercasing uses the default locale.
        this.text = builder.toUpperCase ? text.toUpperCase(Locale.getDefault()) : text;
        this.width = builder.width;
        this.height = builder.height;
        this.fontSize = builder.fontSize;
        this.borderThickness = builder.borderThickness;
        // This is the shape's own fill paint, so this colour fills the disc.
        getPaint().setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setTypeface(builder.font);
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setColor(builder.borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill is drawn first, so the border and the text land on top of it.
        super.draw(canvas);
        Rect r = getBounds();
        if (borderThickness > 0) {
            RectF rect = new RectF(r);
            // A stroke straddles its path, so insetting by half the thickness keeps it inside the
            // bounds: a thickness of 4 insets 2 px on each side.
            rect.inset(borderThickness / 2f, borderThickness / 2f);
            canvas.drawOval(rect, borderPaint);
        }
        // -1 means no fixed size, so the current bounds are used.
        int w = width < 0 ? r.width() : width;
        int h = height < 0 ? r.height() : height;
        // An unset font size defaults to half the smaller side: bounds of 100 by 80 give 40.
        textPaint.setTextSize(fontSize < 0 ? Math.min(w, h) / 2f : fontSize);
        // ascent is negative, so subtracting half of descent plus ascent centres the glyphs: an
        // ascent of -30 and a descent of 8 put the baseline 11 px below the middle.
        canvas.drawText(text, r.left + w / 2f, r.top + h / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // This is -1 unless set, which tells layouts the drawable has no intrinsic size, so it
        // fills whatever bounds it gets.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public interface IConfigBuilder {
        IConfigBuilder width(int width);

        IConfigBuilder height(int height);

        IConfigBuilder textColor(int color);

        IConfigBuilder withBorder(int thickness, int color);

        IConfigBuilder useFont(Typeface font);

        IConfigBuilder fontSize(int size);

        IConfigBuilder bold();

        IConfigBuilder toUpperCase();

        IShapeBuilder endConfig();
    }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRound(String text, int color);
    }

    private static class Builder implements IConfigBuilder, IShapeBuilder {
        private int width = -1;
        private int height = -1;
        /**
         * Opaque white in ARGB.
         */
        private int textColor = 0xffffffff;
        /**
         * At 0 no border is drawn, so borderColor only matters once a thickness is set.
         */
        private int borderThickness = 0;
        private int borderColor;
        private Typeface font = Typeface.create("sans-serif-light", Typeface.NORMAL);
        /**
         * -1 lets draw derive the size from the bounds.
         */
        private int fontSize = -1;
        private boolean bold;
        private boolean toUpperCase;

        public IConfigBuilder width(int width) {
            this.width = width;
            return this;
        }

        public IConfigBuilder height(int height) {
            this.height = height;
            return this;
        }

        public IConfigBuilder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public IConfigBuilder withBorder(int thickness, int color) {
            this.borderThickness = thickness;
            this.borderColor = color;
            return this;
        }

        public IConfigBuilder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        public IConfigBuilder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public IConfigBuilder bold() {
            this.bold = true;
            return this;
        }

        public IConfigBuilder toUpperCase() {
            this.toUpperCase = true;
            return this;
        }

        public IShapeBuilder endConfig() {
            return this;
        }

        public IConfigBuilder beginConfig() {
            return this;
        }

        /**
         * Each call makes a new drawable from the settings at that moment, so one builder can
         * produce several.
         */
        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}

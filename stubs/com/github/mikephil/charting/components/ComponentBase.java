// Stand-in for MPAndroidChart's chart component settings (not served): kept, not drawn.
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean enabled = true;
    /**
     * This starts at 0 here, while MPAndroidChart starts it at black.
     */
    private int textColor;
    private float textSize;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}

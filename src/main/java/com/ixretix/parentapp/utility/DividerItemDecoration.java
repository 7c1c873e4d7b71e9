/*
 * Reserves a gap above list rows in getItemOffsets and then paints the divider into that gap in
 * onDrawOver, so the line is drawn over the rows' own content. An optional line goes before the
 * first row, and another can be painted just under the last attached row.
 */
package com.ixretix.parentapp.utility;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable below each row of a vertical list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean showFirstDivider;
    private final boolean showLastDivider;

    public DividerItemDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        this.divider = divider;
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0, and -1 for a view with no adapter position, get no gap unless
        // showFirstDivider is set.
        if (position < 1 && !showFirstDivider) {
            return;
        }
        // A drawable with no intrinsic height, such as one reporting -1, still gets a 1 px gap.
        outRect.top = divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
        int count = parent.getChildCount();
        // Counts attached child views, not adapter positions, so with showFirstDivider off the
        // topmost view on screen gets no line.
        for (int i = showFirstDivider ? 0 : 1; i < count; i++) {
            View child = parent.getChildAt(i);
            int top = child.getTop() - height;
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
        }
        // The extra line sits from the last child's bottom edge down by one divider height.
        if (showLastDivider && count > 0) {
            View child = parent.getChildAt(count - 1);
            divider.setBounds(left, child.getBottom(), right, child.getBottom() + height);
            divider.draw(c);
        }
    }
}

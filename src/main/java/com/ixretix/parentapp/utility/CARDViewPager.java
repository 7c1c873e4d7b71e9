/*
 * Extends ViewPager with a switch that, while off, turns away touch, horizontal-scroll and key
 * events, so the user cannot change pages. While on, each override defers to ViewPager unchanged.
 * The flag starts false, so paging stays disabled until setPagingEnabled(true) is called.
 * setCurrentItem does not pass through these overrides and still changes pages.
 */
package com.ixretix.parentapp.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * custom viewpager to restrict slide
 */
public class CARDViewPager extends ViewPager implements ViewPager.OnPageChangeListener {

    /**
     * Read on every event, so a toggle takes effect from the next touch or key press.
     */
    private boolean pagingEnabled;
    public CARDViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }

        // never allow swiping to switch between pages
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        // never allow swiping to switch between pages
        return false;
    }

    /**
     * Returning false makes any view that asks whether the pager can scroll sideways treat it as
     * fixed.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (pagingEnabled) {
            return super.canScrollHorizontally(direction);
        }

        // never allow swiping to switch between pages
        return false;
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        if (pagingEnabled) {
            return super.executeKeyEvent(event);
        }

        // never allow swiping to switch between pages
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This method overrides both the listener method and ViewPager's own protected hook.
        // ViewPager throws IllegalStateException if the hook skips super, which also positions
        // decor views and dispatches scroll callbacks.
        super.onPageScrolled(position,positionOffset,positionOffsetPixels);

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Decorates a MaterialCalendarView by drawing each day in a given set in the app's red color and
 * in bold.
 */
package com.ixretix.parentapp.utility.customs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.ixretix.parentapp.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public class TodayDayDecorator implements DayViewDecorator {
    private Context context;
    private HashSet<CalendarDay> dates;

    public TodayDayDecorator(Activity context, Collection<CalendarDay> dates) {
        this.context = context;
        // The dates are copied into a HashSet, so later changes to the caller's collection do not
        // change which days get styled.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // With a null context the color cannot be resolved, so no span is added, not even the bold
        // one.
        if (context != null) {
            view.addSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_color)));
            view.addSpan(new StyleSpan(Typeface.BOLD));
        }
    }
}

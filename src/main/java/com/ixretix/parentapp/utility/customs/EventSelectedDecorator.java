/*
 * Decorates a MaterialCalendarView by putting a small blue dot under each day in a given set.
 */
package com.ixretix.parentapp.utility.customs;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ixretix.parentapp.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

public class EventSelectedDecorator implements DayViewDecorator {
    private Context context;
    private HashSet<CalendarDay> dates;

    public EventSelectedDecorator(Activity context, Collection<CalendarDay> dates) {
        this.context = context;
        // The dates are copied into a HashSet, so later changes to the caller's collection do not
        // change which days get marked.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // With a null context the color cannot be resolved, so the day is left plain.
        if (context != null) {
            view.addSpan(new DotSpan(5, ContextCompat.getColor(context, R.color.Blue_color)));
        }
    }
}

// Stand-in for MPAndroidChart's line data set interface (not served).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    int getColor();

    float getLineWidth();

    float getCircleRadius();

    int getCircleColor();
}

// Stand-in for MPAndroidChart's LineChart (not served): keeps what it is given and draws each data
// set's entries as plain lines between the axis minimum and maximum set on it; the other settings
// are kept, not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean autoScaleMinMax;
    private boolean scaleEnabled = true;
    private float extraBottomOffset;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // MPAndroidChart shows a no-data message here, but this stub draws nothing.
        if (data == null) return;
        float xMin = xAxis.getAxisMinimum(), xMax = xAxis.getAxisMaximum();
        float yMin = axisLeft.getAxisMinimum(), yMax = axisLeft.getAxisMaximum();
        // The stub never fits ranges to the data, so it draws nothing unless both axis ranges are
        // set, whereas MPAndroidChart fits unset ranges to the data.
        if (xMax <= xMin || yMax <= yMin) return;
        float w = getWidth(), h = getHeight() - extraBottomOffset;
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            List<Entry> entries = set.getEntries();
            float px = 0, py = 0;
            for (int i = 0; i < entries.size(); i++) {
                float x = (entries.get(i).getX() - xMin) / (xMax - xMin) * w;
                float y = h - (entries.get(i).getY() - yMin) / (yMax - yMin) * h;
                if (i > 0) canvas.drawLine(px, py, x, y, paint);
                // Circles take the line colour and no hole, unlike MPAndroidChart's circle colour
                // and default hole.
                canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                px = x;
                py = y;
            }
        }
    }
}

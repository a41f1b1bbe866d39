/*
 * Unlike the library's chart, which is a ViewGroup that also draws the grid, x axis, legend and
 * description and handles touch and zoom, this view only draws lines and left-axis labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for the chart library: a plain line chart. It draws the entries in view of each set as a
 * line in the set's colour and, while the left axis is enabled, that axis's labels.
 */
public class LineChart extends View {
    private static final float PADDING = 40f;

    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mDrawGridBackground = true;
    private LineData mData;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mViewLeftX = -Float.MAX_VALUE;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        // The listener is only stored; with no touch handling here it is never called.
        mSelectionListener = listener;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    /** Drops the chart's data. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** At most this wide a range of x values is in view. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Scrolls so that the view begins at xValue. */
    public void moveViewTo(float xValue, float yValue, AxisDependency axis) {
        // yValue and axis are ignored here, whereas the library also centres the view on yValue
        // against that axis.
        mViewLeftX = xValue;
        invalidate();
    }

    public float getLowestVisibleX() {
        return Math.max(mData.getXMin(), mViewLeftX);
    }

    public float getHighestVisibleX() {
        return Math.min(mData.getXMax(), getLowestVisibleX() + mVisibleXRangeMaximum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing is drawn here, while the library writes its no-data text.
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float lowX = getLowestVisibleX();
        float xRange = Math.max(getHighestVisibleX() - lowX, 1f);
        float minY = mAxisLeft.getAxisMinimum();
        int labelCount = mAxisLeft.getLabelCount();
        float yRange = Math.max(mData.getYMax() - minY, labelCount - 1);
        float width = getWidth() - 2 * PADDING;
        float height = getHeight() - 2 * PADDING;
        mPaint.setStyle(Paint.Style.STROKE);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < lowX || e.getX() > lowX + xRange) {
                    continue;
                }
                float x = PADDING + (e.getX() - lowX) / xRange * width;
                float y = PADDING + height - (e.getY() - minY) / yRange * height;
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                }
                path.lineTo(x, y);
            }
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, mPaint);
        }
        if (mAxisLeft.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextSize(PADDING / 2);
            for (int i = 0; i < labelCount; i++) {
                float value = minY + yRange * i / (labelCount - 1);
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(value), 0,
                        PADDING + height - (value - minY) / yRange * height, mPaint);
            }
        }
    }
}

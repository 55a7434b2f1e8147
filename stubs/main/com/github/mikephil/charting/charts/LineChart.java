// Stand-in for MPAndroidChart's LineChart (that library is not served). Written from the app's callers
// (ui/preview/ChartItem and the item_chart layout): a view that draws the lines of its LineData scaled to its
// size, with the axes, grid, border, legend and description it is told to draw, and a text when it has no data.
// Touch, drag and zoom flags are kept; this chart draws a fixed view and reacts to no gesture.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;
import java.util.Locale;

public class LineChart extends View {

    private static final int GRID_LINES = 4;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private float borderWidth = 1f;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1f * density);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(1f);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10f * density);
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

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setBorderWidth(float width) {
        this.borderWidth = width;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The no-data text is also shown when sets are given but none holds a point; the library's
        // chart shows it only when no data is set.
        float[] bounds = data == null ? null : bounds(data);
        if (bounds == null) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        float textHeight = textPaint.getTextSize();
        // The room kept for Y labels is the width of the fixed text "-00000", whatever the values
        // are; the library measures the labels it will draw.
        float left = getPaddingLeft() + (shows(axisLeft) && axisLeft.isDrawLabelsEnabled() ? textPaint.measureText("-00000") : 0);
        float right = getWidth() - getPaddingRight() - (shows(axisRight) && axisRight.isDrawLabelsEnabled() ? textPaint.measureText("-00000") : 0);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom() - (shows(xAxis) && xAxis.isDrawLabelsEnabled() ? textHeight * 1.5f : 0)
                - (legend.isEnabled() && legend.getForm() != Legend.LegendForm.NONE ? textHeight * 1.5f : 0);
        RectF content = new RectF(left, top, right, bottom);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        float xMin = bounds[0];
        float xRange = bounds[1] - bounds[0] == 0 ? 1f : bounds[1] - bounds[0];
        float yMin = bounds[2];
        // The Y range runs exactly from the lowest point to the highest; the library's YAxis by
        // default adds ten percent of space above and below.
        float yRange = bounds[3] - bounds[2] == 0 ? 1f : bounds[3] - bounds[2];

        if (drawGridBackground) {
            Paint bg = new Paint();
            bg.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, bg);
        }
        drawGrid(canvas, content);
        drawAxes(canvas, content, bounds);

        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            linePaint.setColor(set.getColor());
            path.reset();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float px = content.left + (e.getX() - xMin) / xRange * content.width();
                float py = content.bottom - (e.getY() - yMin) / yRange * content.height();
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
                if (set.isDrawCirclesEnabled()) {
                    Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
                    dot.setColor(set.getColor());
                    canvas.drawCircle(px, py, linePaint.getStrokeWidth() * 3f, dot);
                }
            }
            canvas.drawPath(path, linePaint);
        }

        if (drawBorders && borderWidth > 0) {
            Paint border = new Paint(axisPaint);
            border.setStrokeWidth(borderWidth);
            canvas.drawRect(content, border);
        }
        if (legend.isEnabled() && legend.getForm() != Legend.LegendForm.NONE) {
            float x = getPaddingLeft();
            float y = getHeight() - getPaddingBottom() - textHeight / 2f;
            for (LineDataSet set : data.getDataSets()) {
                Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
                mark.setColor(set.getColor());
                canvas.drawRect(x, y - textHeight * 0.8f, x + textHeight * 0.8f, y, mark);
                x += textHeight;
                String label = set.getLabel() == null ? "" : set.getLabel();
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, x, y, textPaint);
                x += textPaint.measureText(label) + textHeight;
            }
        }
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), textPaint);
        }
    }

    private static boolean shows(AxisBase axis) {
        return axis.isEnabled();
    }

    private void drawGrid(Canvas canvas, RectF content) {
        Paint grid = new Paint(axisPaint);
        grid.setColor(Color.LTGRAY);
        if (shows(xAxis) && xAxis.isDrawGridLinesEnabled()) {
            // There are always three inner lines, at the quarters of the area; the library puts
            // its grid lines at the label values it computes.
            for (int i = 1; i < GRID_LINES; i++) {
                float x = content.left + content.width() * i / GRID_LINES;
                canvas.drawLine(x, content.top, x, content.bottom, grid);
            }
        }
        if ((shows(axisLeft) && axisLeft.isDrawGridLinesEnabled()) || (shows(axisRight) && axisRight.isDrawGridLinesEnabled())) {
            for (int i = 1; i < GRID_LINES; i++) {
                float y = content.top + content.height() * i / GRID_LINES;
                canvas.drawLine(content.left, y, content.right, y, grid);
            }
        }
    }

    private void drawAxes(Canvas canvas, RectF content, float[] bounds) {
        // The X axis is always drawn along the bottom; the library's XAxis sits at the top by
        // default and can be moved.
        if (shows(xAxis)) {
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, axisPaint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                float y = content.bottom + textPaint.getTextSize() * 1.2f;
                textPaint.setTextAlign(Paint.Align.LEFT);
                // Only the lowest and the highest value are labelled, with no decimals; the
                // library spreads several labels over each axis.
                canvas.drawText(label(bounds[0]), content.left, y, textPaint);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(bounds[1]), content.right, y, textPaint);
            }
        }
        if (shows(axisLeft)) {
            if (axisLeft.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.top, content.left, content.bottom, axisPaint);
            }
            if (axisLeft.isDrawLabelsEnabled()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(bounds[3]), content.left - 2, content.top + textPaint.getTextSize(), textPaint);
                canvas.drawText(label(bounds[2]), content.left - 2, content.bottom, textPaint);
            }
        }
        if (shows(axisRight)) {
            if (axisRight.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.right, content.top, content.right, content.bottom, axisPaint);
            }
            if (axisRight.isDrawLabelsEnabled()) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(bounds[3]), content.right + 2, content.top + textPaint.getTextSize(), textPaint);
                canvas.drawText(label(bounds[2]), content.right + 2, content.bottom, textPaint);
            }
        }
    }

    private static String label(float value) {
        return String.format(Locale.US, "%.0f", value);
    }

    /** {xMin, xMax, yMin, yMax} over every point, or null when there is none. */
    private static float[] bounds(LineData data) {
        float[] b = null;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                if (b == null) {
                    b = new float[] {e.getX(), e.getX(), e.getY(), e.getY()};
                } else {
                    b[0] = Math.min(b[0], e.getX());
                    b[1] = Math.max(b[1], e.getX());
                    b[2] = Math.min(b[2], e.getY());
                    b[3] = Math.max(b[3], e.getY());
                }
            }
        }
        return b;
    }
}

// Stand-in for org.achartengine.GraphicalView (AChartEngine chart view): a plain View that draws an
// XY chart from its dataset and renderer: margins and background, grid, axes, y value labels,
// x text labels, titles, a legend, and each series as a line with point markers or as bars,
// scaled to the axis range (set on the renderer, else taken from the data).
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

/**
 * Unlike AChartEngine's GraphicalView, it handles no touch input, so the chart can't be panned or
 * zoomed. It is built from a dataset and renderer directly rather than from a chart object.
 */
public class GraphicalView extends View {

    private final XYMultipleSeriesDataset mDataset;
    private final XYMultipleSeriesRenderer mRenderer;
    private final boolean mBars;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mLeft, mTop, mRight, mBottom;
    private double mMinX, mMaxX, mMinY, mMaxY;

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, boolean bars) {
        super(context);
        mDataset = dataset;
        mRenderer = renderer;
        mBars = bars;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        XYMultipleSeriesRenderer r = mRenderer;
        int[] margins = r.getMargins();
        mTop = margins[0];
        mLeft = margins[1];
        mBottom = getHeight() - margins[2];
        mRight = getWidth() - margins[3];
        if (mRight <= mLeft || mBottom <= mTop) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(r.getMarginsColor());
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        if (r.isApplyBackgroundColor()) {
            mPaint.setColor(r.getBackgroundColor());
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }
        computeRange();

        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(r.getLabelsTextSize());
        int yLabels = r.getYLabels();
        for (int i = 0; yLabels > 0 && i <= yLabels; i++) {
            double value = mMinY + (mMaxY - mMinY) * i / yLabels;
            float y = toY(value);
            if (r.isShowGridY()) {
                mPaint.setColor(r.getGridColor());
                canvas.drawLine(mLeft, y, mRight, y, mPaint);
            }
            if (r.isShowLabels()) {
                mPaint.setColor(r.getYLabelsColor(0));
                mPaint.setTextAlign(r.getYLabelsAlign());
                canvas.drawText(format(value), mLeft - r.getYLabelsPadding(), y + r.getLabelsTextSize() / 3, mPaint);
            }
        }
        int xLabels = r.getXLabels();
        for (int i = 0; xLabels > 0 && i <= xLabels; i++) {
            double value = mMinX + (mMaxX - mMinX) * i / xLabels;
            drawXLabel(canvas, toX(value), format(value));
        }
        for (Map.Entry<Double, String> label : r.getXTextLabels().entrySet()) {
            double x = label.getKey();
            if (x >= mMinX && x <= mMaxX) {
                drawXLabel(canvas, toX(x), label.getValue());
            }
        }
        if (r.isShowAxes()) {
            mPaint.setColor(r.getAxesColor());
            canvas.drawLine(mLeft, mBottom, mRight, mBottom, mPaint);
            canvas.drawLine(mLeft, mTop, mLeft, mBottom, mPaint);
        }

        int count = Math.min(mDataset.getSeriesCount(), r.getSeriesRendererCount());
        canvas.save();
        canvas.clipRect(mLeft - r.getPointSize(), mTop - r.getPointSize(), mRight + r.getPointSize(), mBottom);
        for (int i = 0; i < count; i++) {
            if (mBars) {
                drawBars(canvas, mDataset.getSeriesAt(i), r.getSeriesRendererAt(i), i, count);
            } else {
                drawLine(canvas, mDataset.getSeriesAt(i), r.getSeriesRendererAt(i));
            }
        }
        canvas.restore();
        for (int i = 0; i < count; i++) {
            drawValues(canvas, mDataset.getSeriesAt(i), r.getSeriesRendererAt(i), i, count);
        }
        drawTitles(canvas, count);
    }

    /** Axis range from the renderer where set, else from the data; never empty. */
    private void computeRange() {
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int s = 0; s < mDataset.getSeriesCount(); s++) {
            XYSeries series = mDataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                minY = Math.min(minY, series.getY(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 1;
            minY = 0;
            maxY = 1;
        }
        if (mBars) {
            minY = Math.min(minY, 0);
        }
        mMinX = Double.isNaN(mRenderer.getXAxisMin()) ? minX : mRenderer.getXAxisMin();
        mMaxX = Double.isNaN(mRenderer.getXAxisMax()) ? maxX : mRenderer.getXAxisMax();
        mMinY = Double.isNaN(mRenderer.getYAxisMin()) ? minY : mRenderer.getYAxisMin();
        mMaxY = Double.isNaN(mRenderer.getYAxisMax()) ? maxY : mRenderer.getYAxisMax();
        if (mMaxX <= mMinX) {
            mMaxX = mMinX + 1;
        }
        if (mMaxY <= mMinY) {
            mMaxY = mMinY + 1;
        }
    }

    private float toX(double x) {
        return (float) (mLeft + (x - mMinX) / (mMaxX - mMinX) * (mRight - mLeft));
    }

    private float toY(double y) {
        return (float) (mBottom - (y - mMinY) / (mMaxY - mMinY) * (mBottom - mTop));
    }

    private void drawXLabel(Canvas canvas, float x, String text) {
        XYMultipleSeriesRenderer r = mRenderer;
        if (r.isShowGridX()) {
            mPaint.setColor(r.getGridColor());
            canvas.drawLine(x, mTop, x, mBottom, mPaint);
        }
        if (r.isShowLabels() && text != null) {
            float y = mBottom + r.getXLabelsPadding() + r.getLabelsTextSize();
            mPaint.setColor(r.getXLabelsColor());
            mPaint.setTextSize(r.getLabelsTextSize());
            mPaint.setTextAlign(r.getXLabelsAlign());
            canvas.save();
            canvas.rotate(r.getXLabelsAngle(), x, y);
            canvas.drawText(text, x, y, mPaint);
            canvas.restore();
        }
    }

    private void drawLine(Canvas canvas, XYSeries series, SimpleSeriesRenderer renderer) {
        XYSeriesRenderer xy = renderer instanceof XYSeriesRenderer ? (XYSeriesRenderer) renderer : null;
        mPaint.setColor(renderer.getColor());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(xy != null ? xy.getLineWidth() : 1);
        Path path = new Path();
        for (int i = 0; i < series.getItemCount(); i++) {
            if (i == 0) {
                path.moveTo(toX(series.getX(i)), toY(series.getY(i)));
            } else {
                path.lineTo(toX(series.getX(i)), toY(series.getY(i)));
            }
        }
        canvas.drawPath(path, mPaint);
        // Only CIRCLE draws markers; every other point style draws none, whereas the library also
        // draws squares, triangles, diamonds, crosses and points.
        if (xy != null && xy.getPointStyle() == PointStyle.CIRCLE) {
            mPaint.setColor(xy.getPointColor());
            mPaint.setStyle(xy.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setStrokeWidth(1);
            for (int i = 0; i < series.getItemCount(); i++) {
                canvas.drawCircle(toX(series.getX(i)), toY(series.getY(i)), mRenderer.getPointSize(), mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
    }

    private void drawBars(Canvas canvas, XYSeries series, SimpleSeriesRenderer renderer, int index, int count) {
        float width = barWidth(series);
        float base = toY(Math.max(mMinY, Math.min(0, mMaxY)));
        mPaint.setColor(renderer.getColor());
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < series.getItemCount(); i++) {
            float left = toX(series.getX(i)) - width / 2 + index * width / count;
            float top = toY(series.getY(i));
            canvas.drawRect(left, Math.min(top, base), left + width / count, Math.max(top, base), mPaint);
        }
    }

    private float barWidth(XYSeries series) {
        if (mRenderer.getBarWidth() > 0) {
            return mRenderer.getBarWidth();
        }
        return (mRight - mLeft) / Math.max(1, series.getItemCount()) / 2;
    }

    /** The value of each point above it, skipping values closer than the renderer's distance. */
    private void drawValues(Canvas canvas, XYSeries series, SimpleSeriesRenderer renderer, int index, int count) {
        if (!renderer.isDisplayChartValues()) {
            return;
        }
        mPaint.setColor(renderer.getColor());
        mPaint.setTextSize(renderer.getChartValuesTextSize());
        mPaint.setTextAlign(renderer.getChartValuesTextAlign());
        float lastX = -Float.MAX_VALUE;
        for (int i = 0; i < series.getItemCount(); i++) {
            float x = toX(series.getX(i));
            if (mBars) {
                float width = barWidth(series);
                x = x - width / 2 + (index + 0.5f) * width / count;
            }
            if (Math.abs(x - lastX) < renderer.getDisplayChartValuesDistance() && i > 0) {
                continue;
            }
            lastX = x;
            canvas.drawText(format(series.getY(i)), x, toY(series.getY(i)) - renderer.getChartValuesSpacing(), mPaint);
        }
    }

    /** Chart title in the top margin, a legend line above the plot, x title at the bottom, y title on the left. */
    private void drawTitles(Canvas canvas, int count) {
        XYMultipleSeriesRenderer r = mRenderer;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(r.getLabelsColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        String title = r.getChartTitle() == null ? "" : r.getChartTitle().trim();
        if (title.length() > 0) {
            mPaint.setTextSize(r.getChartTitleTextSize());
            canvas.drawText(title, (mLeft + mRight) / 2, mTop / 2 + r.getChartTitleTextSize() / 3, mPaint);
        }
        mPaint.setTextSize(r.getAxisTitleTextSize());
        String xTitle = r.getXTitle() == null ? "" : r.getXTitle().trim();
        // The library centres the x title under the axis; here it is right-aligned at the bottom
        // edge.
        if (xTitle.length() > 0) {
            // Bottom right, clear of the x labels, which may be turned to run down the bottom margin.
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(xTitle, mRight, getHeight() - r.getAxisTitleTextSize() / 3, mPaint);
            mPaint.setTextAlign(Paint.Align.CENTER);
        }
        String yTitle = r.getYTitle() == null ? "" : r.getYTitle().trim();
        if (yTitle.length() > 0) {
            float x = r.getAxisTitleTextSize();
            float y = (mTop + mBottom) / 2;
            canvas.save();
            canvas.rotate(-90, x, y);
            canvas.drawText(yTitle, x, y, mPaint);
            canvas.restore();
        }
        // The legend sits in the top margin above the plot, while the library draws it under the
        // chart in the bottom margin.
        float x = mLeft;
        float y = mTop - r.getLegendTextSize() / 2;
        mPaint.setTextSize(r.getLegendTextSize());
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            SimpleSeriesRenderer renderer = r.getSeriesRendererAt(i);
            String name = mDataset.getSeriesAt(i).getTitle();
            if (!renderer.isShowLegendItem() || name == null) {
                continue;
            }
            float box = r.getLegendTextSize() * 2 / 3;
            mPaint.setColor(renderer.getColor());
            canvas.drawRect(x, y - box, x + box, y, mPaint);
            mPaint.setColor(r.getLabelsColor());
            canvas.drawText(name, x + box * 3 / 2, y, mPaint);
            x += box * 3 + mPaint.measureText(name);
        }
    }

    private static String format(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return String.valueOf((long) value);
        }
        String text = String.format(java.util.Locale.US, "%.2f", value);
        return text.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}

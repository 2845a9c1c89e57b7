// Stand-in for org.achartengine.renderer.XYSeriesRenderer (AChartEngine line/point style of one
// series): point style, fill, point colour and line width, stored for GraphicalView.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {

    /**
     * Null until set; AChartEngine's XYSeriesRenderer starts with PointStyle.POINT.
     */
    private PointStyle mPointStyle;
    private boolean mFillPoints;
    private Integer mPointColor;
    private float mLineWidth = 1;

    public PointStyle getPointStyle() {
        return mPointStyle;
    }

    public void setPointStyle(PointStyle style) {
        mPointStyle = style;
    }

    public boolean isFillPoints() {
        return mFillPoints;
    }

    public void setFillPoints(boolean fill) {
        mFillPoints = fill;
    }

    /** The marker colour; the series colour until one is set. */
    public int getPointColor() {
        return mPointColor != null ? mPointColor : getColor();
    }

    public void setPointColor(int color) {
        mPointColor = color;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }
}

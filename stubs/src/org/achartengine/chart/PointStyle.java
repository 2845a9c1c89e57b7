// Stand-in for org.achartengine.chart.PointStyle (AChartEngine point marker shapes): only the
// circle the charts use; GraphicalView draws it.
package org.achartengine.chart;

public enum PointStyle {
    /**
     * Only CIRCLE here; AChartEngine also defines X, TRIANGLE, SQUARE, DIAMOND and POINT.
     */
    CIRCLE
}

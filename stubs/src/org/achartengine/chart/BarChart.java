// Stand-in for org.achartengine.chart.BarChart (AChartEngine bar chart): only its Type, passed to
// ChartFactory.getBarChartView; GraphicalView draws the bars.
package org.achartengine.chart;

public class BarChart {

    public enum Type {
        /**
         * Only DEFAULT here; AChartEngine's Type also has STACKED.
         */
        DEFAULT
    }

    private BarChart() {
    }
}

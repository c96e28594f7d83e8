package charts

/** The dashboard's chart computations, under the package name the dashboard imports. */
typealias ChartDataHelper = chart.ChartDataHelper

// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. The callbacks a child chart config hands the screens.
package callback

import com.github.solnera.entities.Highlight

/** Told where the last drawn point of a time-share line is, in the chart's pixels. */
interface ChartCallback {
    fun coordinate(x: Float, y: Float)
}

/** Told when a long press starts, moves over and leaves the entities of a chart. */
interface AxisCallback {
    fun onHighlightBegin()
    fun onHighlight(highlight: Highlight)
    fun onHighlightEnd()
}

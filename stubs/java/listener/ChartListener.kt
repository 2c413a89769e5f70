// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Told when a scrolled chart reaches the first or the last entity.
package listener

interface ChartListener {
    fun onLeftLoadMore()
    fun onRightLoadMore()
}

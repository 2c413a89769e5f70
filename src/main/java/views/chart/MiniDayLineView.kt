/*
 * Shows a compact intraday line chart that does not respond to touch, by wrapping a StockChart in
 * a skinnable frame layout. The shared chart config installs a KChartFactory whose child config
 * draws an area line, and initConfig hands that config to the chart. setKEntities flattens each
 * point to its price and pads the list to a per-market length. It then sets the previous close as
 * the equal price and lets updateEqualPrice pick rising, falling or flat colors and redraw.
 * applySkin applies the same color choice again under the current skin, using the direction stored
 * in mChgTag.
 */
package views.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import com.github.solnera.StockChart
import com.github.solnera.StockChartConfig
import com.github.solnera.childchart.kchart.KChartConfig
import com.github.solnera.childchart.kchart.KChartFactory
import com.github.solnera.entities.KEntity
import com.meldatro.R
import skin.support.widget.SkinCompatFrameLayout
import utils.CommonUtils

/**
 * Function: 精简版的分时折线图
 * */

class MiniDayLineView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): SkinCompatFrameLayout(context, attrs, 0) {
    private val mStockChart by lazy { StockChart(context) }
    /**
     * Built on first access, normally from initConfig; building it also creates mKChartFactory and
     * with it mKChartConfig, which ties the child chart to mStockChart.
     */
    private val mChartConfig by lazy {
        StockChartConfig().apply {
            backgroundColor(CommonUtils.getColor(context, R.color.ha))
               addChildChartFactories(mKChartFactory)
            touchEnabled(false)
            scrollEnabled(false)
            loadMoreEnabled(false)
            scaleEnabled(false)
            highlightEnabled(false)
            increasingColor(CommonUtils.getSkinColor(context, R.color.ia))
            decreasingColor(CommonUtils.getSkinColor(context, R.color.J9))
            flatColor(CommonUtils.getSkinColor(context, R.color.R9))
            drawHorizontalCrosshair(false)
            horizontalPadding(0f)
            verticalPadding(0f)
        }
    }

    /**
     * The lazy block reads mChartHeight and isShowZeroLine when it first runs, after init has read
     * them from XML attributes, so later changes to those fields do not reach this config.
     */
    private val mKChartConfig by lazy {
        KChartConfig().apply {
            height(mChartHeight)
            showAvgLine(false)
            chartType(KChartConfig.KChartType.Area())
            areaLineWidth(com.github.solnera.util.DensityUtil.dp2px(context, 0.5f))
            areaLineColor(CommonUtils.getSkinColor(context, R.color.R9))
            // Starts with the flat-direction pair, the same colors updateEqualPrice and applySkin
            // use when mChgTag is 0.
            areaColors( intArrayOf(CommonUtils.getSkinColor(context, R.color.S9), Color.parseColor("#00000000")))
            indexStyle(null)
            showLastPriceLine(false)
            showEqualPriceLine(isShowZeroLine)
            equalPriceColor(CommonUtils.getSkinColor(context, R.color.R9))
            drawHighlightPoint(false)
            marginTop(0f)
            marginBottom(0f)
            drawLastPoint(false)
        }
    }

    private var isConfigChange = false // 配置是否改变
    private var mClose = 0f
    private var isLand = false //当前是否横屏
    private var isShowZeroLine = true
    private var mChartHeight = 0  //图表高度
    private var mPrecision = 0    //精度
    private var mMarket = ""    // 市场
    /**
     * Starts at -99, so the first initConfig call counts as a change even with the default flag of
     * 3.
     */
    private var mGreyFlag = -99
    private var mChgTag = 0    // 0表示价格和前收盘平，-1表示下跌，1表示涨

    /**
     * Created while mChartConfig is first built and binds mKChartConfig to mStockChart.
     */
    internal val mKChartFactory by lazy { KChartFactory(mStockChart, mKChartConfig) }

    init {
        // Without XML attributes, mChartHeight stays 0 and the zero line stays shown.
        if (attrs != null) { //有布局文件配置才会为非空
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.l)
            try {
                // getDimension returns pixels, and toInt truncates them.
                mChartHeight = typedArray.getDimension(R.styleable.l_chartHeight, 80f).toInt()
                isShowZeroLine = typedArray.getBoolean(R.styleable.l_showZeroLine, true)
            }
            finally {
                typedArray.recycle()
            }
        }

        addView(mStockChart, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    // 更新市场、精度、灰度配置并刷新图表
    fun initConfig(market:String, precision: Int = 2, greyFlag: Int = 3, isLand:Boolean) {
        // Reset on each call and set again when market, precision or grey flag differs from the
        // stored value.
        isConfigChange = false
        this.isLand = isLand
        // 市场改了
        if (mMarket != market) {
            mMarket = market
            isConfigChange = true
        }
        // 精度改了
        if (mPrecision != precision) {
            mPrecision = precision
            isConfigChange = true
        }

        // 灰度改了
        if (mGreyFlag != greyFlag) {
            mGreyFlag = greyFlag
            isConfigChange = true
        }

        // Until this runs, mMarket is empty and mGreyFlag is -99, so setKEntities pads nothing.
        mStockChart.setConfig(mChartConfig)
        mStockChart.refresh()    // 重绘
    }

    /**
     * 设置正常数据
     * @param data 数据
     * @param close 前收盘价
     * @param latestPrice 最新价
     * */
    fun setKEntities(data: MutableList<KEntity>?, close: Double, latestPrice: Double) {
        mClose = close.toFloat()
        val len = data?.size?:0
        // Every entity's open, high, low and close become its price, or 0.0 when the price is
        // null, so each point carries one value; the caller's list is changed in place.
        data?.forEach {
            it.highPrice = it.price ?: 0.0
            it.lowPrice = it.price ?: 0.0
            it.openPrice = it.price ?: 0.0
            it.closePrice = it.price ?: 0.0
        }
        var timeLen = len
        // A null or empty list skips padding, the equal price and the redraw, so the chart keeps
        // its earlier data and only mClose changes.
        if(data?.isNotEmpty()==true){
            // Empty entities are appended until the list reaches a fixed count for the market; for
            // example 50 SSE points get 30 empty entities to reach 80. Lists already at or above
            // the count stay as they are, and markets not listed here are never padded.
            when(mMarket){
                "SSE"->{
                    if (timeLen < 80){
                        while (timeLen < 80) {    //填充时间
                            data.add(KEntity.obtainEmptyKEntity())
                            timeLen++
                        }
                    }
                }
                "SZSE"->{
                    if (timeLen < 80){
                        while (timeLen < 80) {    //填充时间
                            data.add(KEntity.obtainEmptyKEntity())
                            timeLen++
                        }
                    }
                }
                "US" -> {
                    if (timeLen < 130){
                        while (timeLen < 130) {    //填充时间
                            data.add(KEntity.obtainEmptyKEntity())
                            timeLen++
                        }
                    }
                }

                "HKEX" -> {
                    // For HKEX the count depends on mGreyFlag: 110 when it is 3, 45 for any other
                    // flag.
                    when (mGreyFlag) {
                        3 -> {
                            if (timeLen < 110){
                                while (timeLen < 110) {    //填充时间
                                    data.add(KEntity.obtainEmptyKEntity())
                                    timeLen++
                                }
                            }
                        }
                        else -> {
                            if (timeLen < 45){
                                while (timeLen < 45) {    //填充时间
                                    data.add(KEntity.obtainEmptyKEntity())
                                    timeLen++
                                }
                            }
                        }
                    }
                }
            }

            // The previous close becomes the equal price that updateEqualPrice compares against.
            mChartConfig.equalPrice(close)
            mChartConfig.showAllEntities(data)
            // Passing true forces recoloring and a redraw even when the direction is unchanged.
            updateEqualPrice(latestPrice,true)
        }
    }

    // 根据最新价与前收盘价的涨跌更新折线颜色并重绘
    private fun updateEqualPrice(latestPrice: Double, isRefresh: Boolean) {
        // With no equal price set, 0.0 is used, so any positive latest price counts as rising.
        val equalPrice = mChartConfig.equalPrice ?: 0.0
        // Example: a latest price of 10.5 against an equal price of 10.0 gives 1, 9.8 gives -1 and
        // 10.0 gives 0.
        val chgTag = if (latestPrice > equalPrice) 1 else if (latestPrice < equalPrice) -1 else 0
        // When isRefresh is false, colors are rebuilt and the chart redrawn only if the direction
        // differs from the stored mChgTag.
        if (isRefresh || mChgTag != chgTag) {
            mChgTag = chgTag
            if(mChgTag>0) {
                mKChartConfig.areaLineColor(CommonUtils.getSkinColor(context,R.color.ia))
                mKChartConfig.areaColors(intArrayOf(CommonUtils.getSkinColor(context,R.color.ja), Color.parseColor("#00000000")))
            }
            else if(mChgTag<0) {
                mKChartConfig.areaLineColor(CommonUtils.getSkinColor(context,R.color.J9))
                mKChartConfig.areaColors(intArrayOf(CommonUtils.getSkinColor(context,R.color.K9), Color.parseColor("#00000000")))
            }
            else{
                mKChartConfig.areaLineColor(CommonUtils.getSkinColor(context,R.color.R9))
                mKChartConfig.areaColors(intArrayOf(CommonUtils.getSkinColor(context,R.color.S9), Color.parseColor("#00000000")))
            }
            mStockChart.refresh()    // 重绘
        }
    }

    /**
     * Reads every color again through getSkinColor after a skin switch, because the configs keep
     * the color values they were given earlier.
     */
    override fun applySkin() {
        super.applySkin()

        mChartConfig.apply {
            increasingColor(CommonUtils.getSkinColor(context, R.color.ia))
            decreasingColor(CommonUtils.getSkinColor(context, R.color.J9))
            flatColor(CommonUtils.getSkinColor(context, R.color.R9))
        }
        // The equal price line keeps the flat color whatever the direction.
        mKChartConfig.equalPriceColor(CommonUtils.getSkinColor(context, R.color.R9))
        // Repeats the direction-to-color mapping of updateEqualPrice from the stored mChgTag, so
        // the line keeps its rising, falling or flat state under the new skin; a change to one
        // mapping needs the same change in the other.
        if(mChgTag>0) {
            mKChartConfig.areaLineColor(CommonUtils.getSkinColor(context,R.color.ia))
            mKChartConfig.areaColors(intArrayOf(CommonUtils.getSkinColor(context,R.color.ja), Color.parseColor("#00000000")))
        }
        else if(mChgTag<0) {
            mKChartConfig.areaLineColor(CommonUtils.getSkinColor(context,R.color.J9))
            mKChartConfig.areaColors(intArrayOf(CommonUtils.getSkinColor(context,R.color.K9), Color.parseColor("#00000000")))
        }
        else{
            mKChartConfig.areaLineColor(CommonUtils.getSkinColor(context,R.color.R9))
            mKChartConfig.areaColors(intArrayOf(CommonUtils.getSkinColor(context,R.color.S9), Color.parseColor("#00000000")))
        }
        mStockChart.refresh()    // 重绘
    }

}

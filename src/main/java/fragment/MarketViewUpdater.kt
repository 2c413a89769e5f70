/*
 * Copies a market response into MarketOverviewFragment2 and paints its stock-detail layout from
 * it. update first stores the two flow sections and four amount sections on the fragment's own
 * fields. It then reads those fields back rather than the response, so every card, legend and
 * chart shows what the fragment now holds. Four cards each get a title, a remaining amount and a
 * signed net-in amount, two legends get d5, d20 and d60 totals, and two charts are configured and
 * handed a flow section. Missing numbers fall back to 0.0 and a missing update time to an empty
 * string.
 */
package fragment

import bean.HttpResult
import bean.MarketCNBean
import com.meldatro.databinding.RelativeTextBinding2
import com.meldatro.databinding.StockDetailBinding2
import utils.CommonUtils

/**
 * Holds one fragment and one response and caches nothing, so calling update again with the same
 * pair repaints from scratch. requireContext throws when the fragment has no context, so update
 * must run while the fragment is attached.
 */
class MarketViewUpdater(
    private val fragment: MarketOverviewFragment2,
    private val result: HttpResult<MarketCNBean>
) {

    fun update() {
        // These six assignments store null as well, so a response without data clears values left
        // on the fragment by an earlier update.
        fragment.hk2cnData = result.data?.flow?.hk2cn

        fragment.cn2hkData = result.data?.flow?.cn2hk

        // Field names and amount keys are paired as written: shSouthFlow takes hk2sz, shNorthFlow
        // hk2sh, szNorthFlow sh2hk and szSouthFlow sz2hk. The cards below read these fields, so
        // changing a pairing moves a figure to another card.
        fragment.shSouthFlow = result.data?.amount?.hk2sz

        fragment.shNorthFlow = result.data?.amount?.hk2sh

        fragment.szNorthFlow = result.data?.amount?.sh2hk

        fragment.szSouthFlow = result.data?.amount?.sz2hk

        // One CommonUtils instance serves every formatting call below, while getString is called
        // on the class itself.
        val commonUtils = CommonUtils.instance
        fragment.bindViewOf().cnLeft.title.text =
            CommonUtils.getString(fragment.requireContext(), com.meldatro.R.string.C8)
        fragment.bindViewOf().cnLeft.remain.text =
            commonUtils.formatAbbreviated(fragment.requireContext(), fragment.shNorthFlow?.amtRemain ?: 0.0)
        // The net-in text is signPrefix of the value followed by formatAbbreviated of the same
        // value. With shNorthFlow null both calls get 0.0, so the card is overwritten with the
        // zero form instead of keeping old text.
        fragment.bindViewOf().cnLeft.zjjlx.text =
            commonUtils.signPrefix(fragment.shNorthFlow?.netIn ?: 0.0) + commonUtils.formatAbbreviated(fragment.requireContext(), fragment.shNorthFlow?.netIn ?: 0.0)
        // setPriceColor gets the same netIn as the text, so the colour matches the sign shown.
        fragment.apply {
            fragment.setPriceColor(
                fragment.shNorthFlow?.netIn ?: 0.0,
                fragment.bindViewOf().cnLeft.zjjlx
            )
        }

        // The second inflow card repeats the first card's four steps with shSouthFlow and a
        // different title string.
        fragment.bindViewOf().cnRight.title.text =
            CommonUtils.getString(fragment.requireContext(), com.meldatro.R.string.Ul)
        fragment.bindViewOf().cnRight.remain.text =
            commonUtils.formatAbbreviated(fragment.requireContext(), fragment.shSouthFlow?.amtRemain ?: 0.0)
        fragment.bindViewOf().cnRight.zjjlx.text =
            commonUtils.signPrefix(fragment.shSouthFlow?.netIn ?: 0.0) + commonUtils.formatAbbreviated(fragment.requireContext(), fragment.shSouthFlow?.netIn ?: 0.0)
        fragment.apply {
            fragment.setPriceColor(
                fragment.shSouthFlow?.netIn ?: 0.0,
                fragment.bindViewOf().cnRight.zjjlx
            )
        }

        // The outflow cards follow the same title, remaining, net-in and colour steps, using
        // szNorthFlow and then szSouthFlow.
        fragment.bindViewOf().hcnLeft.title.text =
            CommonUtils.getString(fragment.requireContext(), com.meldatro.R.string.V6)
        fragment.bindViewOf().hcnLeft.remain.text =
            commonUtils.formatAbbreviated(fragment.requireContext(), fragment.szNorthFlow?.amtRemain ?: 0.0)
        fragment.bindViewOf().hcnLeft.zjjlx.text =
            commonUtils.signPrefix(fragment.szNorthFlow?.netIn ?: 0.0) + commonUtils.formatAbbreviated(fragment.requireContext(), fragment.szNorthFlow?.netIn ?: 0.0)
        fragment.apply {
            fragment.setPriceColor(
                fragment.szNorthFlow?.netIn ?: 0.0,
                fragment.bindViewOf().hcnLeft.zjjlx
            )
        }

        fragment.bindViewOf().hcnRight.title.text =
            CommonUtils.getString(fragment.requireContext(), com.meldatro.R.string.X6)
        fragment.bindViewOf().hcnRight.remain.text =
            commonUtils.formatAbbreviated(fragment.requireContext(), fragment.szSouthFlow?.amtRemain ?: 0.0)
        fragment.bindViewOf().hcnRight.zjjlx.text =
            commonUtils.signPrefix(fragment.szSouthFlow?.netIn ?: 0.0) + commonUtils.formatAbbreviated(fragment.requireContext(), fragment.szSouthFlow?.netIn ?: 0.0)

        // Unlike the other three cards, this colour call is not wrapped in apply, which does not
        // change its effect.
        fragment.setPriceColor(
            fragment.szSouthFlow?.netIn ?: 0.0,
            fragment.bindViewOf().hcnRight.zjjlx
        )

        // The update time is concatenated after the label, so a null hk2cn section leaves the
        // label alone.
        fragment.bindViewOf().tvUpdateTime.text =
            CommonUtils.getString(fragment.requireContext(), com.meldatro.R.string.W7) + (fragment.hk2cnData?.updateTime ?: "")

        // Legend totals come from hk2cnData alone: hk2sh feeds the left legend and hk2sz the
        // right. Each shows d5, d20 and d60 with sign, abbreviation and colour, as the cards do.
        fragment.bindViewOf().leftZjlx.wuri.text = commonUtils.signPrefix(fragment.hk2cnData?.total?.hk2sh?.d5 ?: 0.0) + commonUtils.formatAbbreviated(fragment.requireContext(), fragment.hk2cnData?.total?.hk2sh?.d5 ?: 0.0)
        fragment.setPriceColor(fragment.hk2cnData?.total?.hk2sh?.d5 ?: 0.0, fragment.bindViewOf().leftZjlx.wuri)

        fragment.bindViewOf().leftZjlx.ershiri.text = commonUtils.signPrefix(fragment.hk2cnData?.total?.hk2sh?.d20 ?: 0.0) + commonUtils.formatAbbreviated(fragment.requireContext(), fragment.hk2cnData?.total?.hk2sh?.d20 ?: 0.0)
        fragment.setPriceColor(fragment.hk2cnData?.total?.hk2sh?.d20 ?: 0.0, fragment.bindViewOf().leftZjlx.ershiri)

        fragment.bindViewOf().leftZjlx.liushishi.text = commonUtils.signPrefix(fragment.hk2cnData?.total?.hk2sh?.d60 ?: 0.0) + commonUtils.formatAbbreviated(fragment.requireContext(), fragment.hk2cnData?.total?.hk2sh?.d60 ?: 0.0)
        fragment.setPriceColor(fragment.hk2cnData?.total?.hk2sh?.d60 ?: 0.0, fragment.bindViewOf().leftZjlx.liushishi)

        fragment.bindViewOf().rightZjlx.wuri.text = commonUtils.signPrefix(fragment.hk2cnData?.total?.hk2sz?.d5 ?: 0.0) + commonUtils.formatAbbreviated(fragment.requireContext(), fragment.hk2cnData?.total?.hk2sz?.d5 ?: 0.0)
        fragment.setPriceColor(fragment.hk2cnData?.total?.hk2sz?.d5 ?: 0.0, fragment.bindViewOf().rightZjlx.wuri)

        fragment.bindViewOf().rightZjlx.ershiri.text = commonUtils.signPrefix(fragment.hk2cnData?.total?.hk2sz?.d20 ?: 0.0) + commonUtils.formatAbbreviated(fragment.requireContext(), fragment.hk2cnData?.total?.hk2sz?.d20 ?: 0.0)
        fragment.setPriceColor(fragment.hk2cnData?.total?.hk2sz?.d20 ?: 0.0, fragment.bindViewOf().rightZjlx.ershiri)

        fragment.bindViewOf().rightZjlx.liushishi.text = commonUtils.signPrefix(fragment.hk2cnData?.total?.hk2sz?.d60 ?: 0.0) + commonUtils.formatAbbreviated(fragment.requireContext(), fragment.hk2cnData?.total?.hk2sz?.d60 ?: 0.0)
        fragment.setPriceColor(fragment.hk2cnData?.total?.hk2sz?.d60 ?: 0.0, fragment.bindViewOf().rightZjlx.liushishi)

        // On each chart, initConfig runs before setKEntities. hk2cnChart gets hk2cnData and
        // cn2hkChart gets cn2hkData, passed as null when the response lacks them.
        fragment.bindViewOf().hk2cnChart.initConfig()
        fragment.bindViewOf().hk2cnChart.setKEntities(fragment.hk2cnData)

        fragment.bindViewOf().cn2hkChart.initConfig()
        fragment.bindViewOf().cn2hkChart.setKEntities(fragment.cn2hkData)
    }

}

/** The flow cards, legends and charts of this layout, and a card's title, remaining and net-in texts. */
private val StockDetailBinding2.cnLeft get() = inflowFirst
/**
 * These accessors only rename binding fields: inflow cards become cn, outflow cards hcn, legends
 * Zjlx and the two views charts. A layout id change therefore touches only these lines within this
 * file.
 */
private val StockDetailBinding2.cnRight get() = inflowSecond
private val StockDetailBinding2.hcnLeft get() = outflowFirst
private val StockDetailBinding2.hcnRight get() = outflowSecond
private val StockDetailBinding2.tvUpdateTime get() = captionSecond
private val StockDetailBinding2.leftZjlx get() = legendFirst
private val StockDetailBinding2.rightZjlx get() = legendSecond
private val StockDetailBinding2.hk2cnChart get() = inflowView
private val StockDetailBinding2.cn2hkChart get() = outflowView
/**
 * Each card's textView, dinTextFirst and dinTextSecond get the names title, remain and zjjlx,
 * which update writes to.
 */
private val RelativeTextBinding2.title get() = textView
private val RelativeTextBinding2.remain get() = dinTextFirst
private val RelativeTextBinding2.zjjlx get() = dinTextSecond

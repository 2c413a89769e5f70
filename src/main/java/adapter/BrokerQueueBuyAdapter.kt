/*
 * Binds the buy-side queue list, which has two row kinds: view type 0 is a price level and type 1
 * is a broker id and name. Price rows are formatted with precision and coloured by comparing
 * item.price with preClose, and both values are adapter state. updatePrecision changes that state
 * and, when either value differs, posts payload 200 for every row so the payload overload rebinds
 * only those fields. The row height seen at the first measured bind is cached for callers, and
 * setItemHeight can replace it.
 */
package adapter

import bean.ItemQueueBean

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils

import views.DinTextView

class BrokerQueueBuyAdapter(data: MutableList<ItemQueueBean>?) :
    BaseMultiItemQuickAdapter<ItemQueueBean, BaseViewHolder>(data) {

    /**
     * BaseMultiItemQuickAdapter picks the layout from each bean's item type, so the beans must
     * report 0 or 1 to match these registrations.
     */
    init {
        addItemType(0, R.layout.item_broker_queue_buy_price)
        addItemType(1, R.layout.item_broker_queue_buy_broker)
    }

    /**
     * Both start at 0 until updatePrecision runs, so before then any positive price is shown as
     * rising.
     */
    private var precision = 0
    private var preClose: Double = 0.0
    /**
     * A cached row height in pixels; 0 means no height has been captured yet.
     */
    private var itemHeight = 0

    override fun convert(helper: BaseViewHolder, item: ItemQueueBean) {
        // A view that has not been laid out reports height 0, which leaves the cache at 0 so a
        // later bind tries again.
        if (itemHeight == 0) itemHeight = helper.itemView.height
        // Every type other than 1 is bound as a price row.
        when (helper.itemViewType) {
            1 -> {
                helper.setText(R.id.tv_broker_id, item.brokerId)
                    .setText(
                        R.id.tv_name,
                        if (item.brokerName.isNullOrBlank()) "-" else item.brokerName
                    )
            }
            else -> {
                val buy = helper.getView<DinTextView>(R.id.tv_price)
                buy.text = CommonUtils.formatHalfUp(item.price, precision)
                // Strictly above preClose is rise, strictly below is fall, and equal is flat; with
                // preClose 10.0, a price of 10.5 rises, 9.8 falls and 10.0 is flat.
                if (item.price > preClose) {
                    buy.setTextColor(
                        CommonUtils.getSkinColor(
                            context,
                            R.color.quote_rise
                        )
                    )
                } else if (item.price < preClose) {
                    buy.setTextColor(
                        CommonUtils.getSkinColor(
                            context,
                            R.color.quote_fall
                        )
                    )
                } else {
                    buy.setTextColor(
                        CommonUtils.getSkinColor(
                            context,
                            R.color.quote_flat
                        )
                    )
                }
                // A null num is shown as 0.
                helper.setText(
                    R.id.tv_number,
                    (item.num ?: 0).toString().let { if (it.isBlank()) "-" else it }
                ).setText(R.id.tv_broker_order, "${item.level}")
            }
        }
    }

    /**
     * This is the partial rebind that notifyItemChanged(i, 200) from updatePrecision reaches; it
     * acts only on that payload.
     */
    override fun convert(helper: BaseViewHolder, item: ItemQueueBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        payloads.forEach {
            // The Int check makes only an Int payload equal to 200 match.
            if (it is Int && it == 200) {
                when (helper.itemViewType) {
                    1 -> {
                        helper.setText(R.id.tv_broker_id, item.brokerId)
                            .setText(
                                R.id.tv_name,
                                if (item.brokerName.isNullOrBlank()) "-" else item.brokerName
                            )
                    }
                    else -> {
                        if (item.price > preClose) {
                            helper.setTextColor(
                                R.id.tv_price,
                                CommonUtils.getSkinColor(context, R.color.quote_rise)
                            )
                        } else if (item.price < preClose) {
                            helper.setTextColor(
                                R.id.tv_price,
                                CommonUtils.getSkinColor(context, R.color.quote_fall)
                            )
                        } else {
                            helper.setTextColor(
                                R.id.tv_price,
                                CommonUtils.getSkinColor(context, R.color.quote_flat)
                            )
                        }
                        // The price text is set again here because precision may have changed
                        // along with preClose.
                        helper.setText(
                            R.id.tv_price,
                            CommonUtils.formatHalfUp(item.price, precision)
                        )
                            .setText(
                                R.id.tv_number,
                                (item.num ?: 0).toString().let { if (it.isBlank()) "-" else it })
                            .setText(R.id.tv_broker_order, "${item.level}")
                    }
                }
            }
        }
    }

    /**
     * This returns 0 until a bind has measured a laid-out row or setItemHeight has set a value.
     */
    fun getItemHeight(): Int {
        return itemHeight
    }

    /**
     * Identical repeated calls do nothing, which avoids rebinding the whole list. Otherwise each
     * index from 0 to data.size - 1 gets payload 200. For example, with 5 rows and a new preClose,
     * there are 5 partial rebinds that recolour the prices.
     */
    fun updatePrecision(point: Int, pClose: Double) {
        if (precision != point || preClose != pClose) {
            precision = point
            preClose = pClose
            for (i in 0 until data.size) {
                notifyItemChanged(i, 200)
            }
        }
    }

    /**
     * Setting 0 lets the next bind measure the row again.
     */
    fun setItemHeight(item_height: Int) {
        itemHeight = item_height
    }
}

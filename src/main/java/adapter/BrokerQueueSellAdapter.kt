/*
 * Binds the sell-side queue list with the same two row kinds as the buy list: type 0 is a price
 * level coloured against preClose and type 1 is a broker id and name. setPrecision only stores the
 * new precision and preClose without notifying, so rows show the new values on their next full
 * bind or when a payload of 200 reaches the payload overload.
 */
package adapter

import bean.ItemQueueBean

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils

class BrokerQueueSellAdapter(data: MutableList<ItemQueueBean>?) :
    BaseMultiItemQuickAdapter<ItemQueueBean, BaseViewHolder>(data) {

    /**
     * The layout is chosen by each bean's item type, so the beans must report 0 or 1.
     */
    init {
        addItemType(0, R.layout.item_broker_queue_sell_price)
        addItemType(1, R.layout.item_broker_queue_sell_broker)
    }

    /**
     * Both start at 0, so until setPrecision runs any positive price is coloured as rising.
     */
    private var precision = 0
    private var preClose: Double = 0.0

    override fun convert(helper: BaseViewHolder, item: ItemQueueBean) {
        // Every type other than 1 is a price row.
        when (helper.itemViewType) {
            1 -> {
                helper.setText(R.id.tv_broker_id, item.brokerId)
                    .setText(
                        R.id.tv_name,
                        if (item.brokerName.isNullOrBlank()) "-" else item.brokerName
                    )
            }
            else -> {
                // Strictly greater than preClose is rise, strictly less is fall, and equal is
                // flat; with preClose 5.0, a price of 5.2 rises and 5.0 is flat.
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
                // A null num is shown as 0.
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

    /**
     * This is the partial rebind path and reacts only to an Int payload of 200.
     */
    override fun convert(helper: BaseViewHolder, item: ItemQueueBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        payloads.forEach {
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
                        // This repeats the full-bind colouring so a changed preClose recolours the
                        // row.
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
     * Nothing is notified here, so visible rows keep their old text and colour until something
     * rebinds them.
     */
    fun setPrecision(point: Int, pClose: Double) {
        precision = point
        preClose = pClose
    }
}

/*
 * Binds news rows with an optional rounded image, title, meta line and stock quote line. A bean
 * with a blank id is drawn as a placeholder: its three text views get the p1 background and no
 * text is set. The payload overload refreshes only the quote line when R.id.mj is sent, so prices
 * can update without rebinding the whole row. The quote logic appears in both overloads and must
 * be kept the same.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bean.NewsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import utils.DateUtil

class NewsAdapter(data: MutableList<NewsBean>?) :
    BaseQuickAdapter<NewsBean, BaseViewHolder>(R.layout.l6, data), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: NewsBean) {
        // 处理图片
        val imgView = holder.getView<ImageView>(R.id.p8)
        // A missing image sets GONE rather than INVISIBLE, so the text takes the freed space.
        if (!item.articleImage.isNullOrBlank()) {
            imgView.visibility = View.VISIBLE
            CommonUtils.instance.loadRoundedUrl(imgView, item.articleImage, 14)
        } else {
            imgView.visibility = View.GONE
        }

        // 设置文本背景
        if (!item.id.isNullOrBlank()) {
            // Meta line: author "A" with a positive time gives "A | yyyy/MM/dd". No author gives
            // the date alone. Neither gives empty text, which hides the line.
            var content = ""
            if (!item.articleAuth.isNullOrBlank()) {
                content += item.articleAuth
            }
            if (item.articleTime > 0) {
                content += if (content.isNotBlank()) {
                    " | " + DateUtil.formatDefault(item.articleTime * 1000L, "yyyy/MM/dd")
                } else {
                    DateUtil.formatDefault(item.articleTime * 1000L, "yyyy/MM/dd")
                }
            }
            // Backgrounds are reset to ha because a recycled holder may still carry p1 from a
            // placeholder row.
            holder.setText(R.id.Yj, item.articleTitle)
                .setText(R.id.li, content)
                .setGone(R.id.li, content.isBlank())
                .setBackgroundResource(R.id.Yj, R.color.ha)
                .setBackgroundResource(R.id.li, R.color.ha)
                .setBackgroundResource(R.id.mj, R.color.ha)

            // 股票行情显示处理
            val tvStockInfo = holder.getView<TextView>(R.id.mj)
            // The quote line shows only when symbol is non-blank and a quote object exists;
            // otherwise it is hidden.
            if (!item.symbol.isNullOrBlank()) {
                item.quote?.let { quoteBean ->
                    val stockText = "${quoteBean.name}  ${CommonUtils.instance.signPrefix(quoteBean.gain)}${
                        CommonUtils.formatPrice(quoteBean.gain * 100)
                    }%"
                    tvStockInfo.text = stockText
                    tvStockInfo.visibility = View.VISIBLE

                    // Colour follows the sign of gain: positive uses ia, negative uses J9, exactly
                    // zero uses X4.
                    val textColor = when {
                        quoteBean.gain > 0 -> CommonUtils.getSkinColor(context, R.color.ia)
                        quoteBean.gain < 0 -> CommonUtils.getSkinColor(context, R.color.J9)
                        else -> CommonUtils.getSkinColor(context, R.color.X4)
                    }
                    tvStockInfo.setTextColor(textColor)
                } ?: run {
                    tvStockInfo.visibility = View.GONE
                }
            } else {
                tvStockInfo.visibility = View.GONE
            }
        } else {
            // Placeholder rows only change backgrounds; the image was already handled above.
            holder.setBackgroundResource(R.id.Yj, R.color.p1)
                .setBackgroundResource(R.id.li, R.color.p1)
                .setBackgroundResource(R.id.mj, R.color.p1)
        }
    }

    /**
     * Partial bind for payload refreshes. Payloads other than R.id.mj are ignored, so the rest of
     * the row keeps its last full bind.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: NewsBean, payloads: List<Any>) {
        payloads.forEach { payload ->
            when (payload) {
                R.id.mj -> {
                    val tvStockInfo = holder.getView<TextView>(R.id.mj)
                    // Same rules as the full bind: a symbol and a non-null quote are both
                    // required, otherwise the line is hidden.
                    if (!item.symbol.isNullOrBlank()) {
                        item.quote?.let { quoteBean ->
                            val stockText = "${quoteBean.name}  ${CommonUtils.instance.signPrefix(quoteBean.gain)}${
                                CommonUtils.formatPrice(quoteBean.gain * 100)
                            }%"
                            tvStockInfo.text = stockText
                            tvStockInfo.visibility = View.VISIBLE

                            // Zero gain falls to X4, the same as in the full bind.
                            val textColor = when {
                                quoteBean.gain > 0 -> CommonUtils.getSkinColor(context, R.color.ia)
                                quoteBean.gain < 0 -> CommonUtils.getSkinColor(context, R.color.J9)
                                else -> CommonUtils.getSkinColor(context, R.color.X4)
                            }
                            tvStockInfo.setTextColor(textColor)
                        } ?: run {
                            tvStockInfo.visibility = View.GONE
                        }
                    } else {
                        tvStockInfo.visibility = View.GONE
                    }
                }
            }
        }
    }
}

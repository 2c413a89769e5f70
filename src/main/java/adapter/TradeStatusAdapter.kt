/*
 * Binds selectable config items as text rows in the current language. The Wa view is hidden on the
 * last row.
 */
package adapter

import app.LanguageConfig
import bean.ConfigItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.AppLanguage
import views.skinView.SkinTextView

class TradeStatusAdapter(data: MutableList<ConfigItemBean<Int>>?) :
    BaseQuickAdapter<ConfigItemBean<Int>, BaseViewHolder>(
        R.layout.S3,
        data
    ) {

    /**
     * The language is read once, on the first bind, and then kept for the adapter's lifetime, so a
     * later language switch is not reflected.
     */
    private val language by lazy { LanguageConfig.getLanguage() }

    override fun convert(holder: BaseViewHolder, item: ConfigItemBean<Int>) {
        // Wa is gone only for the row whose layoutPosition equals data.lastIndex, and visible on
        // all other rows.
        holder.setGone(R.id.Wa,holder.layoutPosition==data.lastIndex)
        val view = holder.getView<SkinTextView>(R.id.kc)
        // A language code that matches none of the three cases shows empty text.
        view.setText(
            when (language) {

                // Each language falls back through the other two translations when its own is null
                // or blank. For example, English with an empty en and a set tc shows the tc text.
                AppLanguage.ENGLISH.resolveCode() -> {
                    (item.trans?.en?:"").ifBlank {
                        (item.trans?.tc?:"").ifBlank {
                            item.trans?.zh_CN?:""
                        }
                    }
                }

                AppLanguage.TC.resolveCode() -> {
                    (item.trans?.tc?:"").ifBlank {
                        (item.trans?.zh_CN?:"").ifBlank {
                            item.trans?.en?:""
                        }
                    }
                }

                AppLanguage.CHINESE.resolveCode() -> {
                    (item.trans?.zh_CN?:"").ifBlank { (item.trans?.tc?:"").ifBlank {
                        item.trans?.en?:""
                    } }
                }
                else -> ""
            }
        )

        // The selected state comes from item.isSelect on every bind, so a recycled view cannot
        // carry over the state of an earlier item.
        view.setSelect(item.isSelect)
    }
}

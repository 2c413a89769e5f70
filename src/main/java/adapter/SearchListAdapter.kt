/*
 * Binds stock search results and tints the first occurrence of the current keyword in each row's
 * name and symbol. setKeyword stores the query, and convert hands that stored value to
 * highlightKeyword for both fields, so rows bound before the keyword changes keep their old tint
 * until they are bound again.
 */
package adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import bean.SearchStockBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import java.util.regex.Pattern

/**
 * 搜索列表
 */
class SearchListAdapter(
    data: MutableList<SearchStockBean>?
) : BaseQuickAdapter<SearchStockBean, BaseViewHolder>(R.layout.I5, data) {


    // 当前搜索关键字
    private var keyword: String = ""

    /**
     * 对搜索关键字进行正则转移
     */
    private fun escapeRegex(keyword: String): String {
        // Puts a backslash before each listed regex metacharacter, e.g. a.b becomes a\.b. The
        // backslash is handled first, so the backslashes added for later characters are not
        // escaped again. Blank input comes back unchanged.
        if (keyword.isNotBlank()){
            // 特殊字符
            val specialChars = arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")
            var escapedValue = keyword
            specialChars.forEach { char ->
                if (escapedValue.contains(char)) escapedValue = escapedValue.replace(char, "\\$char")
            }
            return escapedValue
        }else{
            return keyword
        }
    }


    /**
     * 返回关键字高亮的 SpannableString
     *
     * @param title    标题
     * @param keyword 关键字
     * @return 返回关键字高亮的 SpannableString
     */
    private fun highlightKeyword(title: String, keyword: String): SpannableString {
        val escapeKeyword = escapeRegex(keyword)
        val escapeTitle = escapeRegex(title)
        val builder = SpannableString(title)
        // 是否有查询
        if (!escapeKeyword.isBlank() && title.contains(keyword)) {
            try {
                // Pattern.quote makes the keyword a literal pattern, so characters such as . or *
                // match only themselves. This block runs only when the keyword is non-blank and is
                // a plain substring of the title.
                val pattern = Pattern.compile(Pattern.quote(keyword + ""))
                val matcher = pattern.matcher(builder)
                val length = title.length
                // The loop ends after its first pass either way. A match is tinted with V3 and
                // returned at once; no match breaks out and the untinted string is returned below.
                for (i in 0..<length) {
                    if (matcher.find()) {
                        val start = matcher.start()
                        val end = matcher.end()
                        builder.setSpan(
                            ForegroundColorSpan(CommonUtils.getSkinColor(context, R.color.V3)),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // 只高亮第一处匹配
                        return builder
                    } else {
                        break
                    }
                }

            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        return builder
    }


    override fun convert(holder: BaseViewHolder, item: SearchStockBean) {
        CommonUtils.instance.setMarketTag(holder.getView(R.id.Ya), item.market)
        // A null or blank name shows a string resource instead of highlighted text. A null symbol
        // is shown as "--", which gets a tint only if the keyword itself occurs in "--".
        holder.setText(
            R.id.kc,
            if (item.name.isNullOrBlank()) CommonUtils.getString(
                context,
                R.string.jr
            ) else highlightKeyword(item.name, keyword)
        ).setText(R.id.mj, highlightKeyword(item.symbol ?: "--", keyword) )
    }


    fun setKeyword(key: String?) {
        keyword = key ?: ""
    }
}

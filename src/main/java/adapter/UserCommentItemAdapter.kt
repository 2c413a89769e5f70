/*
 * Renders each reply as one line of colored HTML: the author name, then, when the reply targets
 * someone else, the localized reply word and the target's name, and finally the content. Every
 * value is passed through htmlText before it is wrapped in font tags, so a nickname containing <
 * or & appears literally instead of being parsed as markup. ThemeSettings.getThemeInt picks the
 * palette: 0 uses the lighter grey and white text, and any other value uses the darker ones. The
 * full bind and the payload bind decide between the two layouts with different tests.
 */
package adapter

import android.text.Html
import android.text.TextUtils
import app.ThemeSettings
import bean.ReplyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class UserCommentItemAdapter(layoutResId: Int, data: MutableList<ReplyBean>?) :
    BaseQuickAdapter<ReplyBean, BaseViewHolder>(
        layoutResId, data
    ) {

    /**
     * Escapes HTML special characters in the value's string form; a null value becomes the text
     * "null".
     */
    private fun htmlText(value: Any?): String = TextUtils.htmlEncode(value.toString())

    override fun convert(holder: BaseViewHolder, item: ReplyBean) {
        // Names link color is blue when the user id is above 0. Otherwise it is theme grey, so a
        // null or 0 id under theme 0 gives '#AFB0B2'. The single quotes are part of the string so
        // the value sits quoted inside the color attribute.
        val linkColor1 = if ((item.fromUser?.id ?: 0) > 0) "'#448EF6'" else if(ThemeSettings.getThemeInt() == 0)"'#AFB0B2'" else  "'#999999'"
        val linkColor2 = if ((item.replyUser?.id ?: 0) > 0) "'#448EF6'" else if(ThemeSettings.getThemeInt() == 0)"'#AFB0B2'" else  "'#999999'"
        val textColor = if(ThemeSettings.getThemeInt() == 0)"'#FFFFFF'" else "'#333333'"
        // When toUid equals the author's id, the line reads "author: content". Otherwise it reads
        // "author" + reply word + "target: content".
        holder.setText(
            R.id.tv_reply,
            if (item.toUid == item.fromUser?.id) Html.fromHtml(
                "<font color=" + linkColor1 + ">" + htmlText(item.fromUser?.nickname) + ": </font><font color=" + textColor + ">" + htmlText(item.content) + "</font>",
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(
                "<font color=" + linkColor1 + ">" + htmlText(item.fromUser?.nickname) + "</font><font color=" + textColor + ">" + htmlText(CommonUtils.getString(
                    context,
                    R.string.reply
                )) + "</font><font color=" + linkColor2 + ">" + htmlText(item.replyUser?.nickname) + ": </font><font color=" + textColor + ">" + htmlText(item.content) + "</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
    }

    /**
     * Partial rebind for payload 1; any other payload leaves the row untouched. This path tests
     * toUid > 0 instead. With a target, no colon follows the target name. Without one, the line
     * reads "author :  content".
     */
    override fun convert(holder: BaseViewHolder, item: ReplyBean, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload == 1) {
                val linkColor1 = if ((item.fromUser?.id ?: 0) > 0) "'#448EF6'" else if(ThemeSettings.getThemeInt() == 0)"'#AFB0B2'" else  "'#999999'"
                val linkColor2 = if ((item.replyUser?.id ?: 0) > 0) "'#448EF6'" else if(ThemeSettings.getThemeInt() == 0)"'#AFB0B2'" else  "'#999999'"
                val textColor = if(ThemeSettings.getThemeInt() == 0)"'#FFFFFF'" else "'#333333'"
                holder.setText(
                    R.id.tv_reply,
                    if (item.toUid > 0) Html.fromHtml(
                        "<font color=" + linkColor1 + ">" + htmlText(item.fromUser?.nickname) + "</font><font color=" + textColor + ">" + htmlText(CommonUtils.getString(
                            context,
                            R.string.reply
                        )) + "</font><font color=" + linkColor2 + ">" + htmlText(item.replyUser?.nickname) + "</font><font color=" + textColor + ">" + htmlText(item.content) + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    ) else Html.fromHtml(
                        "<font color=" + linkColor1 + ">" + htmlText(item.fromUser?.nickname) + " :  </font><font color=" + textColor + ">" + htmlText(item.content) + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )
            }
        }


    }



}

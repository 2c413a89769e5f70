/*
 * Shares a news article from a WebViewActivity once its detail request returns. The progress
 * dialog is closed first; then any code other than 1, or missing data, ends the call. For
 * "whatsApp", "wFriends" or "wCircles" the page link, the article title and the tag-stripped
 * content go to ShareHelper.shareWebPage with the matching SHARE_MEDIA target.
 */
package activity

import bean.HttpResult
import bean.NewsDetailBean
import cn.hutool.http.HtmlUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import utils.ShareHelper

suspend fun WebViewActivity.ShareArticleCoroutine(
        result: HttpResult<NewsDetailBean>,
        shareType: String
) {
    // Dismissed before the checks, so failed results also close the dialog.
    dismissProgressDialog()

    if (result.code != 1) return

    val data = result.data ?: return

    // Any other shareType value shares nothing.
    when (shareType) {
        "whatsApp" -> {
            // Every "bg=0" in the shared link becomes "bg=1", while url itself keeps its value.
            val url = this.url.replace("bg=0", "bg=1")
            val title = data.articleTitle
            // Null or blank content is sent as a single space instead of cleaned HTML.
            val content = if (data.articleContent.isNullOrBlank()) " " else HtmlUtil.cleanHtmlTag(data.articleContent)
            ShareHelper.shareWebPage(this, url, title, content, fromSource, SHARE_MEDIA.WHATSAPP)
        }
        "wFriends" -> {
            val url = this.url.replace("bg=0", "bg=1")
            val title = data.articleTitle
            val content = if (data.articleContent.isNullOrBlank()) " " else HtmlUtil.cleanHtmlTag(data.articleContent)
            ShareHelper.shareWebPage(this, url, title, content, fromSource, SHARE_MEDIA.WEIXIN)
        }
        "wCircles" -> {
            val url = this.url.replace("bg=0", "bg=1")
            val title = data.articleTitle
            val content = if (data.articleContent.isNullOrBlank()) " " else HtmlUtil.cleanHtmlTag(data.articleContent)
            ShareHelper.shareWebPage(this, url, title, content, fromSource, SHARE_MEDIA.WEIXIN_CIRCLE)
        }
    }
}

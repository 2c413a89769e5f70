package fragment

import activity.LoginActivity
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import bean.NewsBean
import bean.PageListBean

/**
 * Does nothing when the fragment has no context. The result code goes to LoginActivity under
 * "code".
 */
internal fun NewsListFragment.redirectToLogin(result: HttpResult<PageListBean<NewsBean>>) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}

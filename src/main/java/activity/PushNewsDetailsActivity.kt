/*
 * Displays a pushed news item: initView reads "title" and "content" from the intent extras, each
 * defaulting to an empty string, and shows them in the bold title and title text views.
 */
package activity

import android.os.Bundle
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.BoldTitleBinding

class PushNewsDetailsActivity(private val layoutRes:Int = R.layout.n0): BaseActivity<BoldTitleBinding>() {

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        var title = intentExtras.getString("title", "")
        var content = intentExtras.getString("content", "")

        getBindingView().boldTitleText.text = title
        getBindingView().titleText.text = content

    }

    override fun initData() {

    }

    override fun network(status: Int) {

    }
}

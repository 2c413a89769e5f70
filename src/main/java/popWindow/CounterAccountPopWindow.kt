/*
 * Shows a full-width popup that lists CounterBean accounts in a vertical RecyclerView. setAccounts
 * replaces the adapter's list. Tapping a row closes the popup and reports that row's accountId to
 * the stored AccountCallback. Show and dismiss use 200 ms scale animations, top-to-bottom and
 * back.
 */
package popWindow

import adapter.CounterAccountAdapter
import android.content.Context
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.CounterBean
import com.meldatro.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
class CounterAccountPopWindow(private val popContext: Context) :
    BasePopupWindow(popContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    // 使用 Lazy 初始化 adapter
    private val adapter by lazy {
        CounterAccountAdapter(null)
    }


    private var callback: AccountCallback? = null

    init {
        setContentView(R.layout.counter_account_list)

        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(popContext)
        // The popup is dismissed first, then the clicked row is read from adapter.data. A null
        // accountId is reported as an empty string, so onSelect receives no null. A tap before
        // setCallback only closes the popup.
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            callback?.onSelect(adapter.data[position].accountId ?: "")
        }
        rv.adapter = adapter
    }

    /**
     * The list grows from the top edge downward like a dropdown, and the dismiss animation folds
     * it back up.
     */
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withScale(
                razerdp.util.animation.ScaleConfig()
                    .duration(200)
                    .from(Direction.TOP)
                    .to(Direction.BOTTOM)
            )
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withScale(
                razerdp.util.animation.ScaleConfig()
                    .duration(200)
                    .from(Direction.BOTTOM)
                    .to(Direction.TOP)
            )
            .toDismiss()
    }

    fun getPopContext(): Context {
        return popContext
    }

    /**
     * 设置回调，用于选中账户后的回传
     */
    fun setCallback(onCallback: AccountCallback) {
        this.callback = onCallback
    }

    /**
     * 设置账户列表
     */
    fun setAccounts(data: List<CounterBean>?) {
        adapter.setList(data)
    }

    interface AccountCallback {

        fun onSelect(accountId: String)

    }

}

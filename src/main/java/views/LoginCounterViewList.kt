/*
 * Shows a parent trading account with its balance and, when present, a list of its sub-accounts.
 * setData reads the first bean as the parent when its type is 2. If more beans follow, it shows
 * the list with a new adapter; otherwise it shows the content layout. initView caches the
 * binding's child views in the public fields when the view is constructed.
 */
package views

import adapter.TradeAccountAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.CounterBean
import com.meldatro.R
import com.meldatro.databinding.FooterListBinding
import utils.CommonUtils

class LoginCounterViewList @JvmOverloads constructor(private val mContext:Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0
): FrameLayout(mContext,attrs,defStyleAttr),View.OnClickListener{

    var tradeAccountAdapter : TradeAccountAdapter
    /**
     * The first access, in initView, inflates the layout and attaches it to this view.
     */
    private val bindView: FooterListBinding by lazy { DataBindingUtil.inflate<FooterListBinding>(LayoutInflater.from(context), R.layout.p8, this, true) }
    lateinit var rv: RecyclerView
    lateinit var zjzhLayout: LinearLayout
    lateinit var trsDetailTv : TextView
    lateinit var trsOpenDetailTv : TextView
    lateinit var accountId : TextView
    lateinit var addTrsLayout :RelativeLayout
    init {
        initView()
        // This starts as an empty adapter that is never attached; setData replaces it and sets it
        // on the list.
        tradeAccountAdapter = TradeAccountAdapter(arrayListOf())
    }

    override fun onClick(v: View?) {
    }


    private fun initView() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        rv = bindView.recyclerView
        zjzhLayout = bindView.footerLayout
        trsDetailTv = bindView.countText
        trsOpenDetailTv = bindView.moreText
        accountId = bindView.titleText
        addTrsLayout = bindView.contentLayout
        bindView.recyclerView.layoutManager = linearLayoutManager
    }



    /**
     * An empty list leaves the view unchanged. A first bean whose type is not 2 leaves the title
     * and amount untouched, but the list or content layout is still switched.
     */
    fun setData(data: List<CounterBean>):Unit{
        if (data.isNotEmpty()){//有外层account账号和子account账号
            if (data[0].type==2){//账号父类
                bindView.titleText.text = data[0].accountId
                // A blank amount becomes "0.00" before thousands formatting, so the text reads
                // "HK$ " followed by the formatted number.
                bindView.emptyText.text ="HK$ "+ CommonUtils.formatThousands(data[0].amount.takeIf { !it.isBlank() }?:"0.00")
            }
            if (data.size>1) {//有子账号
                bindView.contentLayout.visibility = GONE
                bindView.recyclerView.visibility = VISIBLE
                // subList(1,2) takes only the bean at index 1: with three beans the adapter gets
                // just the second one. toMutableList copies it into a new list, which the adapter
                // receives.
                tradeAccountAdapter = TradeAccountAdapter(data.subList(1,2).toMutableList())
                bindView.recyclerView.adapter = tradeAccountAdapter
            }else{
                bindView.recyclerView.visibility = GONE
                bindView.contentLayout.visibility = VISIBLE
            }
        }
    }
}

/*
 * Main IPO announcement popup. It picks a banner for the app language, lists today's IPOs in a
 * RecyclerView, and offers buttons to open IPOActivity, to snooze until the next day, or to close.
 * A gradient at the bottom is hidden when the list has three or fewer items, or when a
 * scroll-state change finds that the list cannot scroll. The snooze button stores the next day's
 * 00:01 timestamp in Hawk under "IPOTIME".
 */
package popWindow

import activity.IPOActivity
import adapter.IPOTodaySubAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.LanguageConfig
import bean.IPOBean
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import razerdp.basepopup.BasePopupWindow
import utils.AppLanguage
import java.util.Calendar

/**
 * ipo主弹窗
 *
 */
class IPOMainPopWindow(mContext: Context) : BasePopupWindow(mContext, WRAP_CONTENT, WRAP_CONTENT),
  View.OnClickListener {
  private val context = mContext
  /**
   * The adapter starts with a null list; setIpoList supplies its data later.
   */
  private val adapterLazy = lazy { IPOTodaySubAdapter(null) }
  /**
   * Lazy because contentView exists only after setContentView has run in init.
   */
  private val gradientLazy = lazy { contentView.findViewById<FrameLayout>(R.id.gradient_layout) }
  private val adapter get() = adapterLazy.value
  private val gradient get() = gradientLazy.value

  init {
    setContentView(R.layout.pop_ipo_main)
    setOverlayMask(true)
    setPopupGravity(Gravity.CENTER)
    val layout: View = findViewById(R.id.jrkrg)
    // Compares the current language code with English and traditional Chinese; any other code gets
    // the simplified Chinese banner.
    when (LanguageConfig.language) {
      AppLanguage.ENGLISH.resolveCode() -> {
        layout.setBackgroundResource(R.mipmap.ipo_banner_en)
      }
      AppLanguage.TC.resolveCode() -> {
        layout.setBackgroundResource(R.mipmap.ipo_banner_tc)
      }
      else -> {
        layout.setBackgroundResource(R.mipmap.ipo_banner_sc)
      }
    }

    //获取到RecyclerView和FrameLayout
    val recycler = contentView.findViewById(R.id.rv) as RecyclerView
    recycler.layoutManager = LinearLayoutManager(mContext)
    recycler.adapter = adapter

    //找到关闭按钮和立即申购，为其加上点击事件
    contentView.findViewById<View>(R.id.purchase_now_btn).setOnClickListener(this)
    contentView.findViewById<View>(R.id.next_day_announcement).setOnClickListener(this)
    contentView.findViewById<View>(R.id.colse_img).setOnClickListener(this)

    //通过判断当前页面是否可以滑动来决定底部的渐变效果是否展示
    recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        //判断是否可以滑动,如果不能就隐藏
        if (gradient.visibility == View.VISIBLE) {
          if (!recycler.canScrollVertically(newState)) {
            gradient.visibility = View.GONE
          }
        }
      }
    })
  }

  /**
   * Moves the current time forward one calendar day, then sets 00:01:00. Called at 15:30 on the
   * 10th, it returns 00:01:00 on the 11th; the millisecond field is left unchanged.
   */
  private fun getTomorrowStartMillis(): Long {
    val c = Calendar.getInstance()
    c.add(Calendar.DAY_OF_YEAR, 1)
    c[Calendar.HOUR_OF_DAY] = 0
    c[Calendar.SECOND] = 0
    c[Calendar.MINUTE] = 1
    return c.timeInMillis
  }

  override fun onCreateDismissAnimation(): Animation {
    val animation = ScaleAnimation(
      1.0f, 0.0f, 1.0f, 0.0f,
      Animation.RELATIVE_TO_SELF, 0.5f,
      Animation.RELATIVE_TO_SELF, 0.5f
    )
    animation.duration = 300
    return animation
  }

  fun setIpoList(list: List<IPOBean>?) {
    // A null list counts as size 0, so a null list or one with up to 3 items hides the gradient.
    // Longer lists leave its visibility unchanged.
    if ((list?.size ?: 0) <= 3) {
      gradient.visibility = View.GONE
    }
    // The list is handed to the adapter even when it is null.
    adapter.setList(list)
  }

  override fun onCreateShowAnimation(): Animation {
    val animation = ScaleAnimation(
      0.0f, 1.0f, 0.0f, 1.0f,
      Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    )
    animation.duration = 300
    return animation
  }

  override fun onClick(v: View?) {
    val id: Int? = v?.id
    when (id) {
      R.id.purchase_now_btn -> {
        dismiss()
        val bundle = Bundle()
        // The bundle gives IPOActivity the market value "HKEX".
        bundle.putString("market", "HKEX")
        context.startActivity(Intent(context, IPOActivity::class.java).apply { putExtras(bundle) })
      }
      R.id.next_day_announcement -> {
        dismiss()
        // Records when the snooze ends, as epoch milliseconds.
        Hawk.put("IPOTIME", getTomorrowStartMillis())
      }
      R.id.colse_img -> {
        dismiss()
      }
    }
  }
}

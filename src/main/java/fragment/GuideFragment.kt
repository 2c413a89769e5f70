/*
 * Shows one guide page, picked by the "index" argument, by setting its image and texts. Only index
 * 1 shows the button. Tapping it stores the guide as seen in Hawk, opens MainActivity and finishes
 * the current activity.
 */
package fragment

import activity.MainActivity
import android.view.View
import base.BaseFragment
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.TextImageBinding2
import utils.CommonUtils

class GuideFragment(private val layoutId: Int = R.layout.x2) : BaseFragment<TextImageBinding2>() {

    override fun getLayoutRes(): Int = layoutId

    override fun initView() {
        // A missing index counts as 0. Any index other than 0 or 1 leaves the layout's own image,
        // texts and visibility unchanged.
        when (argumentBundle.getInt("index", 0)) {
            0 -> {
                bindView.imageView.setImageResource(R.drawable.r8)
                bindView.fakeBoldTextView.text = CommonUtils.getString(mContext, R.string.D8)
                bindView.textViewSecond.text = CommonUtils.getString(mContext, R.string.uz)
                bindView.textViewFirst.visibility = View.GONE
            }
            1 -> {
                bindView.imageView.setImageResource(R.drawable.s8)
                bindView.fakeBoldTextView.text = CommonUtils.getString(mContext, R.string.G)
                bindView.textViewSecond.text = CommonUtils.getString(mContext, R.string.Mz)
                bindView.textViewFirst.visibility = View.VISIBLE
            }
            else -> {
            }
        }

        // The listener is attached for every index, but for index 0 the view is GONE, so it cannot
        // be tapped.
        bindView.textViewFirst.setOnClickListener {
            onGuideButtonClicked(it)
        }
    }

    override fun initData() {}

    override fun network(status: Int) {}

    private fun onGuideButtonClicked(view: View) {
        Hawk.put("isGuide", true)
        startActivity(MainActivity::class.java)
        activity?.finish()
    }
}

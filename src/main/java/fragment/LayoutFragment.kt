/*
 * A fragment whose layout is the constructor argument, R.layout.empty_layout by default; its data,
 * view and network-status hooks do nothing.
 */
package fragment

import base.BaseFragment
import com.meldatro.R
import com.meldatro.databinding.EmptyLayoutBinding

class LayoutFragment(private val layoutRes: Int = R.layout.empty_layout) : BaseFragment<EmptyLayoutBinding>() {
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun network(status: Int) {
    }

}

/*
 * Each invoke builds a fresh HomeTabFragment, so callers never share an instance.
 */
package activity

import fragment.HomeTabFragment

/**
 * HomeTabFragment 创建器
 */
object DefaultFragmentProvider : () -> HomeTabFragment {
    override fun invoke(): HomeTabFragment {
        return HomeTabFragment()
    }
}

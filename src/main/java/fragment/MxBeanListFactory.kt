/*
 * Each invocation returns a new, empty, mutable MXBean list.
 */
package fragment

import bean.MXBean

internal object MxBeanListFactory  : () -> ArrayList<MXBean>  {
    override fun invoke(): ArrayList<MXBean> {
        return ArrayList()
    }

}

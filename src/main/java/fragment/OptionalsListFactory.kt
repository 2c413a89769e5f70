/*
 * Supplies a new, empty mutable OptionalsBean list each time it is invoked.
 */
package fragment

import bean.OptionalsBean

/** 自选列表工厂，创建空的 OptionalsBean 列表 */
object OptionalsListFactory : () -> ArrayList<OptionalsBean> {
    override fun invoke(): ArrayList<OptionalsBean> = arrayListOf()
}

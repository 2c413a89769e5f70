package bean

import com.flyco.tablayout.listener.CustomTabEntity

/** A tab of a CommonTabLayout: title and selected / unselected icon resources (0 for none). */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unselectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}

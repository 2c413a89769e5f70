/*
 * On popup dismissal, persists true under the Hawk key "isDetailsShow".
 */
package activity

import com.orhanobut.hawk.Hawk
import razerdp.basepopup.BasePopupWindow

class DetailsDismissListener internal constructor() : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        Hawk.put("isDetailsShow", true)
    }
}

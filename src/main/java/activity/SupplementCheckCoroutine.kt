/*
 * Decides whether the real-info popup must appear before the IPO list refresh: when needSupplement
 * is 1 the popup shows and the IPOTIME check runs on dismiss, otherwise it runs at once.
 */
package activity

import bean.RealInfoBean
import com.orhanobut.hawk.Hawk
import razerdp.basepopup.BasePopupWindow

suspend fun SupplementCheckCoroutine(info:RealInfoBean,activity: MainActivity) {
    if (info.needSupplement==1){
        MainActivity.setRealInfoPopWindowOf(activity).showPopupWindow()
        MainActivity.setRealInfoPopWindowOf(activity).setOnDismissListener(object :BasePopupWindow.OnDismissListener(){

            override fun onDismiss() {
                val oldIpoTime:Long =Hawk.get("IPOTIME", 0L)
                // An absent IPOTIME reads as 0L, which is always in the past, so the list is
                // requested.
                if (oldIpoTime<System.currentTimeMillis()){
                    MainActivity.invokeRequestIpoList(activity)
                }
            }

        })
    }else{
        val oldIpoTime:Long =Hawk.get("IPOTIME", 0L)
        if (oldIpoTime<System.currentTimeMillis()){
            MainActivity.invokeRequestIpoList(activity)
        }
    }

}

/*
 * Requests the IPO list only once the stored IPOTIME lies in the past; absent reads as 0.
 */
package activity

import com.orhanobut.hawk.Hawk

suspend fun IpoTimeCheckCoroutine(activity: MainActivity){

    val oldIpoTime:Long =Hawk.get("IPOTIME", 0L)
    if (oldIpoTime<System.currentTimeMillis()){
        MainActivity.invokeRequestIpoList(activity)
    }
}

/*
 * Forwards msg unchanged to CommonUtils.logDebug; the function does nothing else.
 */
package activity

import utils.CommonUtils

fun ShowMessageToast(msg:String){
    CommonUtils.logDebug(msg)
}

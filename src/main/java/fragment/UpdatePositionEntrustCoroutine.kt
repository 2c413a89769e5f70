/*
 * Sends one timeline result's data to the position and entrust windows, each only when its bean is
 * non-null; the beans' contents are not read.
 */
package fragment

import bean.HttpResult
import bean.SimulateEntrustBean
import bean.SimulatePositionBean
import bean.TimeLineListBean

internal suspend fun SimulateAssetFragment.updatePositionEntrust(position: SimulatePositionBean?, entrust: SimulateEntrustBean?, result: HttpResult<TimeLineListBean>) {
    position?.let {
        positionWindow.setTimeLine(result.data)
    }
    entrust?.let {
        entrustWindow.bindTimeLine(result.data)
    }
}

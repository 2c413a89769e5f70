package activity

import q5.f_2

fun TrsFirmBargainActivity.getRefreshState(): f_2? {
    // Throws if binding is null, unlike updatePositionList, which tolerates it.
    return binding!!.refreshLayout.b(false)
}

/*
 * Builds a request body from the plates' codes and the allowed market types in AppConfig, then
 * runs the plate list request on the IO dispatcher. When its code is 1, each plate gets the
 * returned quote whose key matches its code, and the plates go to the fragment on the main thread.
 * Any other code, or a null page or list, returns without an update.
 */
package fragment

import app.AppConfig
import bean.PageListBean
import bean.PlateBean
import bean.PlateNameBean
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.StockKeyBuilder

/**
 * Loads plate quote data for plate names and merges it back into the adapter data set.
 */
internal suspend fun plateQuoteLoader(plates: List<PlateBean>, fragment: HomeMarketFragment) {
    val body = JSONObject()
    body.put("securityType", 1)
    body.put("plateType", 2)

    val idBuilder = StockKeyBuilder
    val ids = idBuilder.joinPlateCodes(plates)
    body.put("preferIds", ids)

    val markets = AppConfig.getMarketData()
    val allowTypes = markets?.market?.allowMarketTypeList
    body.put("markets", idBuilder.joinAllowMarkets(allowTypes))
    body.put("format", 0)

    val fragmentContext = fragment.getMContext()
    val plateListResult = withContext(Dispatchers.IO) {
        fragment.PlateListRequest(fragmentContext, body)
    }
    if (plateListResult.code == 1) {
        val page = plateListResult.data as PageListBean<*>? ?: return
        val plateNames = page.list as List<PlateNameBean>? ?: return

        // Plate quotes keyed by plate code; a missing key is stored under "0"
        val plateMap = plateNames.associateBy { item -> item.key ?: "0" }

        val limit = plates.size
        var c = 0
        while (c < limit) {
            val plate = plates[c]
            // A null code falls back to "0", so it matches a quote whose key was null.
            val key = plate.code ?: "0"
            // A plate with no matching quote gets null, which replaces any earlier quote.
            plate.plateQuote = plateMap[key]
            c += 1
        }

        withContext(Dispatchers.Main) {
            fragment.updatePlateList(plates)
        }
    }
}

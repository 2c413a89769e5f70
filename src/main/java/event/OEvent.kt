/*
 * Pairs a nullable WebSocketBean with a non-null fastjson JSONObject, both read-only.
 */
package event

import bean.WebSocketBean
import com.alibaba.fastjson.JSONObject

class OEvent(val webSocketBean: WebSocketBean?, val jsonObject: JSONObject)

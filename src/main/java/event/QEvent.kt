/*
 * Holds one nullable WebSocketBean, set once at construction and read-only.
 */
package event

import bean.WebSocketBean

class QEvent(val webSocketBean: WebSocketBean?)

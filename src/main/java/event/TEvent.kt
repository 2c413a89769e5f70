/*
 * Holds one nullable MXBean, set once at construction and read-only.
 */
package event

import bean.MXBean

class TEvent(val webSocketBean: MXBean?)

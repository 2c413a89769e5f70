/*
 * Holds one nullable BiddingBean, set once at construction and read-only.
 */
package event

import bean.BiddingBean

class AEvent(val webSocketBean: BiddingBean?)

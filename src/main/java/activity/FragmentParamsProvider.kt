/*
 * Holds a private lambda that builds a new HomeMarketFragment on every call.
 */
package activity

import fragment.HomeMarketFragment

private val fragmentParamsProvider: () -> HomeMarketFragment = { HomeMarketFragment() }

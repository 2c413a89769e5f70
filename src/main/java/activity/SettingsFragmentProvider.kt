/*
 * Each invoke returns a new TradeFragment2; no instance is reused between calls.
 */
package activity

import fragment.TradeFragment2

/**
 * TradeFragment2 创建器
 */
object SettingsFragmentProvider : () -> TradeFragment2 {
    override fun invoke(): TradeFragment2 {
        return TradeFragment2()
    }
}

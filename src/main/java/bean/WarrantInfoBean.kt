/*
 * Holds a warrant or CBBC's terms from a quote as mutable fields. Each starts at 0, 0.0 or null
 * until set, so a term that is never assigned reads as zero or null rather than failing.
 */
package bean

/** Warrant / CBBC terms attached to a quote; quoteUnderlying is the underlying stock's quote. */
class WarrantInfoBean {
    var quoteUnderlying: QuoteBean? = null
    var callPrice: Double = 0.0
    var premium: Double = 0.0
    var backRecoveryPrice: Double = 0.0
    var leverageRatio: Double = 0.0
    var streetRatio: Double = 0.0
    var streetVolume: Double = 0.0
    var exercisePrice: Double = 0.0
    var exchangeRatio: Double = 0.0
    var exchangePrice: Double = 0.0
    var makePeace: Double = 0.0
    var effectiveLeverage: Double = 0.0
    var extendedWave: Double = 0.0
    var delta: Double = 0.0
    var strikePrice1: Double = 0.0
    var strikePrice2: Double = 0.0
    var inlineFlag: Int = 0
    var maturityDate: String? = null
    var lastTradeDate: String? = null
}

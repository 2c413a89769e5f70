/*
 * Pairs a nullable uri with a mutable MarketBean list; both are reassignable.
 */
package bean

data class DiagnosisSharesInfo(

    var uri: String?,
    var marketList: MutableList<MarketBean>?

)

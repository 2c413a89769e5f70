package utils

/**
 * Each field-name object is a function returning a new array on every call, so callers may modify
 * the result without affecting later calls.
 */
internal object CommonUtils {
    /**
     * Eleven names: the shared market, securityType, time, symbol prefix, then the bidding price
     * and its derived values.
     */
    internal object BiddingFieldNames : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "biddingTime",
                "symbol",
                "biddingPrice",
                "biddingGain",
                "biddingChg",
                "biddingHigh",
                "biddingLow",
                "biddingVolume",
                "biddingAmount"
            )
        }
    }

    /**
     * Sixty-four names: the four-name prefix, then ten ask levels, then ten bid levels, each level
     * as price, number and volume.
     */
    internal object OrderBook10LevelFields : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "orderTime",
                "symbol",
                "askPrice1",
                "askNo1",
                "askVol1",
                "askPrice2",
                "askNo2",
                "askVol2",
                "askPrice3",
                "askNo3",
                "askVol3",
                "askPrice4",
                "askNo4",
                "askVol4",
                "askPrice5",
                "askNo5",
                "askVol5",
                "askPrice6",
                "askNo6",
                "askVol6",
                "askPrice7",
                "askNo7",
                "askVol7",
                "askPrice8",
                "askNo8",
                "askVol8",
                "askPrice9",
                "askNo9",
                "askVol9",
                "askPrice10",
                "askNo10",
                "askVol10",
                "bidPrice1",
                "bidNo1",
                "bidVol1",
                "bidPrice2",
                "bidNo2",
                "bidVol2",
                "bidPrice3",
                "bidNo3",
                "bidVol3",
                "bidPrice4",
                "bidNo4",
                "bidVol4",
                "bidPrice5",
                "bidNo5",
                "bidVol5",
                "bidPrice6",
                "bidNo6",
                "bidVol6",
                "bidPrice7",
                "bidNo7",
                "bidVol7",
                "bidPrice8",
                "bidNo8",
                "bidVol8",
                "bidPrice9",
                "bidNo9",
                "bidVol9",
                "bidPrice10",
                "bidNo10",
                "bidVol10"
            )
        }
    }

    /**
     * Thirty-four names: the prefix plus five ask levels and five bid levels of price, number and
     * volume, the same order as the first five levels of the ten-level list.
     */
    internal object OrderBook5LevelFields : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "orderTime",
                "symbol",
                "askPrice1",
                "askNo1",
                "askVol1",
                "askPrice2",
                "askNo2",
                "askVol2",
                "askPrice3",
                "askNo3",
                "askVol3",
                "askPrice4",
                "askNo4",
                "askVol4",
                "askPrice5",
                "askNo5",
                "askVol5",
                "bidPrice1",
                "bidNo1",
                "bidVol1",
                "bidPrice2",
                "bidNo2",
                "bidVol2",
                "bidPrice3",
                "bidNo3",
                "bidVol3",
                "bidPrice4",
                "bidNo4",
                "bidVol4",
                "bidPrice5",
                "bidNo5",
                "bidVol5"
            )
        }
    }

    /**
     * Eight names: only one ask and one bid level, with price and volume but no number field.
     */
    internal object OrderBook1LevelFields : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "orderTime",
                "symbol",
                "askPrice1",
                "askVol1",
                "bidPrice1",
                "bidVol1"
            )
        }
    }

    /**
     * Eleven names, with latestTime in the shared prefix's time slot.
     */
    internal object QuoteSummaryFields : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "latestTime",
                "symbol",
                "latestPrice",
                "high",
                "open",
                "low",
                "close",
                "volume",
                "amount"
            )
        }
    }

    /**
     * Same as the summary list with VWAP appended as the twelfth name, so the first eleven
     * positions match.
     */
    internal object QuoteSummaryVwapFields : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "latestTime",
                "symbol",
                "latestPrice",
                "high",
                "open",
                "low",
                "close",
                "volume",
                "amount",
                "VWAP"
            )
        }
    }

    /**
     * Seven names: the prefix plus trade price, volume and direction.
     */
    internal object TradeFields : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf(
                "market",
                "securityType",
                "tradeTime",
                "symbol",
                "tradePrice",
                "tradeVolume",
                "direction"
            )
        }
    }
}

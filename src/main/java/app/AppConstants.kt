package app

/** Keys shared between screens. */
object AppConstants {
    object ParamKeys {
        /** Extra that opens TopGainActivity on the ETF list. */
        object holder {
            fun value() = "isEtf"
        }
    }
}

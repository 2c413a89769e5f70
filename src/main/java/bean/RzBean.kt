package bean

/** Symbols open to margin financing (/market.v1/symbol/finance); no screen reads it. */
class RzBean

package bean

/** Symbols open to short selling (/market.v1/symbol/margin); no screen reads it. */
class RqBean

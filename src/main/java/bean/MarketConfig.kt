package bean

/** The market section of the enum config; no field of it is read. */
class MarketConfig

package bean

/** A simulated position's detail; no screen that exists reads its fields. */
class PositionDetailBean

package bean

/** The login way picked in a dialog; the callers read no field of it. */
class LoginWayBean

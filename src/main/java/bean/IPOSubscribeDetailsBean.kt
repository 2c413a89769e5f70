package bean

/** Reply of the IPO record detail endpoint, which no screen calls. */
class IPOSubscribeDetailsBean

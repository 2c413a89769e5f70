package bean

/** The unread message summary (/user.v1/message/summary); no screen reads it. */
class UnReadCountBean

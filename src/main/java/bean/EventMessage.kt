package bean

/** A typed EventBus message carrying any object. */
class EventMessage(val type: Int, val obj: Any?)

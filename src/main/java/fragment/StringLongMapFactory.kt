/*
 * A singleton function object; each invocation returns a new empty HashMap<String, Long>.
 */
package fragment

private object StringLongMapFactory : () -> HashMap<String, Long> by { hashMapOf() }

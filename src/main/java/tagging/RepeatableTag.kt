/*
 * Declares a marker annotation that may be applied several times to a class or property and is
 * kept only in source.
 */
package tagging

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
internal annotation class RepeatableTag

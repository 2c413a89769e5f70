/*
 * Pairs a nullable Trans with a nullable value of type T, extending SelectBean.
 */
package bean

data class ConfigItemBean<T>(val trans: Trans?, val value: T?) : SelectBean()

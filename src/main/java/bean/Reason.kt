package bean

// The Kotlin name "zh-CN" matches the serialized key; Java callers use getZh_CN()
data class Reason(val en: String, val tc: String, @get:JvmName("getZh_CN") val `zh-CN`: String)

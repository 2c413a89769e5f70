/*
 * Seven nullable device, app, language and user fields, so any header value may be absent.
 */
package bean

data class HeadersResp(
    val acceptLanguage: String?,
    val appVersion: String?,
    val deviceId: String?,
    val deviceName: String?,
    val deviceSystem: String?,
    val deviceModel: String?,
    val userId: Int?
)

/*
 * Opens LoginActivity from the given context, passing the result's code as the "code" extra in a
 * Bundle.
 */
package activity

/**
 * suspend 函数：跳转到登录页，并通过 "code" 传递结果码。
 * context 为空时不做任何事。
 */
suspend fun LoginRedirect(
    context: android.content.Context?,
    result: bean.HttpResult<*>,
) {
    context ?: return
    val intent =
        android.content
            .Intent(context, LoginActivity::class.java)
    val bundleTrade = android.os.Bundle()
    bundleTrade.putInt("code", result.code)
    // putExtras copies the bundle's entries into the intent's extras.
    intent.putExtras(bundleTrade)
    context.startActivity(intent)
}

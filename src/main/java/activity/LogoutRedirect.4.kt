/*
 * Posts a logout event, then opens MainActivity with type 3 and isSkip true.
 */
package activity

/**
 * suspend 函数：退出登录。
 * 发送 CounterLogoutEvent，然后跳转到主页面。
 */
suspend fun LogoutRedirect(context: android.content.Context?) {
    org.greenrobot.eventbus.EventBus
        .getDefault()
        .post(event.CounterLogoutEvent())
    // The event is still posted when context is null; only the navigation is skipped.
    if (context == null) return
    val intent =
        android.content.Intent(context, activity.MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}

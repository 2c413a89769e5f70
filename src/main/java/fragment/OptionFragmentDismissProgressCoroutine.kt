/*
 * Lets suspending code close the OptionFragment loading dialog through dismissProgressDialog.
 */
package fragment

/**
 * 异步关闭正在展示的加载界面
 */
suspend fun OptionFragment.dismissProgressCoroutine() {
    dismissProgressDialog()
}

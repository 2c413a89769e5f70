/*
 * Shows a bottom-anchored dialog that collects a reply to a comment and posts it to the server.
 * onAttach stores the context that onCreateDialog, the text watcher and sendComment all read, so
 * the dialog can only be built after the fragment is attached. setHintText must be called before
 * the dialog is created to take effect, while the ids and listener are read only when a send
 * starts. Tapping the send view runs sendComment, which builds a JSON body, calls the API off the
 * main thread and reacts to failure codes with toasts, navigation or logout events. On code 1 it
 * notifies the listener, clears the input and dismisses the dialog.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.UserCache
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

class CommentInputFragment : DialogFragment(), View.OnClickListener {

    /**
     * Ids sent with the reply. They stay 0 if setCommentIds is never called.
     */
    private var commentId: Int = 0
    private var toUid: Int = 0
    private var replyId: Int = 0
    private var inputView: EditText? = null
    private var sendListener: OnSendListener? = null
    private var hintText: String? = null
    /**
     * Assigned in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    /**
     * The request and all code handling run in one coroutine tied to the fragment's lifecycle, and
     * the ids and text are read inside it when it starts. Only code 1 counts as success.
     */
    private fun sendComment() {
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject()
            // For example, setCommentIds(10, 7, -1) sends commentId 10 and toUid 7 with no replyId
            // key. Any other replyId, including the default 0, is sent.
            if (replyId != -1) params.put("replyId", replyId)
            params.put("commentId", commentId)
            params.put("toUid", toUid)
            // Surrounding whitespace is stripped, so text made only of spaces is sent as an empty
            // string.
            params.put("content", inputView?.text.toString().trim())
            val context = mContext
            val result: HttpResult<Any> = withContext(Dispatchers.Default) {
                val httpResult: HttpResult<Any> = try {
                    LogUtils.d("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApi(mContext).setReply(params)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Any thrown error other than cancellation, network or otherwise, becomes an HttpResult, so the code
                    // switch below handles failures and exceptions the same way.
                    val built: HttpResult<Any> = HttpException.build(context, e)
                    LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    built
                }
                // Success returns early and skips the code switch, so code 1 never triggers a
                // toast or navigation.
                if (httpResult.code == 1) {
                    return@withContext httpResult
                }
                when (httpResult.code) {
                    6 -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                    // This block runs on Dispatchers.Default, so every branch that touches the UI
                    // or starts an activity switches to Dispatchers.Main first.
                    500 -> withContext(Dispatchers.Main) {
                        CommonUtils.showToast("server error")
                    }
                    504 -> LogUtils.d("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                    // Shows the server message if there is one, posts a TrsCounterLogoutEvent
                    // carrying the trade id from UserCache, and opens MainActivity with type 3 and
                    // isSkip set.
                    1100201 -> withContext(Dispatchers.Main) {
                        val msg = httpResult.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(msg)
                            }
                        }
                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context.startActivity(intent)
                    }
                    400 -> withContext(Dispatchers.Main) {
                        CommonUtils.showToast("param error")
                    }
                    401 -> withContext(Dispatchers.Main) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", httpResult.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                    // Goes to the same MainActivity destination as 1100201, but posts
                    // CounterLogoutEvent instead and shows no toast.
                    402 -> withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(CounterLogoutEvent())
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context.startActivity(intent)
                    }
                    4000 -> {
                        // A missing key defaults to 1, so the toast appears unless some other
                        // networkStatus value has been stored.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(httpResult.msg)
                            }
                        }
                    }
                    4001 -> LogUtils.d("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                    4002 -> LogUtils.e("IO\u5f02\u5e38")
                    else -> {
                        // These codes are not shown to the user
                        if (httpResult.code != 1010110 && httpResult.code != 1010109
                            && httpResult.code != 1010602
                        ) {
                            // A null message produces no toast.
                            val msg = httpResult.msg
                            if (msg != null) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(msg)
                                }
                            }
                        }
                    }
                }
                // Failure results are returned as well, but the check below acts only on code 1.
                httpResult
            }
            // On any other code the dialog stays open and keeps its text, so the user can tap send
            // again.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    sendListener?.onSend()
                    inputView?.setText("")
                    dismiss()
                }
            }
        }
    }

    /**
     * Calling showSoftInput before the dialog window is laid out can fail, so it is retried on
     * each global layout. The listener removes itself only once showSoftInput returns true.
     */
    private fun focusInputAndShowKeyboard() {
        inputView?.isFocusable = true
        inputView?.isFocusableInTouchMode = true
        inputView?.requestFocus() // 请求获取焦点

        inputView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.showSoftInput(inputView, 0)) {
                    inputView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog has no title, fills the screen width, sits at the bottom, and is cancelled by
        // a tap outside it.
        val dialog = Dialog(mContext, R.style.p)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.S6)
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params

        inputView = dialog.findViewById<EditText>(R.id.be)
        val tvSend = dialog.findViewById<TextView>(R.id.ae)
        // Sets the send view's starting state from the trimmed text, because the watcher only
        // reacts to later edits.
        if (TextUtils.isEmpty(inputView?.text?.toString()?.trim())) {
            tvSend.setTextColor(mContext.getColor(R.color.v5))
            tvSend.isEnabled = false
        } else {
            tvSend.setTextColor(mContext.getColor(R.color.V3))
            tvSend.isEnabled = true
        }
        // The hint is applied only here, so a later setHintText call does not change a dialog that
        // is already showing.
        inputView?.hint = hintText
        inputView?.addTextChangedListener(EmptyTextColorWatcher(tvSend, this))

        tvSend.setOnClickListener(this)
        focusInputAndShowKeyboard()

        return dialog
    }

    fun setHintText(hint: String?) {
        this.hintText = hint
    }

    /**
     * These values are read when send is tapped, so calling this while the dialog is open affects
     * the next send.
     */
    fun setCommentIds(commentId: Int, toUid: Int, replyId: Int) {
        this.commentId = commentId
        this.toUid = toUid
        this.replyId = replyId
    }

    fun setOnSendListener(onSendListener: OnSendListener) {
        this.sendListener = onSendListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * Only the send view is registered with this listener, in onCreateDialog.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ae -> sendComment()
        }
    }


    /**
     * A nested, non-inner class, so it reaches mContext through the fragment reference. The
     * fragment must stay attached while text changes.
     */
    private class EmptyTextColorWatcher(
        private val view: TextView,
        private val fragment: CommentInputFragment
    ) : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
            // Unlike the check in onCreateDialog, this test does not trim, so typing only spaces
            // enables sending.
            val isEmpty = TextUtils.isEmpty(charSequence.toString())
            if (isEmpty) {
                view.setTextColor(fragment.mContext.getColor(R.color.v5))
                view.isEnabled = false
            } else {
                view.setTextColor(fragment.mContext.getColor(R.color.V3))
                view.isEnabled = true
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Invoked on the main thread after a successful send, before the input is cleared and the
     * dialog is dismissed.
     */
    interface OnSendListener {
        fun onSend()
    }

}

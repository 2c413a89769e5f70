/*
 * Drives a gesture pattern screen with two modes. Mode 1 records a new pattern by having it drawn
 * twice. Mode 2 first checks a drawn pattern against the stored hash, then switches to mode 1.
 * PatternLockerView reports each finished drawing to onComplete, which turns the hit-point list
 * into Gson JSON, compares JSON strings, and saves the MD5 of the confirmed JSON through
 * UserCache. The fields mode, patternStep and firstPattern carry progress between drawings, and
 * updateViewForMode resets them. A wrong-try counter kept in UserCache gates verification; at
 * zero, a counter-password popup can restore access by moving to mode 1.
 */
package activity

import android.os.Bundle
import android.view.View
import app.UserCache
import base.BaseActivity
import com.github.ihsg.patternlocker.PatternLockerView
import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.meldatro.R

import com.meldatro.databinding.PatternLockBinding3
import event.ThemeSuccess
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popWindow.AuthCounterPasswordPopWindow
import popWindow.ConfirmPopWindow
import utils.CommonUtils
import utils.FormatUtils
import utils.HashUtils
import utils.JsonUtils
import utils.RsaUtils
import utils.ToastHelper

/**
 * The layout resource can be passed in, and getLayoutRes returns it unchanged.
 */
class GesturePasswordActivity(private val layoutRes: Int = R.layout.L) :
    BaseActivity<PatternLockBinding3>(), View.OnClickListener,
    OnPatternChangeListener {
    /**
     * Taken from the "type" extra in initView, and set to 1 again after a successful check or
     * counter-password match; any value other than 1 or 2 leaves onComplete doing nothing for
     * patterns of four or more points.
     */
    private var mode: Int = 0
    /**
     * Read from UserCache once, when the activity is constructed, and written back after every
     * change so the count survives a restart.
     */
    private var remainingTries = UserCache.getFingerPasswordWrongCount() //剩余错误次数
    /**
     * JSON of the first drawing of a new pattern; a non-blank value tells onBackPressed that an
     * unconfirmed pattern would be lost.
     */
    private var firstPattern = ""
    /**
     * Counts how many drawings of the current flow have been accepted, and updateViewForMode sets
     * it back to 0.
     */
    private var patternStep = 0
    /**
     * Built on first use, so the popup and its callback exist only once the counter password is
     * needed.
     */
    private val authCounterWindow by lazy {
        val window = AuthCounterPasswordPopWindow(this)
        window.setCallback(object : AuthCounterPasswordPopWindow.PasswordCallback {
            override fun onSubmit(password: String) {
                // A blank entry only shows a message and keeps the popup open.
                if (password.isNotBlank()) {
                    // When parsePrivateKey returns null, the submission shows nothing and the
                    // popup stays open.
                    var pri = RsaUtils.parsePrivateKey(
                        "RSA_PRIVATE_KEY_PLACEHOLDER"
                    )
                    if (pri != null) {
                        // The stored counter password is RSA-decrypted and compared as plain text
                        // with what was typed; an empty decryption never matches.
                        val decodedString =
                            RsaUtils.rsaDecrypt(UserCache.getCounterPassword(), pri)
                        if (decodedString.isNotBlank() && decodedString == password) {
                            window.dismiss()
                            // A match unlocks the setting flow directly: mode 1, five tries
                            // restored and saved, and the screen reset for two fresh drawings.
                            mode = 1
                            remainingTries = 5
                            UserCache.saveFingerPasswordWrongCount(remainingTries)
                            updateViewForMode()
                        } else ToastHelper.show(
                            CommonUtils.getString(
                                this@GesturePasswordActivity,
                                R.string.de
                            )
                        )
                    }

                } else {
                    FormatUtils.showMessage(
                        CommonUtils.getString(
                            this@GesturePasswordActivity,
                            R.string.Dh
                        )
                    )
                }

            }

            override fun cancel() {
                window.dismiss()
            }
        })
        window
    }
    /**
     * Asks before leaving while a first drawing is waiting for its confirmation; confirming clears
     * it and closes the screen.
     */
    private val confirmWindow by lazy {
        val window = ConfirmPopWindow(this)
        window.setContent("", CommonUtils.getString(this, R.string.G5))
        window.setCallback(object : ConfirmPopWindow.ConfirmCallback {
            override fun onConfirm() {
                window.dismiss()
                firstPattern = ""
                finish()
            }

            override fun cancel() {
                window.dismiss()

            }
        })
        window
    }

    override fun getLayoutRes(): Int {
        return layoutRes

    }

    override fun initData() {
        // A screen opened with no tries left starts in the error state and offers the counter
        // password at once.
        if (remainingTries <= 0) {
            bindingView.patternLocker.setInError(true)
            bindingView.primaryText.text =
                CommonUtils.getStringFormat(this, R.string.ce, remainingTries)
            bindingView.primaryText.setTextColor(CommonUtils.getColor(this, R.color.ia))
            authCounterWindow.showPopupWindow()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "type" extra gives 0, which matches neither branch of updateViewForMode.
        mode = intentExtras.getInt("type", 0)
        // updateViewForMode also registers this activity as the pattern listener, so drawings are
        // handled only after this call.
        updateViewForMode()
        bindingView.secondaryText.setOnClickListener(this)
        bindingView.titleBar.rightTitle.setOnClickListener(this)
        bindingView.titleBar.back.setBackClickRun {
            onBackPressed()
        }
    }


    override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
        // Fewer than four points is refused before any mode logic, so it neither advances
        // patternStep nor costs a try.
        if (hitIndexList.size < 4) {
            bindingView.patternLocker.setInError(true)
            bindingView.patternIndicator.updateState(hitIndexList, true)
            bindingView.primaryText.text =
                CommonUtils.getString(this, R.string.Zy)
            bindingView.primaryText.setTextColor(
                CommonUtils.getColor(
                    this,
                    R.color.ia
                )
            )

        } else {
            when (mode) { //判断是否为设置密码
                1 -> {
                    bindingView.titleBar.title.text =
                        CommonUtils.getString(this, R.string.eo)
                    // The first drawing is only stored as JSON, e.g. hits 0,1,2,5 become
                    // "[0,1,2,5]", and the redraw action is shown.
                    if (patternStep == 0) {
                        patternStep++
                        firstPattern = JsonUtils.gson.toJson(hitIndexList)
                        bindingView.patternLocker.setInError(false)
                        bindingView.patternIndicator.updateState(hitIndexList, false)
                        bindingView.primaryText.text =
                            CommonUtils.getString(this, R.string.mj)
                        bindingView.primaryText.setTextColor(
                            CommonUtils.getSkinColor(this, R.color.V3)
                        )
                        bindingView.titleBar.rightTitle.text =
                            CommonUtils.getString(this, R.string.C2)
                        bindingView.titleBar.rightTitle.visibility =
                            View.VISIBLE
                    } else {
                        val newPattern = JsonUtils.gson.toJson(hitIndexList)
                        // The match is on exact JSON text, so the same points in another order,
                        // such as "[5,2,1,0]", do not match.
                        if (newPattern == firstPattern) {
                            patternStep++
                            val md5 = HashUtils.md5(newPattern)
                            // Only the MD5 of the JSON is kept, and later checks hash the drawing
                            // the same way before comparing.
                            UserCache.saveFingerPassword(md5)
                            // Saving the login type, resetting the try count and closing together
                            // make the new pattern the active one.
                            UserCache.saveLoginCounterType(2) //验证方式设为手势密码
                            UserCache.saveFingerPasswordWrongCount(5) //保存手势密码错误次数
                            ToastHelper.showWithIcon(
                                CommonUtils.getString(this, R.string.pc),
                                true,
                                R.mipmap.I3
                            )
                            firstPattern = ""
                            finish()
                        } else {
                            bindingView.titleBar.rightTitle.text =
                                CommonUtils.getString(this, R.string.C2)
                            bindingView.titleBar.rightTitle.visibility =
                                View.VISIBLE
                            // On a mismatch firstPattern stays as it was, so the next drawing is
                            // compared with the same first pattern again.
                            bindingView.patternLocker.setInError(true)
                            bindingView.patternIndicator.updateState(hitIndexList, true)
                            bindingView.primaryText.text =
                                CommonUtils.getString(this, R.string.gv)
                            bindingView.primaryText.setTextColor(
                                CommonUtils.getColor(
                                    this,
                                    R.color.ia
                                )
                            )
                        }
                    }
                }

                //判断是否为重置密码
                2 -> {
                    bindingView.titleBar.title.text = CommonUtils.getString(this, R.string.Mr)
                    //判断是否已无剩余尝试次数
                    if (remainingTries <= 0) {
                        //超过允许错误次数，禁止进入后面操作，提醒输错次数过多
                        bindingView.patternLocker.setInError(true)
                        // With no tries left the drawing is not even checked; it is shown as an
                        // error and the counter-password popup opens.
                        bindingView.patternLocker.freezeDuration = 1000
                        bindingView.patternIndicator.updateState(hitIndexList, true)
                        bindingView.primaryText.text =
                            CommonUtils.getStringFormat(this, R.string.ce, remainingTries)
                        bindingView.primaryText.setTextColor(
                            CommonUtils.getColor(this, R.color.ia)
                        )
                        authCounterWindow.showPopupWindow()
                    } else {
                        if (patternStep == 0) {
                            val password = JsonUtils.gson.toJson(hitIndexList)
                            val md5 = HashUtils.md5(password)
                            // The hash of the drawn JSON must equal the stored hash exactly.
                            if (md5 == UserCache.getFingerPassword()) {
                                //原密码验证通过，切换为设置模式
                                mode = 1
                                remainingTries = 5
                                UserCache.saveFingerPasswordWrongCount(remainingTries) //保存手势密码错误次数
                                updateViewForMode()
                                bindingView.patternIndicator.updateState(hitIndexList, false)
                                bindingView.primaryText.setTextColor(
                                    CommonUtils.getSkinColor(
                                        this,
                                        R.color.V3
                                    )
                                )
                                bindingView.primaryText.text =
                                    CommonUtils.getString(this, R.string.I9)

                            } else {
                                if (remainingTries > 0) {
                                    // Example: with one try left, a wrong drawing saves 0 and
                                    // shows 0, and the next drawing then goes to the no-tries
                                    // branch above.
                                    remainingTries--
                                    UserCache.saveFingerPasswordWrongCount(remainingTries) //保存手势密码错误次数
                                    //输入错误
                                    bindingView.patternLocker.setInError(true)
                                    // A longer freeze keeps the error state visible before the
                                    // locker clears.
                                    bindingView.patternLocker.freezeDuration = 1000
                                    bindingView.patternIndicator.updateState(hitIndexList, true)
                                    bindingView.primaryText.text =
                                        CommonUtils.getStringFormat(this, R.string.ce, remainingTries)
                                    bindingView.primaryText.setTextColor(
                                        CommonUtils.getColor(
                                            this,
                                            R.color.ia
                                        )
                                    )
                                } else {
                                    authCounterWindow.showPopupWindow()
                                }
                            }

                        } else if (patternStep == 1) {
                            // Records the first drawing of the new pattern in the same way as mode
                            // 1 does.
                            patternStep++
                            firstPattern = JsonUtils.gson.toJson(hitIndexList)
                            bindingView.patternLocker.setInError(false)
                            bindingView.patternLocker.freezeDuration = 300
                            bindingView.primaryText.text =
                                CommonUtils.getString(this, R.string.mj)
                            bindingView.primaryText.setTextColor(
                                CommonUtils.getSkinColor(this, R.color.V3)
                            )
                            bindingView.titleBar.rightTitle.text =
                                CommonUtils.getString(this, R.string.C2)
                            bindingView.titleBar.rightTitle.visibility = View.VISIBLE
                        } else {
                            val newPattern = JsonUtils.gson.toJson(hitIndexList)
                            // A confirmed match saves the hash, login type and try count in the
                            // same way as mode 1, then closes.
                            if (newPattern == firstPattern) {
                                val md5 = HashUtils.md5(newPattern)
                                UserCache.saveFingerPassword(md5)
                                UserCache.saveLoginCounterType(2) //验证方式设为手势密码
                                UserCache.saveFingerPasswordWrongCount(5) //保存手势密码错误次数
                                ToastHelper.showWithIcon(
                                    CommonUtils.getString(this, R.string.vr),
                                    true,
                                    R.mipmap.I3
                                )
                                firstPattern = ""
                                finish()
                            } else {
                                // A mismatch keeps firstPattern and patternStep, so another
                                // drawing is compared with the same first pattern.
                                bindingView.patternLocker.setInError(true)
                                bindingView.patternLocker.freezeDuration = 1000

                                bindingView.patternIndicator.updateState(hitIndexList, true)
                                bindingView.primaryText.text =
                                    CommonUtils.getString(this, R.string.gv)
                                bindingView.primaryText.setTextColor(
                                    CommonUtils.getColor(
                                        this,
                                        R.color.ia
                                    )
                                )
                            }
                        }
                    }
                }


            }

        }

    }

    /**
     * Called on start, after a successful check or counter-password match, and from the redraw
     * action; each call throws away any half-entered pattern.
     */
    private fun updateViewForMode() {
        firstPattern = ""
        patternStep = 0
        // Restores the short freeze that error paths raise to 1000.
        bindingView.patternLocker.freezeDuration = 300
        when (mode) {
            1 -> {
                bindingView.patternLocker.setInError(false)
                bindingView.titleBar.title.text =
                    CommonUtils.getString(this, R.string.eo)
                bindingView.primaryText.setTextColor(
                    CommonUtils.getSkinColor(this, R.color.V3)
                )
                bindingView.primaryText.text =
                    CommonUtils.getString(this, R.string.I9)
                // The forgot-password action is hidden while setting a pattern and shown only in
                // mode 2.
                bindingView.secondaryText.visibility =
                    View.GONE
            }

            2 -> {
                bindingView.patternLocker.setInError(false)
                bindingView.titleBar.title.text = CommonUtils.getString(this, R.string.Mr)
                bindingView.primaryText.setTextColor(
                    CommonUtils.getSkinColor(
                        this,
                        R.color.V3
                    )
                )
                bindingView.primaryText.text =
                    CommonUtils.getString(this, R.string.hi)
                bindingView.secondaryText.visibility =
                    View.VISIBLE
            }


        }
        // The only place the listener is registered; registering again on every reset repeats the
        // same registration.
        bindingView.patternLocker.setOnPatternChangedListener(this)
    }

    override fun onStart(view: PatternLockerView) {
        // A new drawing starts with a blank indicator, clearing any error state from the last one.
        bindingView.patternIndicator.updateState(ArrayList(), false)
    }

    override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {
        // Mirrors each point as it is hit, always in the normal state; only onComplete marks the
        // indicator as an error.
        bindingView.patternIndicator.updateState(hitIndexList, false)
    }

    override fun onClear(view: PatternLockerView) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Lets the user skip verification through the counter password, whatever the try
            // count.
            R.id.wo -> {  //忘记密码
                authCounterWindow.showPopupWindow()
            }

            //重新设置手势
            R.id.Qf -> {
                bindingView.titleBar.rightTitle.visibility =
                    View.GONE
                // Resetting clears firstPattern, so back no longer asks for confirmation.
                updateViewForMode()
            }
        }

    }

    override fun onBackPressed() {
        // Only a stored first drawing triggers the confirmation; verification attempts alone never
        // do.
        if (firstPattern.isNotBlank()) {
            confirmWindow.showPopupWindow()
        } else super.onBackPressed()
    }

    override fun network(status: Int) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun themeChange(success: ThemeSuccess?) {
        // The color is updated only outside the error state, so a theme change does not replace
        // the error color while an error is shown.
        if (success != null && !bindingView.patternLocker.isInError)
            bindingView.primaryText.setTextColor(CommonUtils.getSkinColor(this, R.color.V3))
    }

}

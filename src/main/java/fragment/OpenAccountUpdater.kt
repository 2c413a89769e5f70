/*
 * Chooses what TradeFragment2's frameContainer shows from an account-opening result, taking the
 * first matching branch. A result code other than 1 shows the in-review view, with its login and
 * register buttons reporting clicks to the fragment. Status 1 or 5 shows the same view, but only
 * when retryCount is nonzero. Status 4 shows the failure view with the reasons in the app
 * language. Status 6 marks the user as opened and moves to trading. Any other status shows
 * openView.
 */
package fragment

import app.LanguageConfig
import app.UserCache
import bean.HttpResult
import bean.OpenAccountBean
import utils.AppLanguage

/**
 * 开户情况数据进行处理
 * @param result 开户数据处理返回结果
 */
fun TradeFragment2.OpenAccountUpdater(result: HttpResult<OpenAccountBean>) {
    // The result code is checked first, so status is read only when the code is 1. If data is null
    // with code 1, every status test is false and the else branch shows openView.
    when {
        result.code != 1 -> {
            applyLoginBackground(0)
            getBindView().frameContainer.removeAllViews()
            setLoading(false)
            getBindView().frameContainer.addView(viewOpenInReview.root)
            viewOpenInReview.btnLogin.setOnClickListener(this)
            viewOpenInReview.btnRegister.setOnClickListener(this)
            applyLoginBackground(0)
        }

        // 状态 1、5 显示登录提示页面
        result.data?.status == 1 || result.data?.status == 5 -> {
            // When retryCount is 0 this branch does nothing, so the container keeps its current
            // content and the loading state is left as it is.
            if(retryCount!=0){
                applyLoginBackground(0)
                getBindView().frameContainer.removeAllViews()
                setLoading(false)
                getBindView().frameContainer.addView(viewOpenInReview.root)
                viewOpenInReview.btnLogin.setOnClickListener(this)
                viewOpenInReview.btnRegister.setOnClickListener(this)
                applyLoginBackground(0)
            }
        }

        // 状态 4 显示失败原因
        result.data?.status == 4 -> {
            getBindView().frameContainer.removeAllViews()
            setLoading(false)
            getBindView().frameContainer.addView(viewOpenFail.root)

            // 重试按钮
            viewOpenFail.textView3.setOnClickListener { reloadData() }

            // Reasons from every failFlow entry are joined in order, each passed through
            // formatReasons first. A null failFlow leaves the text empty.
            val failReasons = StringBuilder()

            result.data?.failFlow?.forEach {
                // Chinese uses the zh-CN text, TC uses the tc text, and any other language falls
                // back to the en text.
                if (LanguageConfig.getLanguage() == AppLanguage.CHINESE.resolveCode()) {
                    failReasons.append(formatReasons(it.reason.`zh-CN`))
                } else if (LanguageConfig.getLanguage() == AppLanguage.TC.resolveCode()) {
                    failReasons.append(formatReasons(it.reason.tc))
                } else{
                    failReasons.append(formatReasons(it.reason.en))
                }
            }
            viewOpenFail.textView2.text=failReasons.toString()

            applyLoginBackground(0)
        }

        // 状态 6 记录已开户并进入交易
        result.data?.status == 6 -> {
            // The opened flag is stored before navigating, so it is already set when goToTrade
            // runs.
            UserCache.setOpen(true)
            goToTrade()
        }

        else ->{
            getBindView().frameContainer.removeAllViews()
            setLoading(false)
            getBindView().frameContainer.addView(openView.root)
            applyLoginBackground(0)
        }
    }
}

package app

import android.app.Application
import android.content.Context
import com.liulishuo.filedownloader.FileDownloader
import com.meldatro.BuildConfig
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import event.PushIntentEvent
import me.jessyan.autosize.AutoSize
import org.greenrobot.eventbus.EventBus
import skin.support.SkinCompatManager
import views.skinView.SkinViewInflater

/**
 * The application: the start-up that every screen relies on (storage, downloads, analytics and push
 * pre-init before the privacy consent; the rest of the SDK setup waits for AgreementHandler).
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Hawk.init(this).build()
        FileDownloader.setup(this)
        // Skins follow every activity; AutoSize scales each one to the 750-wide design.
        SkinCompatManager.withoutActivity(this).addInflater(SkinViewInflater())
        if (isAutoSizeEnabled()) AutoSize.init(this, 750f)
        // The layouts' refresh layouts hold no header; finishRefresh ends a pull only through one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        // Pre-init only: UMeng collects nothing until AgreementHandler submits the policy grant.
        UMConfigure.preInit(this, UMENG_APP_KEY, BuildConfig.BUILD_TYPE)
        // A tapped push notification is kept (Hawk PUSH_INTENT) and posted; MainActivity opens it.
        PushAgent.getInstance(this).setNotificationClickHandler(object : UmengNotificationClickHandler() {
            override fun handleMessage(context: Context, msg: UMessage) {
                val event = PushIntentEvent().apply {
                    unReadCount = 1
                    title = msg.title
                    content = msg.text
                    extra = PushIntentEvent.Extra(msg.extra?.get("link"))
                }
                UserCache.savePushIntent(event)
                EventBus.getDefault().post(event)
                super.handleMessage(context, msg)
            }
        })
    }

    companion object {
        private const val UMENG_APP_KEY = "UMENG_APP_KEY"

        @JvmStatic
        lateinit var instance: MyApplication
            private set

        @get:JvmName("appContextOf")
        @JvmStatic
        val appContext: Context
            get() = instance.applicationContext

        @JvmStatic
        fun getAppContext(): Context = appContext

        @JvmStatic
        fun getContext(): Context = appContext

        @JvmStatic
        fun context(): Context = appContext

        /** Screens scale their density to the 750-wide design (AutoSize). */
        @JvmStatic
        fun isAutoSizeEnabled(): Boolean = true
    }
}

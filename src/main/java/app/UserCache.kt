/*
 * Persists the logged-in user, the session token and per-user settings in Hawk key-value storage.
 * Most keys get the current user id appended, and getUserId reads the stored UserBean from Hawk on
 * every call, so a key points at whichever user is saved under USER_INFO at that moment. saveUser
 * writes the user record and, when one is present, its token. clearAccountCache deletes some
 * user-scoped keys, then the user record and the token. The private fields are written alongside
 * the stored values, but every getter reads from Hawk.
 */
package app

import bean.AssetBean
import bean.FilterTypeBean
import bean.OptionalsBean
import bean.UserBean
import com.orhanobut.hawk.Hawk
import event.PushIntentEvent
import utils.LogUtils

/**
 * 用户信息缓存
 */
object UserCache {

    // 当前登录用户
    private var currentUser: UserBean? = null

    // 是否已开户
    private var open = false

    // 是否已开通 Trs 帐户
    private var openTrs = false

    // 是否保存过 TradeId 标识
    private var saveTradeId = false

    /**
     * User-scoped keys are built by appending getUserId(), and Trs keys also add the trs account
     * id first. For example, user 42 gives "user_login_counter_type42".
     */
    private const val loginCounterTypeKey = "user_login_counter_type"
    private const val counterPasswordKey = "user_counter_password"

    private const val fingerPasswordKey = "user_finger_password"
    private const val fingerPasswordWrongCountKey = "user_finger_password_wrong_count"

    private const val trsCounterPasswordKey = "user_trs_counter_password"
    private const val useCounterFastLoginKey = "use_counter_fast_login"
    private const val checkTrsPwdKeyPrefix = "CHECK_TRS_ACCOUNT_PWD_"
    private const val setTrsPwdKeyPrefix = "SET_TRS_ACCOUNT_PWD_"

    // 用户信息
    private const val userInfoKey = "USER_INFO"

    private const val userTokenKey = "USER_TOKEN"

    // Trs 帐户的 Trs-Account-Token
    private const val trsAccountTokenKey = "Trs-Account-Token"

    // 用户资产帐户列表
    private const val userAccountKey = "USER_ACCOUNT"
    private const val showAmountKey = "USER_SHOW_AMOUNT"


    // 用户任务ID
    private const val taskIdKey = "USER_TASK_ID"
    private const val pushIntentKey = "PUSH_INTENT"

    private const val saveTradeIdKey = "isSaveTradeId"
    // 交易帐户ID
    private const val tradeIdKey = "tradeId"
    private const val trsTradeIdKey = "trsTradeId"

    // 交易帐户是否登录
    private const val loginTradeAccountKey = "isLoginTradeAccount"
    // Trs 交易帐户是否登录
    private const val loginTrsTradeAccountKey = "isLoginTrsTradeAccount"
    private const val showTradeAccountListKey = "showTradeAccountList"
    // 上次登录实盘的信息
    private const val lastTradeLoginInfoKey = "last_trade_login_info"

    // 窝轮筛选条件
    private const val warrantFilterKey = "user_warrant_filter"
    // 窝轮筛选总开关
    private const val warrantFilterSwitchKey = "user_warrant_filter_switch"

    // 自选股显示内容字段
    private const val optionShowFieldKey = "user_option_show_field"
    // 自选股显示样式
    private const val optionShowStyleKey = "user_option_show_style"
    // 自选股排序字段
    private const val optionSortFieldKey = "user_option_sort_field"
    // 自选股排序规则
    private const val optionSortKey = "user_option_sort"

    // 自选股
    private const val optionListKey = "user_option_list"

    // 个股/窝轮详情-五档/十档
    private const val detailQueueKey = "user_detail_queue"

    // 个股/窝轮详情-图表窗口期数
    private const val detailDwKey = "user_detail_dw"

    //分时还是日K
    private const val detailKlineStyleKey = "user_detail_kline_style"
    // 当前第几分时
    private const val detailKlineMinKey = "user_detail_kline_min"

    //K线柱体类型
    private const val detailKlineBarStyleKey = "user_detail_kline_bar_style"

    /**
     * Only saveOptionList assigns this; getOptionList reads from Hawk instead.
     */
    private var optionList: List<OptionalsBean> = mutableListOf()

    /**
     * Reads the flag from the stored user record, so it is false whenever no user is saved.
     */
    fun isOpen(): Boolean = getCurrentUser()?.isOpen ?: false
    @JvmStatic
    fun setOpen(value: Boolean) {
        open = value
        // The flag is written into the stored user via saveUser, which also stores the user's
        // token again if it is non-blank. With no stored user, only the field changes.
        getCurrentUser()?.let {
            it.isOpen = value
            saveUser(it)
        }
    }

    fun isOpenTrs(): Boolean = getCurrentUser()?.isOpenTrs ?: false
    fun setOpenTrs(value: Boolean) {
        openTrs = value
        getCurrentUser()?.let {
            it.isOpenTrs = value
            saveUser(it)
        }
    }

    /**
     * Key is the prefix plus the user id, for example "isSaveTradeId42". With no user saved, the
     * id is 0 and the key becomes "isSaveTradeId0".
     */
    fun isSaveTradeId(): Boolean = Hawk.get<Boolean>("$saveTradeIdKey${getUserId()}", false)
    fun saveSaveTradeId(value: Boolean) {
        saveTradeId = value
        Hawk.put("$saveTradeIdKey${getUserId()}", value)
    }

    @JvmStatic
    fun getTradeId(): String {
        return Hawk.get("$tradeIdKey${getUserId()}", "")
    }

    @JvmStatic
    fun saveTradeId(value: String) {
        Hawk.put("$tradeIdKey${getUserId()}", value)
    }

    @JvmStatic
    fun getTrsTradeId(): String {
        return Hawk.get("$trsTradeIdKey${getUserId()}", "")
    }

    @JvmStatic
    fun saveTrsTradeId(value: String) {
        Hawk.put("$trsTradeIdKey${getUserId()}", value)
    }

    /**
     * Login state depends only on the stored token, not on whether a user record exists.
     */
    fun isLoggedIn(): Boolean = getToken().isNotBlank()

    fun isCheckTradePass(): Boolean = getCurrentUser()?.isCheckTradePass ?: false
    @JvmStatic
    fun setCheckTradePass(value: Boolean) {
        getCurrentUser()?.let {
            it.isCheckTradePass = value
            saveUser(it)
        }
    }

    fun isSetTradePass(): Boolean = getCurrentUser()?.isSetTradePass ?: false
    @JvmStatic
    fun setSetTradePass(value: Boolean) {
        getCurrentUser()?.let {
            it.isSetTradePass = value
            saveUser(it)
        }
    }

    @JvmStatic
    fun isLoginTradeAccount(): Boolean = Hawk.get("$loginTradeAccountKey${getUserId()}", false)
    fun clearLoginTradeAccount() {
        Hawk.delete("$loginTradeAccountKey${getUserId()}")
    }
    @JvmStatic
    fun saveLoginTradeAccount(value: Boolean) {
        Hawk.put("$loginTradeAccountKey${getUserId()}", value)
    }
    @JvmStatic
    fun isLoginTrsTradeAccount(): Boolean = Hawk.get("$loginTrsTradeAccountKey${getUserId()}", false)
    fun clearLoginTrsTradeAccount() {
        Hawk.delete("$loginTrsTradeAccountKey${getUserId()}")
    }
    @JvmStatic
    fun saveLoginTrsTradeAccount(value: Boolean) {
        Hawk.put("$loginTrsTradeAccountKey${getUserId()}", value)
    }

    fun isShowTradeAccountList(): Boolean = Hawk.get("$showTradeAccountListKey${getUserId()}", false)
    @JvmStatic
    fun saveShowTradeAccountList(value: Boolean) {
        Hawk.put("$showTradeAccountListKey${getUserId()}", value)
    }

    @JvmStatic
    fun getLastTradeLoginInfo(): String = Hawk.get("$lastTradeLoginInfoKey${getUserId()}", "")
    @JvmStatic
    fun saveLastTradeLoginInfo(value: String) {
        Hawk.put("$lastTradeLoginInfoKey${getUserId()}", value)
    }

    fun getLoginCounterType(): Int = Hawk.get("$loginCounterTypeKey${getUserId()}", 0)
    fun saveLoginCounterType(type: Int) {
        Hawk.put("$loginCounterTypeKey${getUserId()}", type)
    }
    fun getCounterPassword(): String = Hawk.get("$counterPasswordKey${getUserId()}", "")
    fun saveCounterPassword(value: String) {
        Hawk.put("$counterPasswordKey${getUserId()}", value)
    }
    fun getFingerPassword(): String = Hawk.get("$fingerPasswordKey${getUserId()}", "")
    fun saveFingerPassword(value: String) {
        Hawk.put("$fingerPasswordKey${getUserId()}", value)
    }

    /**
     * Defaults to 5 when no count has been stored for this user.
     */
    fun getFingerPasswordWrongCount(): Int = Hawk.get("$fingerPasswordWrongCountKey${getUserId()}", 5)

    fun saveFingerPasswordWrongCount(count: Int) {
        Hawk.put("$fingerPasswordWrongCountKey${getUserId()}", count)
    }

    /**
     * Not user-scoped: one counter is shared by every user on the device.
     */
    fun getFastLoginCounter(): Int = Hawk.get("$useCounterFastLoginKey", 0)
    fun saveFastLoginCounter(count: Int) {
        Hawk.put("$useCounterFastLoginKey", count)
    }


    fun getDetailKlineStyle(): Int = Hawk.get("$detailKlineStyleKey${getUserId()}", 0)
    fun saveDetailKlineStyle(style: Int) {
        Hawk.put("$detailKlineStyleKey${getUserId()}", style)
    }
    /**
     * 分时 ->第一分时、第五分时、第十分时
     */
    fun getDetailKlineMin(): Int = Hawk.get("$detailKlineMinKey${getUserId()}", 0)
    fun saveDetailKlineMin(min: Int) {
        Hawk.put("$detailKlineMinKey${getUserId()}", min)
    }
    /**
     * Defaults to 10; the bar style below defaults to 3 and the queue to 10.
     */
    fun getDetailDw(): Int = Hawk.get("$detailDwKey${getUserId()}", 10)
    fun saveDetailDw(dw: Int) {
        Hawk.put("$detailDwKey${getUserId()}", dw)
    }

    fun getDetailKlineBarStyle(): Int = Hawk.get("$detailKlineBarStyleKey${getUserId()}", 3)
    fun saveDetailKlineBarStyle(style: Int) {
        Hawk.put("$detailKlineBarStyleKey${getUserId()}", style)
    }
    fun getDetailQueue(): Int = Hawk.get("$detailQueueKey${getUserId()}", 10)
    fun saveDetailQueue(queue: Int) {
        Hawk.put("$detailQueueKey${getUserId()}", queue)
    }

    /**
     * Returns the stored list or a new empty one. Edits to the returned list are only stored once
     * they are passed to saveOptionList.
     */
    fun getOptionList(): MutableList<OptionalsBean> {
        return Hawk.get("$optionListKey${getUserId()}", mutableListOf<OptionalsBean>())
    }
    fun saveOptionList(value: List<OptionalsBean>) {
        optionList = value
        Hawk.put("$optionListKey${getUserId()}", value)
    }

    @JvmStatic
    fun savePushIntent(event: PushIntentEvent) {
        // Only stored while a user record exists. The key is not user-scoped and is removed by
        // clearAccountCache.
        if (getCurrentUser() != null) {
            Hawk.put(pushIntentKey, event)
        }
    }
    fun getPushIntent(): PushIntentEvent {
        // Returns a freshly constructed PushIntentEvent when nothing is stored.
        return Hawk.get(pushIntentKey, PushIntentEvent())
    }

    fun getOptionShowField(): String {
        // Defaults to "gain" until the user picks a field.
        return Hawk.get("$optionShowFieldKey${getUserId()}", "gain")
    }
    fun saveOptionShowField(value: String) {
        Hawk.put("$optionShowFieldKey${getUserId()}", value)
    }

    fun getOptionShowStyle(): Int {
        return Hawk.get("$optionShowStyleKey${getUserId()}", 0)
    }
    fun saveOptionShowStyle(style: Int) {
        Hawk.put("$optionShowStyleKey${getUserId()}", style)
    }
    fun getOptionSortField(): String {
        return Hawk.get("$optionSortFieldKey${getUserId()}", "")
    }
    fun saveOptionSortField(value: String) {
        Hawk.put("$optionSortFieldKey${getUserId()}", value)
    }
    fun getOptionSort(): String {
        return Hawk.get("$optionSortKey${getUserId()}", "")
    }
    fun saveOptionSort(value: String) {
        Hawk.put("$optionSortKey${getUserId()}", value)
    }

    /**
     * Warrant filters and their switch use fixed keys, so they are shared across users and survive
     * clearAccountCache.
     */
    fun getWarrantFilters(): MutableList<FilterTypeBean> = Hawk.get(warrantFilterKey, mutableListOf<FilterTypeBean>())
    @JvmStatic
    fun saveWarrantFilters(data: MutableList<FilterTypeBean>) {
        Hawk.put(warrantFilterKey, data)
    }

    fun isWarrantFilterSwitch(): Boolean = Hawk.get(warrantFilterSwitchKey, false)
    @JvmStatic
    fun saveWarrantFilterSwitch(value: Boolean) {
        Hawk.put(warrantFilterSwitchKey, value)
    }

    fun getUserAccounts(): MutableList<AssetBean> {
        // Uses an empty list when the key is absent.
        return Hawk.get<MutableList<AssetBean>>("$userAccountKey${getUserId()}") ?: mutableListOf()
    }

    @JvmStatic
    fun saveUserAccounts(list: MutableList<AssetBean>) {
        Hawk.put("$userAccountKey${getUserId()}", list)
    }

    fun isShowAmount(): Boolean {
        // Amounts are shown by default (true) until saveShowAmount stores false.
        return Hawk.get("$showAmountKey${getUserId()}", true)
    }
    @JvmStatic
    fun saveShowAmount(value: Boolean) {
        Hawk.put("$showAmountKey${getUserId()}", value)
    }

    fun getCurrentUser(): UserBean? {
        // Reads the user from storage on each call. getUserId, and so every user-scoped key, goes
        // through this.
        return Hawk.get(userInfoKey)
    }

    /**
     * 执行登出操作
     */
    @JvmStatic
    fun clearAccountCache() {
        // These per-user deletes must run before USER_INFO is removed at the end; after that
        // getUserId returns 0 and the keys would end in 0. Keys not listed here, such as trade
        // ids, passwords and the option list, stay stored for the user.
        Hawk.delete(loginTradeAccountKey + getUserId())
        Hawk.delete(detailKlineMinKey + getUserId())
        Hawk.delete(detailQueueKey + getUserId())
        Hawk.delete(detailDwKey + getUserId())
        Hawk.delete(optionShowFieldKey + getUserId())
        Hawk.delete(showAmountKey + getUserId())
        Hawk.delete(userAccountKey + getUserId())

        Hawk.delete(taskIdKey)
        Hawk.delete(pushIntentKey)

        Hawk.delete(loginTrsTradeAccountKey + getUserId())
        Hawk.delete(userInfoKey)
        // Removing the token makes isLoggedIn return false.
        Hawk.delete(userTokenKey)
    }

    fun getToken(): String {
        return Hawk.get(userTokenKey, "")
    }

    /**
     * 保存Token
     */
    @JvmStatic
    fun saveToken(token: String) {
        // Logs the update and then overwrites the stored token.
        LogUtils.log("UserCache,=============>:token update success")
        Hawk.put(userTokenKey, token)
    }

    fun getTaskId(): String = Hawk.get(taskIdKey, "")

    @JvmStatic
    fun saveTaskId(id: String) {
        // Ignored when no user record is stored.
        if (getCurrentUser() != null) {
            Hawk.put(taskIdKey, id)
        }
    }

    /**
     * 登录 Trs 帐户后获取 Token 并在此保存
     */
    @JvmStatic
    fun saveTrsUserToken(trsAccountId: String, token: String) {
        LogUtils.log("UserCache,putTrsUserToken=============>:TRS_USER_TOKEN, trsAccountId=$trsAccountId")
        // Key is prefix + trsAccountId + userId, for example "Trs-Account-Token" + "A1" + 42 gives
        // "Trs-Account-TokenA142".
        Hawk.put("${trsAccountTokenKey}${trsAccountId}${getUserId()}", token)
    }

    @JvmStatic
    fun getTrsUserToken(trsAccountId: String): String {
        return Hawk.get("${trsAccountTokenKey}${trsAccountId}${getUserId()}", "")
    }

    @JvmStatic
    fun getUserSummaryMap(): HashMap<String, String>? {
        // Returns null with no stored user. Otherwise "name" falls back to "unknown" and "tel" to
        // "" when those fields are null.
        return getCurrentUser()?.let {
            val userMap = hashMapOf<String, String>()
            userMap["name"] = it.nickname ?: "unknown"
            userMap["tel"] = it.account ?: ""
            userMap
        }
    }

    @JvmStatic
    fun isTrsAccountPwdSet(trsAccountId: String): Boolean = Hawk.get("${setTrsPwdKeyPrefix}${trsAccountId}${getUserId()}", false)

    @JvmStatic
    fun saveTrsAccountPwdSet(trsAccountId: String, set: Boolean) {
        // Like the check flag below, this is written only while a user record is stored.
        if (getCurrentUser() != null) {
            Hawk.put("${setTrsPwdKeyPrefix}${trsAccountId}${getUserId()}", set)
        }
    }

    @JvmStatic
    fun isTrsAccountPwdChecked(trsAccountId: String): Boolean = Hawk.get("${checkTrsPwdKeyPrefix}${trsAccountId}${getUserId()}", false)

    @JvmStatic
    fun saveTrsAccountPwdCheck(trsAccountId: String, check: Boolean) {
        if (getCurrentUser() != null) {
            Hawk.put("${checkTrsPwdKeyPrefix}${trsAccountId}${getUserId()}", check)
        }
    }

    // 港股用户等级
    fun getHkLevel(): Int {
        // Returns -1 when the user, its level, or the HK entry is missing; the US level works the
        // same way.
        return getCurrentUser()?.level?.HK?.level ?: -1
    }

    // 美股用户等级
    fun getUsLevel(): Int {
        return getCurrentUser()?.level?.US?.level ?: -1
    }

    // A股用户等级
    fun getCnLevel(): Int {
        // Unlike HK and US, the CN level defaults to 1 when missing.
        return getCurrentUser()?.level?.CN?.level ?: 1
    }

    // 获取用户所在国区
    fun getCountryCode(): String {
        return getCurrentUser()?.countryCode ?: ""
    }

    // 获取用户帐号
    fun getAccount(): String {
        return getCurrentUser()?.account ?: ""
    }

    /**
     * Returns 0 when no user is stored, so user-scoped reads and writes made before login or after
     * logout all share the id-0 keys.
     */
    fun getUserId(): Int = getCurrentUser()?.id ?: 0

    fun getDeviceToken(): String {
        // Device-wide key that this object only reads.
        return Hawk.get("deviceToken", "")
    }

    /**
     * 获取登录TRS实盘密码
     */
    @JvmStatic
    fun getTrsCounterPassword (trsAccountId: String): String {
        // Same key scheme as the Trs token; returns "" when unset.
        return Hawk.get<String>("$trsCounterPasswordKey${trsAccountId}${getUserId()}", "")
    }

    /**
     * 保存TRS实盘密码
     */
    @JvmStatic
    fun saveTrsCounterPassword (trsAccountId: String, counterPassword: String){
        Hawk.put("$trsCounterPasswordKey${trsAccountId}${getUserId()}", counterPassword)
    }

    /**
     * 保存用户，并持久化到本地单独缓存中
     */
    fun saveUser(user: UserBean?) {
        // Updates the in-memory field before persisting.
        currentUser = user
        // Only a non-blank token replaces the stored one. Saving a user whose token is null or
        // blank keeps the earlier token, so isLoggedIn is unchanged.
        if (user?.token.isNullOrBlank().not()) {
            saveToken(user?.token ?: "")
        }
        // Written last, so later getCurrentUser and getUserId calls, and every user-scoped key,
        // follow this user.
        Hawk.put(userInfoKey, user)
    }
}

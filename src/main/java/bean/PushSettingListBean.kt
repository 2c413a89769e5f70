package bean

/**
 * PushSetting对象
 */
data class PushSettingListBean(
    var key: String?,
    var value: List<PushSettingBean>?
)

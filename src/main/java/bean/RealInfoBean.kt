/*
 * Carries account identity and contact details for one id; equals, hashCode and copy use only id,
 * because the other properties live in the class body. The personal fields have private setters
 * and start null, while the three status flags stay publicly writable and start at zero.
 */
package bean

data class RealInfoBean(
        val id: String) {

    var accountId: String? = null
        private set

    var bankCode: String? = null
        private set

    var birthday: String? = null
        private set

    var city: String? = null
        private set

    var country: String? = null
        private set

    var countryCode: String? = null
        private set

    var detailAddress: String? = null
        private set

    var district: String? = null
        private set

    var email: String? = null
        private set

    var englishName: String? = null
        private set

    var idCard: String? = null
        private set

    var mobile: String? = null
        private set

    var province: String? = null
        private set

    var realName: String? = null
        private set

    var sex: String? = null
        private set

    var userId: String? = null
        private set

    var tip: String? = null
        private set

    //注销成功 0:失败 1:成功
    var destroyStatus: Int = 0

    //注销状态 0:正常 1:注销中
    var destroyOpen: Int = 0

    //是否需要补充资料 0:否 1:是
    var needSupplement: Int = 0

}

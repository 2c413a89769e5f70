/*
 * Holds app-wide constants in one singleton, grouped into nested objects: timeouts, service and
 * crypto key strings, status and error codes, request and preference key names, action and market
 * codes, and web page paths. There are no methods and no required call order; other code reads
 * these members directly. Every member is a const val, which Kotlin inlines into each call site at
 * compile time, except ParamKeys.etfFlag. That one is a mutable var and the only shared state here
 * that can change while the app runs.
 */
package app

/**
 * 應用共用常量
 */
object ApiService {
    
    /**
     * 時間相關常量
     */
    object TimeConfig {
        /**
         * All four are Long literals, so they can be passed where a Long is expected without
         * conversion. By size the order is short 3000 < medium 5000 < long 25000, which differs
         * from the declaration order; long is five times medium.
         */
        const val shortTimeout = 3000L
        const val longTimeout = 25000L
        const val mediumTimeout = 5000L
        /**
         * The unit of these values is not stated here. As a worked number, waiting retryInterval
         * before each of ErrorCodes.maxRetries attempts adds 6 × 100 = 600 of those units.
         */
        const val retryInterval = 100L
    }
    
    /**
     * 第三方服務密鑰
     */
    object ServiceKeys {
        const val primaryKey = "YOUR_PRIMARY_KEY"
        const val secondaryKey = "YOUR_SECONDARY_KEY"
        const val appKey = "YOUR_APP_KEY"
    }
    
    /**
     * 加密配置
     */
    object CryptoConfig {
        /**
         * Being a compile-time constant, this flag is folded into callers when they are compiled,
         * so changing it needs a rebuild and it cannot be toggled at runtime.
         */
        const val enabled = true
        
        // 加密密鑰配置
        const val publicKey = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA0HtMzMU3OXnLDH9Og7zh\nlUzhGjSt8SjhdY8KPa9XY8I2AJVBOojz+mmwa+7ITRowqeT1OLskN5zWxTuRebUm\nSUAKnWzMOfd1Vv/y6NzWCG1Q4etyWKWrD7+Up/SJf/WTu8YjHRsI+vcv3u0aHn3q\nw1Wocn6b3++rdsKI//oc84h4Ow5zTDh4MQlz1mYa6Kb200DT8P6PoDLgsTaKBXQ9\ngfVU1fkXGFJG/BRMtLRA+jVDdVSGPv/Y3YBygjhQgU5OLWtevH2avWnUBE885mri\nKAWQQ3psEhnRFELSgw5UgPPCrjoRoiLqg3mshvZcLVAOG/uERr/nGqPPTAYwfi3P\nnTb5XGdQV67MB16+yDOvxRJeWNN69fDrcIFLXh3qSlEahu3+za6doAMY+CcnNa8d\nTAWP+PqZ87wKLdtBk+ENypLq4hA6cqF9x425nd+2iJNEgimQRoj+Lg47p1BWWewl\nHnpAG6TsDrWy2xnXrKxGWcI/sfQNNoKaiXx7KW/ScpIeOBjgBQEXygzZg/9RPHMa\njLVa7trC7q2CY4e4MukYEMvRu9aCnABoImT0QGH2SypVq7NJ7yFhjQVKpmYm4fAh\nVDvdEpsXy9nBDakq0udvAo4IGSGz7wyBscr9PWs+Y5TN2+5F3p16eAfL6aFSDcnx\n4OC87cOvc5wnC5qyVzu3WL0CAwEAAQ=="
        const val privateKey = "YOUR_RSA_PRIVATE_KEY"
        /**
         * Each public key literal contains \n escapes, so the stored value holds real line breaks.
         * java.util.Base64.getDecoder() rejects those breaks, while getMimeDecoder() skips them.
         */
        const val publicKeyBackup = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ=="
        const val privateKeyBackup = "YOUR_RSA_PRIVATE_KEY_BACKUP"
        const val checksum = "YOUR_CHECKSUM"
    }
    
    /**
     * 狀態碼配置
     */
    object StatusCodes {
        /**
         * Only these three values are defined, so an equality check against okCode matches exactly
         * 200 and no other value in the 2xx range.
         */
        const val okCode: Int = 200
        const val redirectCode: Int = 300
        const val badRequestCode: Int = 400
    }
    
    /**
     * 錯誤碼配置
     */
    object ErrorCodes {
        /**
         * successCode is 1, not 200 like StatusCodes.okCode, so the two groups are separate code
         * sets and their values are not interchangeable.
         */
        const val successCode: Int = 1
        const val unauthorizedCode: Int = 401
        const val paymentRequiredCode: Int = 402
        const val sessionExpiredCode: Int = 1100201
        /**
         * This retry limit sits with the error codes, while its spacing, retryInterval, is kept in
         * TimeConfig.
         */
        const val maxRetries = 6
    }
    
    /**
     * 參數鍵名配置
     */
    object RequestParams {
        /**
         * Several values here (type, entry, mobile, captcha, url) repeat strings that ParamKeys
         * defines again. They are separate constants, so editing one copy leaves the other
         * unchanged.
         */
        const val phone = "phone"
        const val present = "present"
        const val quhao = "quhao"
        const val album = "album"
        const val symbol = "symbol"
        const val selectedImage = "selectedImage"
        const val selectImageNum = "select_image_num"
        const val isAddFilter = "isAddFilter"
        const val title = "title"
        const val tab = "tab"
        const val type = "type"
        const val entry = "entry"
        const val mobile = "mobile"
        const val captcha = "captcha"
        const val url = "url"
    }
    
    /**
     * 密碼相關常量
     */
    object PasswordParams {
        /**
         * account, password, oldPwd and newPwd are also defined with identical strings in
         * ParamKeys; the two sets must be kept in step by hand.
         */
        const val account = "account"
        const val password = "password"
        const val oldPwd = "oldPwd"
        const val newPwd = "newPwd"
    }
    
    /**
     * 動作和市場代碼常量
     */
    object ActionMarketCodes {
        // Action codes
        const val mobileLoginAction = "mobileLogin"
        const val changePwdAction = "changePwd"
        const val resetPwdAction = "resetPwd"
        const val forgetPwdAction = "forgetPwd"
        const val registerAction = "register"
        const val changeCounterInfoAction = "changeCounterInfo"
        const val destroySubmitAction = "destroySubmit"
        const val tradeLoginAction = "tradeLogin"
        const val setTradePwdAction = "setTradePwd"
        
        // Market codes
        const val usMarket = "US"
        /**
         * HKEX and HK are distinct strings, so an exact comparison treats them as different
         * markets.
         */
        const val hkexMarket = "HKEX"
        const val hkMarket = "HK"
        const val cnMarket = "CN"
        /**
         * This literal equals szseMarket, sseMarket and cnMarket joined by commas in that order.
         * It is written out rather than built from them, so renaming one of those codes does not
         * update it.
         */
        const val szseSseCnMarkets = "SZSE,SSE,CN"
        const val szseMarket = "SZSE"
        const val sseMarket = "SSE"
        
        // Platform codes
        const val androidPlatform = "Android"
    }
    
    /**
     * Web路徑常量
     */
    object WebUrls {
        const val defaultCode: Int = 10001
        const val openWapIndexPath: String = "/open_wap/index.html"
        
        /**
         * Everything after # is a URL fragment, which browsers do not send in the HTTP request.
         * The server sees only /app_page/, and the route after # is resolved in the page itself.
         */
        const val myMarketPath: String = "/app_page/#/dashboard/myMarket"
        const val simulationMatchListPath: String = "/app_page/#/dashboard/simulation/matchList"
        const val simulationMatchHistoryPath: String = "/app_page/#/dashboard/simulation/matchHistory"
        const val historicalFeedbackPath: String = "/app_page/#/dashboard/historicalFeedback"
        const val feedbackPath: String = "/app_page/#/dashboard/feedback"
        const val withdrawPath: String = "/app_page/#/dashboard/withdraw"
        const val chargeRecordPath: String = "/app_page/#/dashboard/chargeRecord"
        const val exchangePath: String = "/app_page/#/dashboard/exchange"
        const val exchangeRecordPath: String = "/app_page/#/dashboard/exchangeRecord"
        const val basicInformationPath: String = "/app_page/#/dashboard/basicInformation"
        const val filledInfoPath: String = "/app_page/#/dashboard/filledInfo"
        const val dayNewsPath: String = "/app_page/#/dashboard/dayNews"
        const val livePath: String = "/app_page/#/dashboard/live/live"
        const val activityCenterPath: String = "/app_page/#/dashboard/activityCenter"
        const val transferPath: String = "/app_page/#/dashboard/transfer"
        const val fundsTransferPath: String = "/app_page/#/dashboard/fundsTransfer"
        const val fundsTransferRecordPath: String = "/app_page/#/dashboard/fundsTransferRecord"
        const val transferRecordPath: String = "/app_page/#/dashboard/transfer/record"
        /**
         * These paths lack the /app_page/# prefix used above. Joining them to the same base
         * therefore produces a server path rather than an in-page route.
         */
        const val trsDescPath: String = "/dashboard/trsDesc"
        const val contractPath: String = "/dashboard/contract"
        const val dashboardWithdrawPath: String = "/dashboard/withdraw"
        const val emptyPath: String = ""
        const val statementAccountPath: String = "/dashboard/statementAccount"
        /**
         * The path ends in an open query parameter, and the account value is appended directly.
         * For example, appending 123 gives /dashboard/limitApplication?account=123. Values with
         * reserved characters need URL encoding first.
         */
        const val limitApplicationPath: String = "/dashboard/limitApplication?account="
        const val interestPath: String = "/dashboard/interest"
        const val withdrawRecordPath: String = "/dashboard/withdraw/record"
        const val limitApplicationRecordPath: String = "/dashboard/limitApplicationRecord"
        
        /**
         * The explain paths differ only in the pageId query value. A new page of that kind is one
         * more constant with a different id.
         */
        const val explainPage3Path: String = "/app_page/#/dashboard/explain?pageId=3"
        /**
         * This value is fragment-only and ends with token=. It is meant to be appended to a page
         * URL, followed by the token value.
         */
        const val trsIndexPath: String = "#/trsIndex?token="
        const val explainPage6Path: String = "/app_page/#/dashboard/explain?pageId=6"
        const val explainPage7Path: String = "/app_page/#/dashboard/explain?pageId=7"
        const val explainPage9Path: String = "/app_page/#/dashboard/explain?pageId=9"
        const val explainPage10Path: String = "/app_page/#/dashboard/explain?pageId=10"
        /**
         * Kept as text, this pageId is far above the Int maximum of 2,147,483,647 but fits in a
         * Long. Any code that parses it as a number must use Long.
         */
        const val explainPageBigIdPath: String = "/app_page/#/dashboard/explain?pageId=486852271226662913"
        const val explainPage11Path: String = "/app_page/#/dashboard/explain?pageId=11"
        const val explainPage13Path: String = "/app_page/#/dashboard/explain?pageId=13"
        const val explainPage14Path: String = "/app_page/#/dashboard/explain?pageId=14"
        const val explainPageLongIdPath: String = "/app_page/#/dashboard/explain?pageId=461096399421366273"
        const val downloadPath: String = "/app_page/#/dashboard/download"
        const val questionHelpPath: String = "/app_page/#/dashboard/questionHelp"
        /**
         * These two use the /static/# prefix instead of /app_page/#, so they resolve under a
         * different base path.
         */
        const val financeSummaryPath: String = "/static/#/dashboard/finance/summary"
        const val companyProfilePath: String = "/static/#/dashboard/company/profile"
        const val quoteHistoryPath: String = "/app_page/#/dashboard/quoteHistory"
        const val explainPage38Path: String = "/app_page/#/dashboard/explain?pageId=38"
        const val integralCenterPath: String = "/app_page/#/dashboard/integral/integralCenter"
        const val invitationPagePath: String = "/app_page/#/dashboard/integral/invitationPage"
        const val explainPage33Path: String = "/app_page/#/dashboard/explain?pageId=33"
        const val profitSharePath: String = "/app_page/#/dashboard/simulation/profitShare"
        const val logoffTipsPath: String = "/app_page/#/dashboard/logoff/logoffTips"
        const val bankCardListPath: String = "/app_page/#/dashboard/bankCard/bankCardList"
        const val selectCurrencyPath: String = "/app_page/#/dashboard/payment/selectCurrency"
    }
    
    /**
     * 鍵名常量
     */
    object PreferenceKeys {
        /**
         * If these strings serve as keys for stored values, changing one stops reads from finding
         * data saved under the old string.
         */
        const val isDelSubscribe = "isDelSubscribe"
        const val deviceToken = "deviceToken"
        const val isOptionShow = "isOptionShow"
        const val isDetailsShow = "isDetailsShow"
        /**
         * The value is upper-case IPOTIME, unlike the property name. Key lookups are
         * case-sensitive, so the value must stay exactly as written.
         */
        const val ipoTime = "IPOTIME"
        const val checkZnxg = "checkZnxg"
        const val checkIPO = "checkIPO"
        const val loginMobile = "loginMobile"
        const val advList = "advList"
        const val agreementUpdateTime = "agreementUpdateTime"
    }
    
    /**
     * 參數鍵名常量
     */
    object ParamKeys {
        /**
         * Names and values match for most entries here. etfFlag is the exception: being a var on a
         * singleton, one assignment changes the key for every later reader. Its reads are not
         * inlined, and it cannot appear in annotations or other constant expressions. Java code
         * reaches it through ApiService.ParamKeys.INSTANCE.getEtfFlag(), while the const members
         * are plain static fields.
         */
        const val key = "key"
        const val captcha = "captcha"
        const val sort = "sort"
        const val reNewPwd = "reNewPwd"
        const val putSort = "putSort"
        const val newPwd = "newPwd"
        const val plateType = "plateType"
        const val type = "type"
        const val code = "code"
        const val entry = "entry"
        const val extends = "extends"
        const val index = "index"
        const val right = "right"
        const val period = "period"
        const val startDate = "startDate"
        const val order = "order"
        const val endDate = "endDate"
        const val oldPwd = "oldPwd"
        const val startTime = "startTime"
        const val mold = "mold"
        const val endTime = "endTime"
        const val checkTrade = "checkTrade"
        const val orderId = "orderId"
        const val page = "page"
        const val positionsId = "positionsId"
        const val status = "status"
        const val name = "name"
        const val platform = "platform"
        const val avatar = "avatar"
        const val instrument = "instrument"
        const val rankType = "rankType"
        const val instruments = "instruments"
        const val url = "url"
        const val assetId = "assetId"
        /**
         * class is a Kotlin keyword, so this property needs backticks both here and at every
         * Kotlin use site, as ParamKeys.`class`.
         */
        const val `class` = "class"
        const val isPreferred = "isPreferred"
        const val plate = "plate"
        const val isSimulate = "isSimulate"
        const val financeMultiple = "financeMultiple"
        const val accountId = "accountId"
        const val financeRatio = "financeRatio"
        const val newPass = "newPass"
        const val tradeNum = "tradeNum"
        const val oldPass = "oldPass"
        const val tradeType = "tradeType"
        const val email = "email"
        const val direction = "direction"
        const val greyFlag = "greyFlag"
        const val priceType = "priceType"
        const val ignoreDestroy = "ignoreDestroy"
        const val tradeCash = "tradeCash"
        const val token = "token"
        const val isFinance = "isFinance"
        // 可在運行時修改
        var etfFlag = "isETF"
        const val warnId = "warnId"
        const val expireType = "expireType"
        const val marketType = "marketType"
        const val marketTypes = "marketTypes"
        const val from = "from"
        const val expireDate = "expireDate"
        const val format = "format"
        const val to = "to"
        const val tradePrice = "tradePrice"
        const val position = "position"
        const val plateId = "plateId"
        const val preferIds = "preferIds"
        const val symbols = "symbols"
        const val tradeFreeze = "tradeFreeze"
        const val types = "types"
        const val close = "close"
        const val dealNum = "dealNum"
        const val depth = "depth"
        const val symbol = "symbol"
        const val amendPrice = "amendPrice"
        const val lotSize = "lotSize"
        const val bean = "bean"
        const val amendNum = "amendNum"
        const val markets = "markets"
        const val action = "action"
        const val isGuide = "isGuide"
        const val securityTypes = "securityTypes"
        const val countryCode = "countryCode"
        const val field = "field"
        const val channel = "channel"
        const val tradePassword = "tradePassword"
        const val targetHigh = "targetHigh"
        const val menuGroup = "menuGroup"
        const val market = "market"
        const val targetLow = "targetLow"
        const val outsideRth = "outsideRth"
        const val isChangeNum = "isChangeNum"
        const val dayGain = "dayGain"
        /**
         * Unlike the camelCase values around them, a few values (trs_fragment_page,
         * trade_fragment_page, web_dped_search, password_login) are snake_case. The strings are
         * matched exactly, so their spelling and case must stay as written.
         */
        const val trsFragmentPage = "trs_fragment_page"
        const val isColse = "isColse"
        const val dayDecline = "dayDecline"
        const val tradeFragmentPage = "trade_fragment_page"
        const val colse = "colse"
        const val isWarn = "isWarn"
        const val webDpedSearch = "web_dped_search"
        const val isGd = "isGd"
        const val account = "account"
        const val passwordLogin = "password_login"
        const val password = "password"
        const val amount = "amount"
        const val repassword = "repassword"
        const val securityType = "securityType"
        const val inviteCode = "inviteCode"
        const val precision = "precision"
        const val mobile = "mobile"
        const val pageSize = "pageSize"
        const val event = "event"
        const val currency = "currency"
        const val ssid = "ssid"
        const val title = "title"
        const val id = "id"
        const val content = "content"
        const val sex = "sex"
        const val keyword = "keyword"
        const val nickname = "nickname"
    }
    
}

package bean

/** The app settings handed to web pages: language code, theme and rise/fall colour scheme. */
data class ConfigResp(val language: String, val theme: Int, val upDown: Int)

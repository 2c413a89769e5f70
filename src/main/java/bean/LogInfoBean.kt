package bean

import java.io.File

/** A log file in the log list; isSelect marks the one picked for upload. */
class LogInfoBean(val file: File) : SelectBean()

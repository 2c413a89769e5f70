package bean

/** Reply to a file upload: the url of each stored file, in upload order. */
data class UploadsBean(val url: List<String?>?)

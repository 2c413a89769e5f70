package bean

/** A picked video's size in pixels and bit rate, read before it is compressed. */
class VideoInfoBean {
    var originWidth: Int = 0
    var originHeight: Int = 0
    var bitrate: Int = 0
}

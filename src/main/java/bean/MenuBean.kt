/*
 * Menu entry whose key, name and resource id are set from the constructor arguments.
 */
package bean

class MenuBean(key: String?, name: String?, resId: Int) {
    var resId: Int
    var key: String? = null
    var name: String? = null
    /**
     * Like type and icon, this can be read outside MenuBean but set only inside it.
     */
    var url: String? = null
        private set
    var type = 0
        private set
    var icon: String? = null
        private set

    init {
        this.key = key
        this.name = name
        this.resId = resId
    }
}

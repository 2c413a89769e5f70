/*
 * Mutable key-value record where each constructor sets only some fields and leaves the rest at
 * their defaults.
 */
package bean

class KeyValueBean {
    var id: Int = 0
    var key: String? = null
    var value: String? = null
    var gain:Double = 0.0
    var values : Array<String>? = null

    /**
     * Here gain stays 0.0 and values stays null.
     */
    constructor(id: Int, key: String, value: String) {
        this.id = id
        this.key = key
        this.value = value
    }

    constructor(id:Int,key:String,value: String?, gain: Double){
        this.id = id
        this.key = key
        this.value = value
        this.gain = gain
    }

    /**
     * Sets values in place of value, so value stays null and gain stays 0.0.
     */
    constructor(id:Int,key:String,values : Array<String>?){
        this.id = id
        this.key = key
        this.values = values
    }
}

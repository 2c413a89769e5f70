/*
 * Sets up one lazily built Gson for the app and a separate org.json helper that turns JSON text
 * into a map. The Gson setup registers three adapters: HashMap fields keep raw JsonElement values,
 * Int values that cannot be read become -1, and String values of null become an empty string.
 * parseJsonToMap does not use that Gson instance. It logs any failure and returns null.
 */
package utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Type

object JsonUtils {

    // 预配置的单例Gson实例
    val gson: Gson by lazy {
        GsonBuilder().apply {
            //注册转换器，可以对Json字符串里面的基本数据类型进行自定义处理
            // deserializes a JSON object into a HashMap of its entries
            registerTypeAdapter(HashMap::class.java, JsonDeserializer { json: JsonElement, type: Type?, context: JsonDeserializationContext? ->
                val map = HashMap<String, JsonElement>()
                // asJsonObject throws when the element is an array or a primitive, so a HashMap
                // field holding a JSON array fails to deserialize.
                val set = json.asJsonObject.entrySet()
                for (entry in set) {
                    val name = entry.key
                    val value: JsonElement = entry.value
                    // Values are kept as JsonElement and not converted, so {"a":1} gives a ->
                    // JsonPrimitive 1, and callers convert each entry themselves.
                    map[name] = value
                }
                map
            })
            registerTypeAdapter(Int::class.java, SafeIntAdapter())
            registerTypeAdapter(String::class.java, SafeStringAdapter())
        }.create()
    }

    fun parseJsonToMap(json: String?): Map<String, Any>? {
        // Blank input returns null before any parsing, just as a parse failure does, so callers
        // cannot tell these two cases apart.
        if (json.isNullOrBlank()) return null
        return try {
            // JSONObject throws a JSONException for text that is not a JSON object, such as "[1]",
            // and the catch below turns that into null.
            val jsonObject = JSONObject(json)
            val keys = jsonObject.keys()
            val map: MutableMap<String, Any> = HashMap()
            while (keys.hasNext()) {
                val key = keys.next()
                // Values keep their org.json types: nested objects stay JSONObject, arrays stay
                // JSONArray, and a JSON null becomes JSONObject.NULL, not a Kotlin null.
                val value = jsonObject[key]
                map[key] = value
            }
            map
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            null
        }
    }

    class SafeIntAdapter : TypeAdapter<Int>() {
        @Throws(IOException::class)
        override fun write(out: JsonWriter?, value: Int?) {
            // The number is written as a string, so 5 is output as "5" in quotes, and a null Int
            // is written as JSON null.
            out?.value(value?.toString())
        }

        // unparsable numbers are read as -1
        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): Int {
            // These peeks are needed because nextString throws IllegalStateException on null and
            // boolean tokens, and the catch below only handles NumberFormatException.
            if (jsonReader.peek() == JsonToken.NULL) { jsonReader.nextNull(); return -1 }
            if (jsonReader.peek() == JsonToken.BOOLEAN) { jsonReader.nextBoolean(); return -1 }
            return try {
                // Accepts both 12 and "12"; "1.5" or "3000000000" fail toInt and give -1, and a
                // JSON null or boolean is consumed and gives -1 as well.
                jsonReader.nextString().toInt()
            } catch (e: NumberFormatException) {
                -1
            }
        }
    }

    class SafeStringAdapter : TypeAdapter<String>() {
        @Throws(IOException::class)
        override fun write(out: JsonWriter?, value: String?) {
            out?.value(value)
        }

        // JSON null is read as an empty string
        @Throws(IOException::class)
        override fun read(reader: JsonReader?): String {
            // When reader is null, both calls are skipped and the method returns "". nextString
            // also reads numbers as their text, so 12 becomes "12".
            if (reader?.peek() == JsonToken.NULL) {
                reader?.nextNull()
                return ""
            }
            val value: String? = reader?.nextString()
            return value ?: ""
        }
    }
}

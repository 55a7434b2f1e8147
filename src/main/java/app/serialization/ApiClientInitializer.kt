package app.serialization

import com.google.gson.Gson

/**
 * The Gson instance the app storage uses to keep objects as JSON text. Note the argument order of
 * fromJson: the class comes first.
 */
class ApiClientInitializer {

    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(type: Class<T>, json: String): T = gson.fromJson(json, type)
}

/*
 * Keeps preferences in one private file. put and get dispatch on runtime type: Int and Boolean are
 * stored natively, and anything else is stored as a string. Objects are saved as Base64 text of
 * their Java serialization.
 */
package com.dorrivex.baselibrary.validation

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.blankj.utilcode.util.Utils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** The app's preferences: plain values typed by their default, objects Java-serialized as Base64. */
object SPUtil {
    private const val FIRST_LAUNCH = "first_launch"

    private val sp: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        // Anything other than Int or Boolean is stored via toString. A null value becomes the text
        // "null" and a Long is stored as text, so read these back with a String default.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background, but a get right after it already sees the new
        // value.
        editor.apply()
    }

    /** The stored value, read as the type of the default. */
    fun get(key: String, default: Any?): Any? = when (default) {
        is Int -> sp.getInt(key, default)
        is Boolean -> sp.getBoolean(key, default)
        else -> sp.getString(key, default as String?)
    }

    fun getData(key: String, default: Any?): Any? = get(key, default)

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }

    fun saveObject(key: String, obj: Serializable?) {
        // Saving null removes the key, so readObject then returns null.
        if (obj == null) return remove(key)
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(obj) }
        put(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
    }

    /** The object saved under key, or null when there is none. */
    fun readObject(key: String): Any? {
        val text = sp.getString(key, null) ?: return null
        // Decodes with the same NO_WRAP flag that saveObject used.
        return ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use { it.readObject() }
    }

    fun setFirstLaunch(first: Boolean) {
        put(FIRST_LAUNCH, first)
    }

    /**
     * Returns true until setFirstLaunch stores a value.
     */
    fun isFirstLaunch(): Boolean = sp.getBoolean(FIRST_LAUNCH, true)
}

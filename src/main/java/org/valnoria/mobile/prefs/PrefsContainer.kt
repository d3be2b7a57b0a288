/*
 * Backs properties with one SharedPreferences file, opened lazily from PrefsManager's context, so
 * PrefsManager.init must run before the first read or write. Each delegate rebuilds its key on
 * every access, reads or writes the file, and mirrors the value into an optional MutableStateFlow.
 * That flow is seeded only on a property's first read and is updated on writes through the
 * delegate. Collectors therefore see the stored value only once something has read the property.
 */
package org.valnoria.mobile.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.util.EncryptUtil

/**
 * A set of preferences stored in the SharedPreferences file name; subclasses declare them as
 * properties delegated to SharedPref, EncryptSharedPref or NullableStringPref. A property is
 * stored under key, or under its own name when key is null.
 */
abstract class PrefsContainer(val name: String) {
    /**
     * Opened on first use, so a container may be constructed before PrefsManager.init as long as
     * no property is touched until then.
     */
    val preferenceManager: SharedPreferences by lazy {
        PrefsManager.context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    private val encryptUtil by lazy { EncryptUtil() }

    /**
     * Removes every preference of this container, then calls onCleared.
     */
    fun clear() {
        // apply() clears the in-memory copy at once and writes to disk in the background, so reads
        // right after this already see defaults.
        preferenceManager.edit().clear().apply()
        // Clearing doesn't reset the delegates' initialized flags, so their flows keep old values
        // unless onCleared sets them.
        onCleared()
    }

    /**
     * Called after clear(); subclasses reseed their flows from the now-default values here.
     */
    open fun onCleared() {
    }

    /**
     * A preference of type T (Boolean, Int, Long, Float, String, or any type through transformer);
     * liveData is kept equal to the value, and liveDataOnChange and setChanged are called with each
     * value set.
     */
    @Suppress("UNCHECKED_CAST")
    inner class SharedPref<T>(
        private val default: T,
        private val key: String? = null,
        private val transformer: PreferenceTransformer<T>? = null,
        private val liveData: MutableStateFlow<T>? = null,
        private val liveDataOnChange: ((T) -> Unit)? = null,
        private val setChanged: ((T) -> Unit)? = null,
    ) : ReadWriteProperty<Any, T> {
        private var initialized = false

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val name = key ?: property.name
            // The typed read follows default's runtime type, so the key must have been written
            // with that type; a default of any other type, or null, is read as a string and cast.
            val value: T = when {
                // Checked first, so an absent key gives default without any typed read or decode
                // call.
                !preferenceManager.contains(name) -> default
                // A string that the transformer decodes to null also falls back to default.
                transformer != null -> transformer.decode(preferenceManager.getString(name, null)) ?: default
                else -> when (default) {
                    is Boolean -> preferenceManager.getBoolean(name, default) as T
                    is Int -> preferenceManager.getInt(name, default) as T
                    is Long -> preferenceManager.getLong(name, default) as T
                    is Float -> preferenceManager.getFloat(name, default) as T
                    else -> (preferenceManager.getString(name, null) ?: default) as T
                }
            }
            if (!initialized) {
                initialized = true
                liveData?.value = value
            }
            return value
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val name = key ?: property.name
            preferenceManager.edit().apply {
                // The branch is chosen by the new value's runtime type; with a transformer every
                // value is stored as its string.
                when {
                    transformer != null -> putString(name, transformer.encode(value))
                    value is Boolean -> putBoolean(name, value)
                    value is Int -> putInt(name, value)
                    value is Long -> putLong(name, value)
                    value is Float -> putFloat(name, value)
                    // Null deletes the key, so the next read returns default; any other type is
                    // saved through toString().
                    value == null -> remove(name)
                    else -> putString(name, value.toString())
                }
            }.apply()
            // These run after the in-memory edit, in this order: the flow first, then
            // liveDataOnChange, then setChanged, all with the same value.
            liveData?.value = value
            liveDataOnChange?.invoke(value)
            setChanged?.invoke(value)
        }
    }

    /**
     * A preference stored through EncryptUtil; the value is kept as its string form (or the
     * transformer's).
     */
    @Suppress("UNCHECKED_CAST")
    inner class EncryptSharedPref<T>(
        private val default: T,
        private val key: String? = null,
        private val transformer: PreferenceTransformer<T>? = null,
        private val liveData: MutableStateFlow<T>? = null,
    ) : ReadWriteProperty<Any, T> {
        private var initialized = false

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            // Read as a string whatever T is, since this delegate writes every value as encrypted
            // text.
            val text = encryptUtil.decrypt(preferenceManager.getString(key ?: property.name, null))
            // The text is parsed by default's runtime type, falling back to default when parsing
            // fails: with default 0, "12" gives 12 and "1.5" gives 0; Boolean accepts only "true"
            // or "false".
            val value: T = when {
                text == null -> default
                transformer != null -> transformer.decode(text) ?: default
                else -> when (default) {
                    is Boolean -> text.toBooleanStrictOrNull() as T? ?: default
                    is Int -> text.toIntOrNull() as T? ?: default
                    is Long -> text.toLongOrNull() as T? ?: default
                    is Float -> text.toFloatOrNull() as T? ?: default
                    else -> text as T
                }
            }
            if (!initialized) {
                initialized = true
                liveData?.value = value
            }
            return value
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            // A Float 1.5 is stored as "1.5" and read back through toFloatOrNull.
            val text = if (transformer != null) transformer.encode(value) else value?.toString()
            preferenceManager.edit().putString(key ?: property.name, encryptUtil.encrypt(text)).apply()
            liveData?.value = value
        }
    }

    /**
     * A string preference that may be unset (null).
     */
    inner class NullableStringPref(
        private val key: String? = null,
        private val default: String? = null,
        private val liveData: MutableStateFlow<String?>? = null,
    ) : ReadWriteProperty<Any, String?> {
        private var initialized = false

        override fun getValue(thisRef: Any, property: KProperty<*>): String? {
            val value = preferenceManager.getString(key ?: property.name, default)
            if (!initialized) {
                initialized = true
                liveData?.value = value
            }
            return value
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            // putString with null removes the key, so assigning null makes later reads return
            // default again.
            preferenceManager.edit().putString(key ?: property.name, value).apply()
            liveData?.value = value
        }
    }
}

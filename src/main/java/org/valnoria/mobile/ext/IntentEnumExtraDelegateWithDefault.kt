/*
 * Stores a nullable enum property as a String extra on an Intent, keyed per property. Reads fall
 * back to a fixed default when the extra is absent or names no constant. The reified invoke
 * factory captures the enum Class and the default, and provideDelegate builds each property's
 * delegate with its key chosen once.
 */
package org.valnoria.mobile.ext

import android.content.Intent

import kotlin.jvm.internal.CallableReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import me.eugeniomarletti.extras.DelegateProvider

class IntentEnumExtraDelegateWithDefault<T : Enum<T>>(private val enumClass: Class<T>, private val customPrefix: String?, private val name: String?, private val defaultValue: T?) : DelegateProvider {
    companion object {
        inline operator fun <reified T : Enum<T>> invoke(
            customPrefix: String? = null,
            name: String? = null,
            defaultValue: T? = null
        ): IntentEnumExtraDelegateWithDefault<T> {
            return IntentEnumExtraDelegateWithDefault<T>(
                enumClass = T::class.java,
                customPrefix = customPrefix,
                name = name,
                defaultValue = defaultValue
            )
        }

    }
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Intent, T?> =
            object : ReadWriteProperty<Intent, T?> {
                // Key order: explicit name, else "prefix::property" using customPrefix or the
                // owning class's canonical name, else the plain property name.
                val key = name ?: (customPrefix ?: (property as? CallableReference)?.owner.let { if (it is KClass<*>) it.java.canonicalName else null })?.let { "$it::${property.name}" } ?: property.name

                // The catch covers unknown names and the trailing elvis covers a missing extra.
                // Example: no extra under the key returns defaultValue, and so does a stored
                // "GONE" that matches no constant.
                override fun getValue(thisRef: Intent, property: KProperty<*>): T? = thisRef.getStringExtra(key)?.let {
                    try {
                        java.lang.Enum.valueOf(enumClass, it)
                    } catch (e: Exception) {
                        defaultValue
                    }
                } ?: defaultValue

                override fun setValue(thisRef: Intent, property: KProperty<*>, value: T?) {
                    // Storing null writes a null extra, which later reads as defaultValue rather
                    // than null.
                    thisRef.putExtra(key, value?.name)
                }
            }
}

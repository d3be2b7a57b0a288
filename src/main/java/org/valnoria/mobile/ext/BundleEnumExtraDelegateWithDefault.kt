/*
 * Stores a nullable enum property in a Bundle as the constant's name. Reads return a fixed default
 * instead of null when nothing usable is found. The reified invoke factory supplies the enum Class
 * and the default. provideDelegate builds one delegate per property, with its key fixed at
 * delegation time.
 */
package org.valnoria.mobile.ext

import android.os.Bundle

import kotlin.jvm.internal.CallableReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import me.eugeniomarletti.extras.DelegateProvider

class BundleEnumExtraDelegateWithDefault<T : Enum<T>>(private val enumClass: Class<T>, private val customPrefix: String?, private val name: String?, private val defaultValue: T?) : DelegateProvider {
    companion object {
        inline operator fun <reified T : Enum<T>> invoke(
            customPrefix: String? = null,
            name: String? = null,
            defaultValue: T? = null
        ): BundleEnumExtraDelegateWithDefault<T> {
            return BundleEnumExtraDelegateWithDefault<T>(
                enumClass = T::class.java,
                customPrefix = customPrefix,
                name = name,
                defaultValue = defaultValue
            )
        }

    }
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Bundle, T?> =
            object : ReadWriteProperty<Bundle, T?> {
                // Same key rule: explicit name, else "prefix::property" with customPrefix or the
                // owning class's canonical name as prefix, else the bare property name.
                val key = name ?: (customPrefix ?: (property as? CallableReference)?.owner.let { if (it is KClass<*>) it.java.canonicalName else null })?.let { "$it::${property.name}" } ?: property.name

                // The default covers two cases. The trailing elvis handles a missing or null
                // string, and the catch handles a string that names no constant. Example: a stored
                // "OLD" with no such constant yields defaultValue.
                override fun getValue(thisRef: Bundle, property: KProperty<*>): T? = thisRef.getString(key)?.let {
                    try {
                        java.lang.Enum.valueOf(enumClass, it)
                    } catch (e: Exception) {
                        defaultValue
                    }
                } ?: defaultValue

                override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T?) {
                    // Writing null stores a null string, so the next read returns defaultValue,
                    // not null, unless defaultValue is itself null.
                    thisRef.putString(key, value?.name)
                }
            }
}

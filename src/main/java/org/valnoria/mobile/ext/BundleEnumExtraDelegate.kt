/*
 * Stores a nullable enum property in a Bundle as the constant's name string. The reified invoke
 * factory captures the enum's Class. provideDelegate then builds one read-write delegate per
 * property, with its key fixed when the property is delegated. Reads turn the stored name back
 * into a constant.
 */
package org.valnoria.mobile.ext

import android.os.Bundle

import kotlin.jvm.internal.CallableReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import me.eugeniomarletti.extras.DelegateProvider

class BundleEnumExtraDelegate<T : Enum<T>>(private val enumClass: Class<T>, private val customPrefix: String?, private val name: String?) : DelegateProvider {
    companion object {
        /**
         * Reified T lets callers write BundleEnumExtraDelegate<Mode>() without passing Mode's
         * Class themselves.
         */
        inline operator fun <reified T : Enum<T>> invoke(
            customPrefix: String? = null,
            name: String? = null
        ): BundleEnumExtraDelegate<T> {
            return BundleEnumExtraDelegate<T>(
                enumClass = T::class.java,
                customPrefix = customPrefix,
                name = name
            )
        }

    }
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Bundle, T?> =
            object : ReadWriteProperty<Bundle, T?> {
                // An explicit name is used as is. Otherwise a prefix is joined as
                // "prefix::property", taken from customPrefix or else the owning class's canonical
                // name. The bare property name is used when neither exists. Example: property mode
                // in class com.x.A gives "com.x.A::mode".
                val key = name ?: (customPrefix ?: (property as? CallableReference)?.owner.let { if (it is KClass<*>) it.java.canonicalName else null })?.let { "$it::${property.name}" } ?: property.name

                override fun getValue(thisRef: Bundle, property: KProperty<*>): T? = thisRef.getString(key)?.let {
                    try {
                        // A string that names no constant makes valueOf throw, and the catch
                        // returns null, the same as a missing key.
                        java.lang.Enum.valueOf(enumClass, it)
                    } catch (e: Exception) {
                        null
                    }
                }

                override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T?) {
                    // A null value stores a null string under the key rather than removing it; the
                    // next read returns null.
                    thisRef.putString(key, value?.name)
                }
            }
}

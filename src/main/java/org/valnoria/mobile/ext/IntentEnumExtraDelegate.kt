/*
 * Stores a nullable enum property as a String extra on an Intent, using the constant's name. The
 * reified invoke factory passes the enum's Class positionally. provideDelegate builds a
 * per-property delegate whose key is fixed at delegation time, and reads map the name back to a
 * constant.
 */
package org.valnoria.mobile.ext

import android.content.Intent

import kotlin.jvm.internal.CallableReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import me.eugeniomarletti.extras.DelegateProvider

class IntentEnumExtraDelegate<T : Enum<T>>(private val enumClass: Class<T>, private val customPrefix: String?, private val name: String?) : DelegateProvider {
    companion object {
        inline operator fun <reified T : Enum<T>> invoke(
            customPrefix: String? = null,
            name: String? = null
        ): IntentEnumExtraDelegate<T> {
            return IntentEnumExtraDelegate<T>(T::class.java, customPrefix, name)
        }

    }
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Intent, T?> =
            object : ReadWriteProperty<Intent, T?> {
                // An explicit name wins. Otherwise the key is "prefix::property", with
                // customPrefix or else the owning class's canonical name as prefix. If neither
                // exists, the bare property name is used.
                val key = name ?: (customPrefix ?: (property as? CallableReference)?.owner.let { if (it is KClass<*>) it.java.canonicalName else null })?.let { "$it::${property.name}" } ?: property.name

                override fun getValue(thisRef: Intent, property: KProperty<*>): T? = thisRef.getStringExtra(key)?.let {
                    try {
                        // Names matching no constant make valueOf throw; the catch returns null,
                        // just as for an absent extra.
                        java.lang.Enum.valueOf(enumClass, it)
                    } catch (e: Exception) {
                        null
                    }
                }

                override fun setValue(thisRef: Intent, property: KProperty<*>, value: T?) {
                    // A null value goes through the String overload of putExtra, storing a null
                    // extra that reads back as null.
                    thisRef.putExtra(key, value?.name)
                }
            }
}

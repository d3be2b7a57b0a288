/*
 * Property delegates that store values in a Bundle, with the Bundle as the receiver and the
 * property's name as the key. Each factory returns an object whose setValue and getValue use that
 * same key, so renaming a property changes where its value is kept and leaves earlier stored
 * values unread. Enums are stored as their constant names, while Boolean, Int and Float fall back
 * to a default value when the key is missing.
 */
package org.valnoria.ldstools.core.common.ext

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegates to use the [bundle] object.
 */

inline fun <reified T : Enum<T>> bundleEnum(): ReadWriteProperty<Bundle, T?> =
    object : ReadWriteProperty<Bundle, T?> {
        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T?) {
            // A null value stores a null string, which getValue then reads back as null.
            thisRef.putString(property.name, value?.name)
        }

        override fun getValue(thisRef: Bundle, property: KProperty<*>): T? =
            thisRef.getString(property.name)?.let { name ->
                try {
                    // enumValueOf throws for a name that matches no constant, for example one
                    // stored before that constant was renamed.
                    enumValueOf<T>(name)
                } catch (_: Exception) {
                    // An unknown name reads as null instead of failing the read.
                    null
                }
            }
    }

fun bundleBoolean(defaultValue: Boolean = false): ReadWriteProperty<Bundle, Boolean> =
    object : ReadWriteProperty<Bundle, Boolean> {
        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Boolean) {
            thisRef.putBoolean(property.name, value)
        }

        // When the key was never written, the value is defaultValue, which is false unless another
        // default is passed.
        override fun getValue(thisRef: Bundle, property: KProperty<*>): Boolean =
            thisRef.getBoolean(property.name, defaultValue)
    }

fun bundleInt(defaultValue: Int = 0): ReadWriteProperty<Bundle, Int> =
    object : ReadWriteProperty<Bundle, Int> {
        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Int) {
            thisRef.putInt(property.name, value)
        }

        override fun getValue(thisRef: Bundle, property: KProperty<*>): Int =
            thisRef.getInt(property.name, defaultValue)
    }

fun bundleFloat(defaultValue: Float = 0f): ReadWriteProperty<Bundle, Float> =
    object : ReadWriteProperty<Bundle, Float> {
        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Float) {
            thisRef.putFloat(property.name, value)
        }

        override fun getValue(thisRef: Bundle, property: KProperty<*>): Float =
            thisRef.getFloat(property.name, defaultValue)
    }

inline fun <reified T : Serializable> bundleSerializable(): ReadWriteProperty<Bundle, T?> =
    object : ReadWriteProperty<Bundle, T?> {
        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T?) {
            thisRef.putSerializable(property.name, value)
        }

        // Because T is reified, this cast is checked at runtime, so a value of another type under
        // this key throws ClassCastException.
        override fun getValue(thisRef: Bundle, property: KProperty<*>): T? =
            thisRef.getSerializable(property.name) as T?
    }

inline fun <reified T : Parcelable> bundleParcelable(): ReadWriteProperty<Bundle, T?> =
    object : ReadWriteProperty<Bundle, T?> {
        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T?) {
            thisRef.putParcelable(property.name, value)
        }

        // The returned type is inferred from T, and an absent key gives null.
        override fun getValue(thisRef: Bundle, property: KProperty<*>): T? =
            thisRef.getParcelable(property.name)
    }

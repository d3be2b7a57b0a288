/*
 * Property delegates that read and write a SavedStateHandle entry. The entry is keyed by the given
 * key, or by the property's own name when no key is given. The variants differ in what a missing
 * or null entry gives: an error, null, or a default value. The top-level functions offer the same
 * delegates with the handle passed as an argument.
 */
package org.valnoria.mobile.delegate

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the SavedStateHandle under key (the property name when key is null); reading
 * it before a value is set fails.
 */
fun <T> SavedStateHandle.requireSavedState(key: String? = null): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    // A stored null is treated the same as a missing entry and throws.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        get<T>(key ?: property.name) ?: error("Missing saved state for [${key ?: property.name}]")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        set(key ?: property.name, value)
    }
}

/**
 * On the JVM, the extension and this function both compile to requireSavedState(SavedStateHandle,
 * String). The distinct JVM name avoids that clash.
 */
@JvmName("requireSavedStateOf")
fun <T> requireSavedState(savedStateHandle: SavedStateHandle, key: String? = null): ReadWriteProperty<Any?, T> =
    savedStateHandle.requireSavedState(key)

/**
 * A property kept in the SavedStateHandle under key (the property name when key is null); null
 * until a value is set.
 */
fun <T> SavedStateHandle.savedState(key: String? = null): ReadWriteProperty<Any?, T?> = object : ReadWriteProperty<Any?, T?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = get<T>(key ?: property.name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        set(key ?: property.name, value)
    }
}

/**
 * A property kept in the SavedStateHandle under key (the property name when key is null);
 * defaultValue until a value is set.
 */
fun <T> SavedStateHandle.savedState(defaultValue: T, key: String? = null): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    // A stored null also gives defaultValue.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = get<T>(key ?: property.name) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        set(key ?: property.name, value)
    }
}

/**
 * key comes before defaultValue here. Unless a key is passed, defaultValue has to be given by
 * name.
 */
fun <T> savedState(savedStateHandle: SavedStateHandle, key: String? = null, defaultValue: T): ReadWriteProperty<Any?, T> =
    savedStateHandle.savedState(defaultValue, key)

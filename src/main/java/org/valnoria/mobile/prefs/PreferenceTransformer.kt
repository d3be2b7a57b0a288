/*
 * Lets a preference of any type be saved as text and read back.
 */
package org.valnoria.mobile.prefs

/**
 * Stores a value of type T as a string preference.
 */
abstract class PreferenceTransformer<T> {
    abstract fun encode(value: T?): String?
    abstract fun decode(value: String?): T?
}

/*
 * Maps an input by classId. Id 0 configures a kotlinx JsonBuilder: prettyPrint follows
 * enableLogging, lenient parsing, coercion and ignoring unknown keys are all turned on, and Unit
 * is returned. Any other id returns a copy of a UserPinData.
 */
package org.valnoria.ldsaccount.okta

import kotlinx.serialization.json.JsonBuilder
import org.valnoria.ldsaccount.prefs.PinPrefsImpl.UserPinData

class AuthKtorClientDefaultsLambda1(
    val classId: Int,
    val enableLogging: Boolean,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            0 -> {
                val builder = obj as JsonBuilder
                builder.prettyPrint = enableLogging
                builder.isLenient = true
                builder.coerceInputValues = true
                builder.ignoreUnknownKeys = true
                Unit
            }
            1 -> {
                // The cast throws ClassCastException if obj is not UserPinData; when enableLogging
                // is true, the copy's unlockTime becomes null.
                val data = obj as UserPinData
                data.copy(unlockTime = if (enableLogging) null else data.unlockTime)
            }
            else -> {
                val data = obj as UserPinData
                data.copy(unlockTime = if (enableLogging) null else data.unlockTime)
            }
        }
    }
}

/*
 * Keeps About values in a private SharedPreferences file: a per-install ID made on first read, and
 * the feedback sender's name and email. Writes go through edit with its default apply, and reset
 * clears every key in the file.
 */
package org.valnoria.mobile.about.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID

class AboutPrefs(val context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences(ABOUT_NAMESPACE, Context.MODE_PRIVATE)

    fun reset() {
        preferences.edit {
            clear()
        }
    }

    /**
     * Synchronized so two first calls on this instance cannot each create and store a different
     * UUID.
     */
    @Synchronized
    fun getAppInstanceId(): String {
        var appInstanceId = preferences.getString(PREF_APP_INSTANCE_ID, "")
        // An absent key yields the empty default, so missing or blank both lead to a new random
        // ID.
        if (appInstanceId.isNullOrBlank()) {
            appInstanceId = UUID.randomUUID().toString()
            setAppInstanceId(appInstanceId)
        }

        return appInstanceId
    }

    private fun setAppInstanceId(value: String) {
        preferences.edit {
            putString(PREF_APP_INSTANCE_ID, value)
        }
    }

    /**
     * Reads empty when nothing is stored; the setter stores the value unchecked.
     */
    var feedbackSenderName: String
        get() = preferences.getString(PREF_FEEDBACK_SENDER_NAME, "") ?: ""
        set(value) {
            preferences.edit {
                putString(PREF_FEEDBACK_SENDER_NAME, value)
            }
        }

    var feedbackSenderEmail: String
        get() = preferences.getString(PREF_FEEDBACK_SENDER_EMAIL, "") ?: ""
        set(value) {
            preferences.edit {
                putString(PREF_FEEDBACK_SENDER_EMAIL, value)
            }
        }

    companion object {
        private const val ABOUT_NAMESPACE = "about"
        private const val PREF_APP_INSTANCE_ID = "app_instance_id"
        private const val PREF_FEEDBACK_SENDER_NAME = "feedback_sender_name"
        private const val PREF_FEEDBACK_SENDER_EMAIL = "feedback_sender_email"
    }

}

/*
 * Declares the callbacks the presenter uses to drive the language screen, and the integer intent
 * extra that carries the chosen language code back as the activity result.
 */
package org.valnoria.ldstools.ux.preferredlanguage

import android.content.Intent

import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.intent.IntentExtra

import org.valnoria.languages.LDSLanguage

class PreferredLanguageContract {

    interface View {
        fun showLanguageList(languages: List<LDSLanguage>)
        fun showEmptyList()

        fun setSelectedLanguage(language: LDSLanguage)
        fun exit()
        fun updateSearchBarProperties(isUsingScrollLayout: Boolean)
    }

    object IntentOptions {
        /**
         * The extra reads -1 when it is absent, which equals LANGUAGE_UNKNOWN.
         */
        @Suppress("UNUSED")
        var Intent.language: Int by IntentExtra.Int(defaultValue = -1)
    }

    companion object : ActivityCompanion<IntentOptions>(IntentOptions, PreferredLanguageActivity::class) {
        const val LANGUAGE_UNKNOWN = -1
    }
}

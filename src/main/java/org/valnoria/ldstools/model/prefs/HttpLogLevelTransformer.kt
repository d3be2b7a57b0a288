/*
 * Stores an OkHttp logging Level as its enum name and parses it back by name.
 */
package org.valnoria.ldstools.model.prefs

import okhttp3.logging.HttpLoggingInterceptor.Level
import org.valnoria.mobile.prefs.PreferenceTransformer

internal object HttpLogLevelTransformer : PreferenceTransformer<Level>() {

    override fun encode(value: Level?) = value?.name
    override fun decode(value: String?) =
        try {
            value?.let { Level.valueOf(it) }
        } catch (e: Exception) {
            null
        }
}

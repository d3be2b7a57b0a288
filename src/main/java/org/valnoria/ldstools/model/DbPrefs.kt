/*
 * Holds the stored database password in the preferences container named DbPrefs, read and written
 * through EncryptSharedPref under the DATABASE_PASSWORD key.
 */
package org.valnoria.ldstools.model

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.mobile.prefs.PrefsContainer

@Singleton
class DbPrefs @Inject constructor() :
    PrefsContainer(NAME) {

    companion object {
        private const val DATABASE_PASSWORD = "dpd"
        const val NAME = "DbPrefs"
    }

    var dbPassword: String by EncryptSharedPref("", DATABASE_PASSWORD)
}

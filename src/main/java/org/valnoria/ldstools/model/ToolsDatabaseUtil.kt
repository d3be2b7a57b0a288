/*
 * Supplies the database password, creating a random UUID string and saving it to DbPrefs the first
 * time the stored value is blank.
 */
package org.valnoria.ldstools.model

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ToolsDatabaseUtil @Inject constructor(
        private val prefs: DbPrefs
) {

    /**
     * Synchronized so that two threads that both see a blank value cannot each save a different
     * UUID.
     */
    @Synchronized
    fun getDatabasePassword(): String {
        var dbPassword = prefs.dbPassword
        if (dbPassword.isBlank()) {
            dbPassword = UUID.randomUUID().toString()
            prefs.dbPassword = dbPassword
        }
        return dbPassword
    }
}

/*
 * Opens, creates, upgrades and swaps the app's dbtools databases on top of DatabaseBaseManager.
 * Each data set has a main database and, for most, a "sync-" copy. The table and view hooks build
 * schema only for sync copies, while onUpgrade cleans a main database whose stored version is
 * below the companion's constant. swapSyncDatabases closes a main database and its sync copy and
 * moves the sync files onto the main path. The unit count in LDS_UNIT gates that swap and also
 * decides whether the user is sent to sign in.
 */
package org.valnoria.ldstools.domain

import android.app.Activity
import java.io.File
import org.dbtools.android.domain.AndroidDatabase
import org.dbtools.android.domain.config.DatabaseConfig
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.prefs.Prefs
import timber.log.Timber

open class DatabaseManager(
    databaseConfig: DatabaseConfig,
    private val prefs: Prefs
) : DatabaseBaseManager(databaseConfig) {

    /**
     * Opens four main databases and the missionary referrals sync copy in that order. If any open
     * throws, all databases are cleaned and the same five are opened again; an exception on that
     * second attempt reaches the caller.
     */
    fun initDatabaseConnection() {
        Timber.i("Initializing Database connection: ")

        try {
            getWritableDatabase(DatabaseManagerConst.LDSTOOLZ_DATABASE_NAME)
            getWritableDatabase(DatabaseManagerConst.TEMPLE_DETAILS_DATABASE_NAME)
            getWritableDatabase(DatabaseManagerConst.TEMPLE_SCHEDULE_DATABASE_NAME)
            getWritableDatabase(DatabaseManagerConst.ADDITIONAL_UNITS_DATABASE_NAME)
            getWritableDatabase(MISSIONARY_REFERRALS_SYNC_DATABASE_NAME)
        } catch (e: Exception) {
            Timber.e(e, "Failed to open database... attempting to recreate database")
            cleanAllDatabases()
            getWritableDatabase(DatabaseManagerConst.LDSTOOLZ_DATABASE_NAME)
            getWritableDatabase(DatabaseManagerConst.TEMPLE_DETAILS_DATABASE_NAME)
            getWritableDatabase(DatabaseManagerConst.TEMPLE_SCHEDULE_DATABASE_NAME)
            getWritableDatabase(DatabaseManagerConst.ADDITIONAL_UNITS_DATABASE_NAME)
            getWritableDatabase(MISSIONARY_REFERRALS_SYNC_DATABASE_NAME)
        }
    }

    /**
     * Only the four sync copies get tables from the helpers here; every main database and any
     * other name use the base class behaviour.
     */
    override fun onCreate(androidDatabase: AndroidDatabase) {
        Timber.i("Creating database views: ${androidDatabase.name}")

        when (androidDatabase.name) {
            LDSTOOLZ_SYNC_DATABASE_NAME -> createLdstoolzTables(androidDatabase)
            TEMPLE_DETAILS_SYNC_DATABASE_NAME -> createTempleDetailsTables(androidDatabase)
            TEMPLE_SCHEDULE_SYNC_DATABASE_NAME -> createTempleScheduleTables(androidDatabase)
            MISSIONARY_REFERRALS_SYNC_DATABASE_NAME -> createMissionaryReferralsTables(androidDatabase)
            else -> super.onCreate(androidDatabase)
        }
    }

    /**
     * Custom views exist only for the ldstoolz and temple details sync copies; other sync copies
     * fall back to the base class.
     */
    override fun onCreateViews(androidDatabase: AndroidDatabase) {
        Timber.i("Creating database views: ${androidDatabase.name}")

        when (androidDatabase.name) {
            LDSTOOLZ_SYNC_DATABASE_NAME -> createLdstoolzViews(androidDatabase)
            TEMPLE_DETAILS_SYNC_DATABASE_NAME -> createTempleDetailsViews(androidDatabase)
            else -> super.onCreateViews(androidDatabase)
        }
    }

    /**
     * Mirrors onCreateViews, so the same two sync copies drop the views built for them.
     */
    override fun onDropViews(androidDatabase: AndroidDatabase) {
        Timber.i("Dropping database views: ${androidDatabase.name}")

        when (androidDatabase.name) {
            LDSTOOLZ_SYNC_DATABASE_NAME -> dropLdstoolzViews(androidDatabase)
            TEMPLE_DETAILS_SYNC_DATABASE_NAME -> dropTempleDetailsViews(androidDatabase)
            else -> super.onDropViews(androidDatabase)
        }
    }

    /**
     * Only main database names match, so a sync or unknown name falls through the when and nothing
     * is done. A database is cleaned when its stored version is below the companion constant:
     * ldstoolz at 119 against 120 is cleaned, while at 120 it is left alone.
     */
    override fun onUpgrade(androidDatabase: AndroidDatabase, oldVersion: Int, newVersion: Int) {
        Timber.i("Upgrading database [${androidDatabase.name}] from version $oldVersion to $newVersion")

        when (androidDatabase.name) {
            DatabaseManagerConst.LDSTOOLZ_DATABASE_NAME -> if (oldVersion < LDS_TOOLZ_DATABASE_VERSION) {
                // An old version of 0 gets no prompt, so only a database that already had a
                // non-zero version sets the flag.
                if (oldVersion != 0) {
                    // Display a message to the user that the database has been updated and needs a refresh
                    prefs.promptDatabaseUpdated = true
                }
                onCleanDatabase(androidDatabase)
            }
            DatabaseManagerConst.TEMPLE_DETAILS_DATABASE_NAME -> if (oldVersion < TEMPLE_DETAILS_DATABASE_VERSION) {
                onCleanDatabase(androidDatabase)
            }
            DatabaseManagerConst.TEMPLE_SCHEDULE_DATABASE_NAME -> if (oldVersion < TEMPLE_SCHEDULE_DATABASE_VERSION) {
                onCleanDatabase(androidDatabase)
            }
            DatabaseManagerConst.ADDITIONAL_UNITS_DATABASE_NAME -> if (oldVersion < ADDITIONAL_UNITS_DATABASE_VERSION) {
                onCleanDatabase(androidDatabase)
            }
            DatabaseManagerConst.TIPS_DATABASE_NAME -> if (oldVersion < TIPS_VERSION) {
                onCleanDatabase(androidDatabase)
            }
            DatabaseManagerConst.MISSIONARY_REFERRALS_DATABASE_NAME -> if (oldVersion < MISSIONARY_REFERRALS_DATABASE_VERSION) {
                onCleanDatabase(androidDatabase)
            }
        }
    }

    /**
     * Each of these four passes a sync copy's name, never a main database's, to cleanDatabase.
     */
    fun cleanLdsToolzSyncDatabase() {
        cleanDatabase(LDSTOOLZ_SYNC_DATABASE_NAME)
    }

    fun cleanTempleDetailsSyncDatabase() {
        cleanDatabase(TEMPLE_DETAILS_SYNC_DATABASE_NAME)
    }

    fun cleanTempleScheduleSyncDatabase() {
        cleanDatabase(TEMPLE_SCHEDULE_SYNC_DATABASE_NAME)
    }

    fun cleanMissionaryReferralsSyncDatabase() {
        cleanDatabase(MISSIONARY_REFERRALS_SYNC_DATABASE_NAME)
    }

    /**
     * Point the databaseName and databaseFileName to the fileName of the syncDatabaseName.
     * This effectively replaces the original database with the syncDatabaseFile
     *
     * @param originalDatabaseName Original database name (variable [DatabaseManagerConst.LDSTOOLZ_DATABASE_NAME] or [DatabaseManagerConst.TEMPLE_DETAILS_DATABASE_NAME], etc), to point to the new sync database
     * @param syncDatabaseName     Sync database name (variable [LDSTOOLZ_SYNC_DATABASE_NAME] or [TEMPLE_DETAILS_SYNC_DATABASE_NAME], etc)
     * @return true if successful. False is there is an error
     */
    fun swapSyncDatabases(originalDatabaseName: String, syncDatabaseName: String): Boolean {
        Timber.i("Swapping databases: $originalDatabaseName, $syncDatabaseName")

        // A null from getDatabase for either name returns false before any connection or file is
        // touched.
        val originalDatabase = getDatabase(originalDatabaseName)
        val syncDatabase = getDatabase(syncDatabaseName)

        if (originalDatabase == null) {
            Timber.e("cannot swap databases because originalDatabase is null")
            return false
        }

        if (syncDatabase == null) {
            Timber.e("cannot swap databases because syncDatabase is null")
            return false
        }

        val originalDatabaseFilename = originalDatabase.path
        val originalDatabaseFile = File(originalDatabaseFilename)
        val syncDatabaseFile = File(syncDatabase.path)

        // Additional verification before swapping DB
        // make sure there are units in the sync database
        if (syncDatabaseName == LDSTOOLZ_SYNC_DATABASE_NAME) {
            val units = findUnitCount(LDSTOOLZ_SYNC_DATABASE_NAME)
            // Only the ldstoolz sync copy is checked; a count of 0, or the -1 no-cursor result,
            // aborts while both databases are still open.
            if (units <= 0) {
                return false
            }
        }

        // close databases
        originalDatabase.close()
        // Both connections close before any file work, so neither file is in use while it is
        // deleted or renamed; from here on a false return leaves both closed.
        syncDatabase.close()

        // Delete old database
        if (originalDatabaseFile.exists()) {
            // A missing original file is not an error and goes straight to the rename.
            if (!deleteDatabaseFiles(originalDatabaseFile)) {
                Timber.i("FAILED to delete original database")
                return false
            }
        }

        // Move sync database
        if (!renameDatabaseFiles(syncDatabaseFile, originalDatabaseFile)) {
            Timber.i("FAILED to move sync database to original database")
            return false
        }

        Timber.i("Finished Swapping sync database")
        return true
    }

    /**
     * If unit count in 0, redirect user back to the sign in page to prompt for new password
     *
     * @return true if no units are found, false otherwise
     */
    fun databaseNeedsUpdate(context: Activity, internalIntents: InternalIntents): Boolean {
        // Only an exact count of 0 redirects; the -1 returned when no cursor comes back is treated
        // as up to date and gives false.
        if (findUnitCount(DatabaseManagerConst.LDSTOOLZ_DATABASE_NAME) == 0L) {
            internalIntents.showSignIn(context, false)
            return true
        }
        return false
    }

    /**
     * Find the number of units, or -1 if the query returned no cursor
     */
    private fun findUnitCount(databaseName: String): Long {
        var units = -1L
        // count(1) over LDS_UNIT yields one row holding the number of units; units stays -1 when
        // query returns null or the cursor has no first row.
        getWritableDatabase(databaseName).query("LDS_UNIT", arrayOf("count(1)"), null, null, null, null, null)?.also { cursor ->
            if (cursor.moveToFirst()) {
                units = cursor.getLong(0)
            }
            cursor.close()
        }
        return units
    }

    /**
     * These names and versions match the registrations in AppDatabaseConfig: the sync names repeat
     * its "sync-" prefix, and each *_DATABASE_VERSION equals the version passed there, which
     * onUpgrade compares against.
     */
    companion object {
        const val LDS_TOOLZ_VIEW_VERSION = 0
        const val ADDITIONAL_UNITS_VIEW_VERSION = 0
        const val LDS_TOOLZ_DATABASE_VERSION = 120
        const val ADDITIONAL_UNITS_DATABASE_VERSION = 2
        const val TIPS_VERSION = 3
        const val TIPS_VIEWS_VERSION = 0
        const val LDSTOOLZ_DATABASE_NAME = DatabaseManagerConst.LDSTOOLZ_DATABASE_NAME
        const val ADDITIONAL_UNITS_DATABASE_NAME = DatabaseManagerConst.ADDITIONAL_UNITS_DATABASE_NAME
        const val TEMPLE_DETAILS_DATABASE_NAME = DatabaseManagerConst.TEMPLE_DETAILS_DATABASE_NAME
        const val TEMPLE_DETAILS_VIEW_VERSION = 1
        const val TEMPLE_DETAILS_DATABASE_VERSION = 3
        const val LDSTOOLZ_SYNC_DATABASE_NAME = "sync-$LDSTOOLZ_DATABASE_NAME"
        const val TEMPLE_DETAILS_SYNC_DATABASE_NAME = "sync-$TEMPLE_DETAILS_DATABASE_NAME"
        const val TEMPLE_SCHEDULE_DATABASE_NAME = DatabaseManagerConst.TEMPLE_SCHEDULE_DATABASE_NAME
        const val TEMPLE_SCHEDULE_VIEW_VERSION = 1
        const val TEMPLE_SCHEDULE_DATABASE_VERSION = 5
        const val TEMPLE_SCHEDULE_SYNC_DATABASE_NAME = "sync-$TEMPLE_SCHEDULE_DATABASE_NAME"
        const val MISSIONARY_REFERRALS_DATABASE_NAME = DatabaseManagerConst.MISSIONARY_REFERRALS_DATABASE_NAME
        const val MISSIONARY_REFERRALS_DATABASE_VERSION = 8
        const val MISSIONARY_REFERRALS_VIEW_VERSION = 0
        const val MISSIONARY_REFERRALS_SYNC_DATABASE_NAME = "sync-$MISSIONARY_REFERRALS_DATABASE_NAME"
        const val TIPS_DATABASE_NAME = DatabaseManagerConst.TIPS_DATABASE_NAME
    }
}

// Stand-in for org.dbtools:dbtools-room-sqliteorg (SqliteOrgSQLiteOpenHelperFactory), which the Maven
// registry does not serve.
package org.dbtools.android.room.sqliteorg

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * Opens Room databases through the sqlite.org SQLite build, keyed with password. The sqlite.org
 * Android bindings are not served to this build, so the databases open through the platform
 * SQLite and the password is not applied.
 */
class SqliteOrgSQLiteOpenHelperFactory(
    private val password: String? = null,
) : SupportSQLiteOpenHelper.Factory {
    private val delegate = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        delegate.create(configuration)
}

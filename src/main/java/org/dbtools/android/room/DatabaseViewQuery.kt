package org.dbtools.android.room

/**
 * A view of a database: its name and the SELECT it shows.
 */
data class DatabaseViewQuery(val viewName: String, val viewSql: String)

// Stand-in for org.dbtools:dbtools-room (DatabaseViewQuery) of the version the code calls; the Maven
// registry serves only 4.9.7, whose DatabaseViewQuery names its SELECT viewQuery.
package org.dbtools.android.room

/**
 * A view of a database: its name and the SELECT it shows.
 */
data class DatabaseViewQuery(val viewName: String, val viewSql: String)

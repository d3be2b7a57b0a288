// Stand-in for org.dbtools:dbtools-room (TableChangeReference, tableChangeReferences) of the version
// the code calls; the Maven registry serves only 4.9.7, whose TableChangeReference holds an array.
package org.dbtools.android.room

import androidx.room.RoomDatabase

/**
 * Tables of one database whose changes a RoomFlow query watches.
 */
data class TableChangeReference(val roomDatabase: RoomDatabase, val tableNames: List<String>)

fun RoomDatabase.tableChangeReferences(vararg tableNames: String): TableChangeReference =
    TableChangeReference(this, tableNames.toList())

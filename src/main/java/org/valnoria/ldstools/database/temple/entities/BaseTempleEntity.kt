/*
 * Keeps the column names shared by the temple tables in a companion object, so queries can use
 * them as compile-time constants.
 */
package org.valnoria.ldstools.database.temple.entities

/**
 * Column names that the temple tables share; the DAO queries and foreign keys build on them.
 */
abstract class BaseTempleEntity {
    companion object {
        const val UNIT_NUMBER = "unitNumber"
        const val STATUS = "status"
        const val LAST_UPDATED_TIME = "lastUpdated"
    }
}

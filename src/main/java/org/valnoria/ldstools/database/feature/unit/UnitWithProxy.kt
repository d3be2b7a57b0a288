/*
 * Holds one unit number and its proxy flag, filled by column name from a FeatureDao query.
 */
package org.valnoria.ldstools.database.feature.unit

data class UnitWithProxy(
    val unitNumber: Long,
    val proxy: Boolean,
)

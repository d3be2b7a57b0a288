/*
 * Data class naming a position with its unit's number and name.
 */
package org.valnoria.ldstools.model.data.position

data class UnitPosition(
    val name: String,
    val unitNumber: Long,
    val unitName: String,
)

/*
 * Pairs a temple's unit number with its name for name listings.
 */
package org.valnoria.ldstools.database.temple.name

data class TempleName(
    var unitNumber: Long = 0,
    var name: String = "",
)

/*
 * Plain value pairing a uuid with a unit number; not a Room table.
 */
package org.valnoria.ldstools.database.member.entities.missionary

data class ServingMissionary(val uuid: String, val unitNumber: Long)

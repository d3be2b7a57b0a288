/*
 * Links a country id to a restriction type, one row per unique pair.
 */
package org.valnoria.ldstools.database.form.entities.address

import androidx.room.Entity

@Entity(primaryKeys = ["countryId", "restriction"])
data class RestrictionMap(
  val countryId: Long,
  val restriction: RestrictionType,
)

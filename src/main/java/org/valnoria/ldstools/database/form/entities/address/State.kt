/*
 * State or province row, identified by its country id together with its own id.
 */
package org.valnoria.ldstools.database.form.entities.address

import androidx.room.Entity

@Entity(primaryKeys = ["countryId", "id"])
data class State(
  val countryId: Long,
  val id: Long,
  val name: String,
  val lastUsed: Long? = null,
)

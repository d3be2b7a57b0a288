/*
 * Serializable pair of a numeric id and a name, both nullable.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoState(
  val id: Long?,
  val name: String?
)

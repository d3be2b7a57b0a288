/*
 * Serializable custom list whose fields may all be null, with members held as plain strings.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoCustomList(
	val uuid: String?,
	val name: String?,
	val sort: Int?,
	val members: List<String>?,
	val removed: Boolean?,
)

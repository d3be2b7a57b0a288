/*
 * Serializable record of a mission leader, holding an identifier, a preferred name and an opt-in
 * flag, each of which may be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoMissionLeader(
    val uuid: String?,
    val preferredName: String?,
    val optedIn: Boolean?,
)

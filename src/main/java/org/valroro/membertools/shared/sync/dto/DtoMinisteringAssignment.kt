/*
 * Lists an assignment's companions, households and sisters by string id; any of these fields may
 * be absent.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoMinisteringAssignment(
    val companions: List<String>? = null,
    val households: List<String>? = null,
    val sisters: List<String>? = null,
)

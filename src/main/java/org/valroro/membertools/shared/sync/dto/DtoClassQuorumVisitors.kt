/*
 * Serializable visitor headcounts by group, nested in a week's attendance update; each count is
 * nullable.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoClassQuorumVisitors(
    val men: Int?,
    val women: Int?,
    val youngMen: Int?,
    val youngWomen: Int?,
    val children: Int?,
)

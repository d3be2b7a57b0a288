/*
 * Serializable visitor counts per group, each nullable so that a missing count stays distinct from
 * zero.
 */
package org.valroro.membertools.shared.service.dto.attendance.classquorum

import kotlinx.serialization.Serializable

@Serializable
data class DtoClassQuorumVisitors(
    val men: Int?,
    val women: Int?,
    val youngMen: Int?,
    val youngWomen: Int?,
    val children: Int?,
)

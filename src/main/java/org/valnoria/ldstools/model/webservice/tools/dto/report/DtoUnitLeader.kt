/*
 * Describes a unit leader's name, contact details, position and unit; every property defaults to
 * null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import androidx.annotation.Keep
import org.valnoria.ldstools.model.webservice.tools.dto.unit.DtoUnit

@Keep
data class DtoUnitLeader(
    val displayName: String? = null,
    val email: String? = null,
    val phones: List<DtoLeaderPhone>? = null,
    val position: String? = null,
    val unit: DtoUnit? = null,
)

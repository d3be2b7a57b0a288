/*
 * Serializable record of five nullable Long counts, any of which may be null.
 */
package org.valroro.membertools.shared.service.dto.tithingdeclaration

import kotlinx.serialization.Serializable

@Serializable
data class DtoStatistics(
	val potential: Long?,
	val full: Long?,
	val part: Long?,
	val non: Long?,
	val leaderDeclared: Long?,
)

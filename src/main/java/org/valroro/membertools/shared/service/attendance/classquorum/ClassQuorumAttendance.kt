/*
 * Ktor resource for the class-quorum attendance path, whose non-null fields become query
 * parameters.
 */
package org.valroro.membertools.shared.service.attendance.classquorum

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("/v5/class-quorum-attendance")
class ClassQuorumAttendance(val units: String? = null, val months: String? = null)

/*
 * Mutable data class for one temple: contact details, optional coordinates, status, services, and
 * nested closure and milestone records.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.temple

import org.valnoria.ldstools.model.data.temple.TempleService
import org.valnoria.ldstools.model.data.temple.TempleStatus
import org.valnoria.ldstools.model.webservice.tools.dto.DtoCoordinate

/**
 * Every property has a default, so it can be built with no arguments; only coordinates may be
 * null.
 */
data class DtoTemple(
    var address: String = "",
    var closures: List<DtoTempleClosure> = emptyList(),
    var coordinates: DtoCoordinate? = null,
    var email: String = "",
    var milestones: List<DtoTempleMilestone> = emptyList(),
    var name: String = "",
    var phone: String = "",
    var removed: Boolean = false,
    var services: List<TempleService> = emptyList(),
    var status: TempleStatus = TempleStatus.UNKNOWN,
    var unitNumber: Long = 0,
)

/*
 * Serializable reference to a unit by number, name or both.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoUnitLookup(
    val unitNumber: Long?,
    val name: String?,
) {
    init {
        // Construction throws IllegalArgumentException only when both are null; either value alone
        // passes.
        require(unitNumber != null || name != null) { "Both the UnitNumber and the Name cannot be null" }
    }
}

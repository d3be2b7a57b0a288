/*
 * Mutable record tying an individual to a companionship and a district by UUID.
 */
package org.valnoria.ldstools.database.member.entities.ministeringcompanion

data class MinisteringCompanion(
    var companionshipUuid: String = "",
    var individualUuid: String = "",
    var districtUuid: String = "",
)

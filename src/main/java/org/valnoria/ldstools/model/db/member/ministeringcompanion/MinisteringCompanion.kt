/*
 * Holds one companion row that ties an individual to a companionship and a district.
 */
package org.valnoria.ldstools.model.db.member.ministeringcompanion

/**
 * As a data class, it compares by value and supports copy. Its defaults allow no-argument
 * construction.
 */
data class MinisteringCompanion(
    var companionshipUuid: String = "",
    var individualUuid: String = "",
    var districtUuid: String = "",
)

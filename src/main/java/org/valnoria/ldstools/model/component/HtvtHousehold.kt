/*
 * Immutable value pairing a household id and name with its HtvtHouseholdView.
 */
package org.valnoria.ldstools.model.component

import org.valnoria.ldstools.domain.htvthouseholdview.HtvtHouseholdView

data class HtvtHousehold(
    val htvtHouseholdView: HtvtHouseholdView,
    val householdId: Long,
    val name: CharSequence
)

/*
 * Immutable value holding an individual's two ids and name alongside an HtvtHouseholdView.
 */
package org.valnoria.ldstools.model.component

import org.valnoria.ldstools.domain.htvthouseholdview.HtvtHouseholdView

data class HtvtIndividual(
    val htvtHouseholdView: HtvtHouseholdView,
    val individualId: Long,
    val individualLdsId: Long,
    val name: CharSequence
)

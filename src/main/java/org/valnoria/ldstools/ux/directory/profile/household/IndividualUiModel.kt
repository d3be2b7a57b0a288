/*
 * Defines the two kinds of household list row as a sealed set, so a when over them can cover every
 * case: a divider keyed by uuid, or an individual.
 */
package org.valnoria.ldstools.ux.directory.profile.household

import androidx.compose.runtime.Composable

sealed interface IndividualUiModel {

    data class Divider(val uuid: String) : IndividualUiModel

    data class Individual(
        val uuid: String,
        val householdUuid: String,
        val unitNumber: Long,
        val name: String,
        val head: Boolean,
        val supportText: @Composable () -> String,
        val photoRef: Any?
    ) : IndividualUiModel

}

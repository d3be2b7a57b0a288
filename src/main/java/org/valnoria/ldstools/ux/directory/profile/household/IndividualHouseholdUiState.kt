/*
 * Holds the two flows the household screen observes: the photo header and the household list, both
 * nullable.
 */
package org.valnoria.ldstools.ux.directory.profile.household

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.directory.profile.contact.PhotoUiModel

class IndividualHouseholdUiState(
    val photo: StateFlow<PhotoUiModel?>,
    val household: StateFlow<HouseholdUiModel?>,
)

/*
 * Bundles the state flows a household officiant screen reads (officiant rows, household photo and
 * household record) with the click callback it invokes, which takes a household UUID or null.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.database.member.entities.directory.DirectoryHousehold
import org.valnoria.ldstools.ux.directory.profile.contact.PhotoUiModel
import org.valnoria.ldstools.ux.record.ordinances.officiator.household.HouseholdOfficiatorViewModel

data class HouseholdOfficiatorUiState(
    val officiantsFlow: StateFlow<List<HouseholdOfficiatorViewModel.UiModel>>,
    val householdPhotoFlow: StateFlow<PhotoUiModel?>,
    val householdFlow: StateFlow<DirectoryHousehold?>,
    val onOfficiantClick: (householdUuid: String?) -> Unit,
)

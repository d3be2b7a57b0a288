/*
 * Bundles what a referral-preferences screen reads and invokes: read-only flows for the current
 * unit and missionary selections and their option lists, plus handlers that change those
 * selections or request navigation.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.data.missionary.MissionaryType
import org.valnoria.ldstools.model.data.missionary.UnitType

data class ReferralPreferencesUiState(
    val selectedUnitTypeFlow: StateFlow<UnitType?>,
    val selectedMissionaryTypeFlow: StateFlow<MissionaryType?>,
    val unitTypesFlow: StateFlow<List<UnitType>>,
    val missionaryTypesFlow: StateFlow<List<MissionaryType>>,
    val onUnitSelected: (UnitType) -> Unit,
    val onMissionariesSelected: (MissionaryType) -> Unit,
    val onPreferencesClicked: () -> Unit,
)

/*
 * Builds the preferences screen state. Two private mutable selection flows are exposed only as
 * read-only views, and the option lists come straight from the enum values. The callbacks write
 * the selections or forward a navigation event to the caller. Each invoke creates new, independent
 * flows, so state is not shared between calls.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valnoria.ldstools.model.data.missionary.MissionaryType
import org.valnoria.ldstools.model.data.missionary.UnitType
import org.valnoria.ldstools.ux.missionary.referral.newreferral.AddPreferencesRoute
import org.valnoria.ldstools.ux.missionary.referral.newreferral.ReferralEvent

class ReferralPreferencesUseCase @Inject constructor() {
    /**
     * sendEvent receives only the navigate-to-preferences event, while selection changes stay
     * inside the returned flows.
     */
    operator fun invoke(sendEvent: (event: ReferralEvent) -> Unit): ReferralPreferencesUiState {
        // Both selections start as null, the same value the callbacks store for NO_PREFERENCE.
        val selectedUnitTypeFlow = MutableStateFlow<UnitType?>(null)
        val selectedMissionaryTypeFlow = MutableStateFlow<MissionaryType?>(null)

        return ReferralPreferencesUiState(
            selectedUnitTypeFlow = selectedUnitTypeFlow.asStateFlow(),
            selectedMissionaryTypeFlow = selectedMissionaryTypeFlow.asStateFlow(),
            unitTypesFlow = MutableStateFlow(UnitType.values().toList()),
            missionaryTypesFlow = MutableStateFlow(MissionaryType.values().toList()),
            onUnitSelected = { unitType ->
                // "No preference" clears the selection
                if (unitType == UnitType.NO_PREFERENCE) {
                    selectedUnitTypeFlow.value = null
                } else {
                    selectedUnitTypeFlow.value = unitType
                }
            },
            onMissionariesSelected = { missionaryType ->
                if (missionaryType == MissionaryType.NO_PREFERENCE) {
                    // This follows the unit rule: choosing NO_PREFERENCE stores null, so
                    // collectors never see that enum value as the current selection.
                    selectedMissionaryTypeFlow.value = null
                } else {
                    selectedMissionaryTypeFlow.value = missionaryType
                }
            },
            onPreferencesClicked = {
                sendEvent(ReferralEvent.Navigate(AddPreferencesRoute.createRoute()))
            },
        )
    }
}

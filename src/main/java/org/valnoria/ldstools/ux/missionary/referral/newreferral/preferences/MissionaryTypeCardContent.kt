/*
 * Wraps the missionary type picker in an exposed dropdown box that owns the open or closed flag
 * and passes it, with the options, the current selection and the selection callback, down to
 * MissionaryTypeCardField.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import org.valnoria.ldstools.model.data.missionary.MissionaryType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MissionaryTypeCardContent(
    selectedMissionaryType: State<MissionaryType?>,
    missionaryTypes: State<List<MissionaryType>>,
    onMissionariesSelected: (MissionaryType) -> Unit,
) {
    // Remembered so the menu's open state survives recomposition; it starts closed.
    val expanded = remember { mutableStateOf(false) }

    // Every expand request inverts the current flag, so tapping the anchor opens a closed menu and
    // closes an open one.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
    ) {
        MissionaryTypeCardField(
            selectedMissionaryType = selectedMissionaryType,
            expanded = expanded,
            missionaryTypes = missionaryTypes,
            onMissionariesSelected = onMissionariesSelected,
        )
    }
}

/*
 * Renders the referral preferences form as a scrolling column of three cards: unit type,
 * missionary type and language. The unit and missionary cards each collect a selected-value flow
 * and an options flow from ReferralPreferencesUiState. Both hand these to one generic dropdown,
 * which reports picks through the state's callbacks and never writes to the flows itself. The
 * language card reads the selected language from ReferralLanguageUiState and sends every tap to
 * its navigateToLanguageSelection callback. A preview builds both states from fixed
 * MutableStateFlows with no-op callbacks.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ux.missionary.referral.newreferral.language.DisplayLanguage
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.missionary.MissionaryType
import org.valnoria.ldstools.model.data.missionary.UnitType
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.missionary.referral.newreferral.language.ReferralLanguageUiState

/**
 * The two states stay separate: the unit and missionary cards use only state, and the language
 * card uses only languageUiState.
 */
@Composable
fun PreferencesScreen(
    state: ReferralPreferencesUiState,
    languageUiState: ReferralLanguageUiState,
    modifier: Modifier = Modifier,
) {
    // run puts the state's flows and callbacks in scope without a prefix, and the lambdas pass
    // each picked value straight to the matching state callback.
    state.run {
        // Because of verticalScroll, all three cards can be reached on short screens, and the
        // scroll position is remembered across recompositions.
        Column(modifier.verticalScroll(rememberScrollState())) {
            UnitTypeCard(
                selectedUnitTypeFlow = selectedUnitTypeFlow,
                unitTypesFlow = unitTypesFlow,
                onUnitSelected = { onUnitSelected(it) },
            )

            MissionaryTypeCard(
                selectedMissionaryTypeFlow = selectedMissionaryTypeFlow,
                missionaryTypesFlow = missionaryTypesFlow,
                onMissionariesSelected = { onMissionariesSelected(it) },
            )

            LanguageCard(languageUiState)
        }
    }
}

@Composable
private fun LanguageCard(languageUiState: ReferralLanguageUiState) {
    ElevatedCard(
        Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // Collecting inside the card means only this card recomposes when the selected language
        // changes, and collection pauses while the lifecycle is below STARTED.
        val selectedLanguage = languageUiState.selectedLanguageFlow.collectAsStateWithLifecycle().value

        CardHeader(stringResource(R.string.referral_language_description))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // With a language set, a clickable row shows its name and an arrow; with null, a
            // button asks the user to pick one. Both call the same navigation callback.
            if (selectedLanguage != null) {
                ListItem(
                    headlineContent = { languageHeadline(selectedLanguage) },
                    modifier = Modifier.clickable { languageCardClick(languageUiState) },
                    trailingContent = { languageTrailing() }
                )
            } else {
                OutlinedButton(onClick = { languageCardClick(languageUiState) }) { selectLanguageButtonContent() }
            }
        }
    }
}

@Composable
private fun MissionaryTypeCard(
    selectedMissionaryTypeFlow: StateFlow<MissionaryType?>,
    missionaryTypesFlow: StateFlow<List<MissionaryType>>,
    onMissionariesSelected: (MissionaryType) -> Unit,
) {
    ElevatedCard(
        Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // The delegated reads recompose the card whenever either flow emits, so the dropdown
        // always shows the latest selection and option list.
        val selectedMissionaryType by selectedMissionaryTypeFlow.collectAsStateWithLifecycle()
        val missionaryTypes by missionaryTypesFlow.collectAsStateWithLifecycle()

        CardHeader(stringResource(R.string.preferred_missionaries))
        ListItem(
            headlineContent = { missionaryTypeHeadline(selectedMissionaryType, missionaryTypes, onMissionariesSelected ) }
        )
    }
}

@Composable
private fun UnitTypeCard(
    selectedUnitTypeFlow: StateFlow<UnitType?>,
    unitTypesFlow: StateFlow<List<UnitType>>,
    onUnitSelected: (UnitType) -> Unit,
) {
    ElevatedCard(
        Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        val selectedUnitType by selectedUnitTypeFlow.collectAsStateWithLifecycle()
        val unitTypes by unitTypesFlow.collectAsStateWithLifecycle()

        CardHeader(stringResource(R.string.preferred_unit_type))
        ListItem(
            headlineContent = { unitTypeHeadline(selectedUnitType, unitTypes, onUnitSelected) }
        )
    }
}

@PreviewAllDevices
@Composable
fun NewReferralPreferencesPreview() {
    AppTheme {
        newReferralPreferencesPreviewContent()
    }
}

@Composable
private fun languageHeadline(selectedLanguage: DisplayLanguage.Language) {
    Text(text = selectedLanguage.name)
}

/**
 * The card never changes selectedLanguageFlow itself; it only calls the state's
 * navigateToLanguageSelection.
 */
private fun languageCardClick(languageUiState: ReferralLanguageUiState) {
    languageUiState.navigateToLanguageSelection()
}

@Composable
private fun languageTrailing() {
    // The arrow has no content description, so accessibility services read only the headline text
    // of the row.
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
}

@Composable
private fun selectLanguageButtonContent() {
    Text(text = stringResource(R.string.select_a_language))
}

/**
 * Passes the display name as a string resource id, because TypeDropdown takes Int names and
 * resolves them itself; a null selection gives a null name.
 */
@Composable
private fun missionaryTypeHeadline(
    selectedMissionaryType: MissionaryType?,
    missionaryTypes: List<MissionaryType>,
    onMissionariesSelected: (MissionaryType) -> Unit,
) = TypeDropdown(selectedMissionaryType?.displayName, missionaryTypes, { it.displayName }, onMissionariesSelected)

@Composable
private fun unitTypeHeadline(
    selectedUnitType: UnitType?,
    unitTypes: List<UnitType>,
    onUnitSelected: (UnitType) -> Unit,
) = TypeDropdown(selectedUnitType?.displayName, unitTypes, { it.displayName }, onUnitSelected)

/**
 * A read-only field showing the selected option with a menu of all options; picking one closes
 * the menu before the callback runs. With nothing selected it shows the empty string resource.
 */
@Composable
private fun <T> TypeDropdown(
    selectedName: Int?,
    options: List<T>,
    optionName: (T) -> Int,
    onSelected: (T) -> Unit,
) {
    // Each dropdown remembers its own expanded flag, so the unit and missionary menus open
    // independently, and the flag starts false again after the dropdown leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // This lambda flips the current flag and ignores the value it is given, so a tap on an open
    // field closes it.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
    ) {
        // Since onValueChange does nothing, the text changes only when the selected flow emits
        // after onSelected. For example, picking an option leaves the old name shown until the
        // owner updates the state. menuAnchor sets the menu's position and width from this field.
        DayNightTextField(
            value = stringResource(selectedName ?: R.string.empty_string),
            onValueChange = {},
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
        )
        // Tapping outside sets expanded to false without calling onSelected, so the current
        // selection stays as it was.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Creates one item per option, in list order; an empty options list opens an empty
            // menu.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(stringResource(optionName(option))) },
                    onClick = {
                        expanded = false
                        onSelected(option)
                    }
                )
            }
        }
    }
}

@Composable
private fun newReferralPreferencesPreviewContent() {
    // Every selection in the preview is null, so both dropdowns show the empty string and the
    // language card shows its button. Both option lists hold every enum entry.
    PreferencesScreen(
        state = ReferralPreferencesUiState(
            selectedUnitTypeFlow = MutableStateFlow(null),
            selectedMissionaryTypeFlow = MutableStateFlow(null),
            unitTypesFlow = MutableStateFlow(UnitType.entries),
            missionaryTypesFlow = MutableStateFlow(MissionaryType.entries),
            onUnitSelected = {},
            onMissionariesSelected = {},
            onPreferencesClicked = {},
        ),
        languageUiState = ReferralLanguageUiState(
            languagesFlow = MutableStateFlow(emptyList()),
            searchTextFlow = MutableStateFlow(""),
            selectedLanguageFlow = MutableStateFlow(null),
            onLanguageSelected = {},
            onSearchTextChanged = {},
            navigateToLanguageSelection = {},
        ),
    )
}

/*
 * Renders a search form with an MRN text field, a switch that reveals more search fields, and
 * those fields for name, birth date, sex, unit and country. MoveSearchForm collects its own
 * StateFlows and those of OtherSearchState, and hands the rest of OtherSearchState's flows and
 * callbacks to the private OtherSearchOptions. Every user action goes out through a callback, and
 * the form keeps no state of its own. What it shows changes only when the owner emits new flow
 * values. While the extra options are on, the MRN field is disabled.
 */
package org.valnoria.ldstools.ux.members.move

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.text.MrnVisualTransformation
import org.valnoria.ldstools.ui.compose.text.clickableTextField
import org.valnoria.ldstools.ui.compose3.form.CountriesDropDownMenu
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.compose3.text.DropDownMenu
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * The enabled flag applies to every control in the form. The MRN field also needs the extra
 * options to be off: with enabled = true and otherSearchOptions = true, the MRN field is disabled
 * while the extra fields stay active.
 */
@Composable
fun MoveSearchForm(
    mrnFlow: StateFlow<String>,
    onMrnChange: (String) -> Unit,
    invalidMrnFlow: StateFlow<Boolean>,
    otherSearchState: OtherSearchState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Each collectAsState starts from the flow's current value and recomposes this function
    // whenever a new value is emitted.
    val mrn by mrnFlow.collectAsState()
    val invalidMrn by invalidMrnFlow.collectAsState()
    val otherSearchOptions by otherSearchState.otherSearchOptionsFlow.collectAsState()

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // MrnVisualTransformation changes only how the text looks, so onMrnChange receives the raw
        // typed characters, not the formatted ones.
        DayNightTextField(
            value = mrn,
            onValueChange = onMrnChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            enabled = enabled && !otherSearchOptions,
            label = {
                Text(text = stringResource(R.string.mrn))
            },
            isError = invalidMrn,
            maxLines = 1,
            visualTransformation = MrnVisualTransformation(),
            trailingIcon = {
                Icon(
                    imageVector = if (invalidMrn) Icons.Filled.Error else Icons.Filled.Person,
                    contentDescription = null,
                )
            },
        )
        // This helper line is always shown. When the MRN is invalid, the error line below is added
        // after it rather than replacing it.
        Text(
            text = stringResource(R.string.mrn_helper),
            modifier = Modifier.padding(horizontal = 32.dp),
            style = AppTheme.typography.bodySmall,
        )
        // The same invalidMrn flag also drives the field's error state and switches its trailing
        // icon from Person to Error, so all three change together.
        if (invalidMrn) {
            Text(
                text = stringResource(R.string.invalid_mrn),
                modifier = Modifier.padding(horizontal = 32.dp),
                color = MaterialTheme.colorScheme.error,
                style = AppTheme.typography.bodySmall,
            )
        }
        // The whole row is toggleable, so tapping either the label or the switch fires
        // onOtherSearchOptionClicked. The new value that toggleable passes in is ignored, and the
        // row changes only after the owner emits a new otherSearchOptionsFlow value. The minimum
        // height of 48dp gives the row a usable touch target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .toggleable(
                    value = otherSearchOptions,
                    enabled = enabled,
                    role = Role.Switch,
                    onValueChange = { otherSearchState.onOtherSearchOptionClicked() }
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.more_search_options),
                modifier = Modifier.weight(1f)
            )
            // With onCheckedChange set to null, the Switch does not handle clicks itself. Each tap
            // then reaches the row's toggleable only once.
            Switch(checked = otherSearchOptions, onCheckedChange = null, enabled = enabled)
        }
        // Arguments are passed by position, so they must follow OtherSearchOptions' parameter
        // order. The name, birth date and unit flows are all StateFlow<String>, so swapping two of
        // them would still compile but show the wrong values.
        OtherSearchOptions(
            otherSearchOptions,
            otherSearchState.nameFlow,
            otherSearchState.birthdateFlow,
            otherSearchState.sexFlow,
            otherSearchState.unitFlow,
            otherSearchState.unitLabelFlow,
            otherSearchState.countriesFlow,
            otherSearchState.selectedCountryFlow,
            otherSearchState.onNameChange,
            otherSearchState.onBirthdateClick,
            otherSearchState.onSexSelected,
            otherSearchState.onUnitClicked,
            otherSearchState.onClearUnit,
            otherSearchState.onCountryClicked,
            otherSearchState.onCountryKeyPressed,
            enabled
        )
    }
}

/**
 * The parameters are the pieces of OtherSearchState, passed one by one, plus the shared enabled
 * flag.
 */
@Composable
private fun OtherSearchOptions(
    visible: Boolean,
    nameFlow: StateFlow<String>,
    birthdateFlow: StateFlow<String>,
    sexFlow: StateFlow<Sex?>,
    unitFlow: StateFlow<String>,
    unitLabelFlow: StateFlow<Int?>,
    countriesFlow: StateFlow<List<AddressFormDropDownData<Country>>>,
    selectedCountryFlow: StateFlow<Country?>,
    onNameChange: (String) -> Unit,
    onBirthdateClick: () -> Unit,
    onSexSelected: (Sex?) -> Unit,
    onUnitClicked: () -> Unit,
    onClearUnit: () -> Unit,
    onCountryClicked: (AddressFormDropDownData.Data<Country>) -> Unit,
    onCountryKeyPressed: (String) -> Unit,
    enabled: Boolean,
) {
    // The flows are collected inside the AnimatedVisibility content. They are therefore observed
    // only while that content is composed, that is, while it is visible or animating in or out.
    AnimatedVisibility(visible) {
        val name by nameFlow.collectAsState()
        val birthdate by birthdateFlow.collectAsState()
        val sex by sexFlow.collectAsState()
        val countries by countriesFlow.collectAsState()
        val selectedCountry by selectedCountryFlow.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // onNameChange receives every edit as it is typed. The field shows whatever value
            // nameFlow emits back.
            DayNightTextField(
                value = name,
                onValueChange = onNameChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                label = {
                    Text(text = stringResource(R.string.name))
                },
                maxLines = 1,
            )
            Text(
                text = stringResource(R.string.family_names_given_names),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = AppTheme.typography.bodySmall,
            )
            // The birth date field cannot be typed into: its onValueChange does nothing and
            // readOnly is set. A tap goes through clickableTextField to onBirthdateClick, and the
            // displayed date comes only from birthdateFlow.
            DayNightTextField(
                value = birthdate,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .clickableTextField(
                        enabled = enabled,
                        onClick = onBirthdateClick,
                    ),
                readOnly = true,
                enabled = enabled,
                label = {
                    Text(text = stringResource(R.string.birth_date))
                },
                trailingIcon = {
                    Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
                },
            )
            Text(
                text = stringResource(R.string.optional),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = AppTheme.typography.bodySmall,
            )
            // The items are FEMALE, MALE and null. The null item is labelled with the clear-button
            // string and passes null to onSexSelected, which lets the user clear a chosen value.
            // When sex is null, the field shows the empty string resource.
            DropDownMenu(
                listOf(Sex.FEMALE, Sex.MALE, null),
                onSexSelected,
                stringResource(sex?.stringId() ?: R.string.empty_string),
                { item -> stringResource(item?.stringId() ?: R.string.sync_clear_button) },
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                {
                    // This lambda is passed as the dropdown's label slot.
                    Text(text = stringResource(R.string.sex))
                },
                enabled = enabled,
            )
            Text(
                text = stringResource(R.string.optional),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = AppTheme.typography.bodySmall,
            )

            // These two flows are collected here rather than at the top of the block, but they are
            // still inside AnimatedVisibility. They follow the same visibility-bound collection as
            // the others.
            val unit by unitFlow.collectAsState()
            val unitLabel by unitLabelFlow.collectAsState()

            // Like the birth date field, the unit field is read-only and opens a picker through
            // onUnitClicked. The clear icon appears only when unit is not blank, so both "" and "
            // " show no icon. When unitLabel is null, the label slot renders nothing.
            DayNightTextField(
                value = unit,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .clickableTextField(
                        enabled = enabled,
                        onClick = onUnitClicked
                    ),
                readOnly = true,
                enabled = enabled,
                trailingIcon = if (unit.isBlank()) null else {
                    {
                        // Tapping this calls onClearUnit. The icon goes away only once unitFlow
                        // emits a blank value.
                        IconButton(onClick = onClearUnit) {
                            Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                        }
                    }
                },
                label = {
                    unitLabel?.let { Text(text = stringResource(it)) }
                },
            )
            Text(
                text = stringResource(R.string.optional),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = AppTheme.typography.bodySmall,
            )

            // The country menu receives the full list and the current selection. Picking a country
            // sends its Data wrapper to onCountryClicked.
            CountriesDropDownMenu(
                countries = countries,
                onCountryClicked = onCountryClicked,
                selectedCountry = selectedCountry,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .onKeyEvent { event ->
                        // Forward released printable keys so the country list can jump to a match
                        if (event.type == KeyEventType.KeyUp && event.nativeKeyEvent.isPrintingKey) {
                            // displayLabel is the key's printed character, turned into a String.
                            // For example, the key labelled F sends "F". Returning true consumes
                            // the event.
                            onCountryKeyPressed(event.nativeKeyEvent.displayLabel.toString())
                            true
                        } else {
                            // Every other event, including the KeyDown of a printable key, returns
                            // false so it continues to propagate.
                            false
                        }
                    },
                enabled = enabled
            )
            Text(
                text = stringResource(R.string.optional),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = AppTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
@PreviewAllDevices
fun MoveSearchPreviewPreview() {
    // darkTheme = false fixes this preview to the light theme.
    AppTheme(darkTheme = false) {
    }
}

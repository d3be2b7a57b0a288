/*
 * Compose pickers for the country and state of an address form, each fed a list of
 * AddressFormDropDownData entries where Data rows become clickable menu items and Divider rows
 * become plain dividers. Each kind has two forms: the ones ending in 2 hand the field and menu to
 * the shared DropDownMenu composable and only supply how each entry is drawn, while the others
 * build the text field and DropdownMenu themselves around a remembered expanded flag. In all of
 * them the caller owns the selection, shown by name or as an empty string when null, and picking
 * an item reports its Data wrapper before closing the menu.
 */
package org.valnoria.ldstools.ui.compose3.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.ui.compose.text.clickableTextField
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.compose3.text.DropDownMenu
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Text style of the names listed in the country and state menus.
 */
private val MenuItemTextStyle
    /**
     * Marked composable because it reads the current theme's typography, so it can only be used
     * from inside composition.
     */
    @Composable get() = AppTheme.typography.bodyLarge

/**
 * Leaves the field, the open state and the menu to DropDownMenu and only supplies a row lambda,
 * which gets each entry plus the padding and close callback that DropDownMenu provides; this form
 * has no enabled parameter.
 */
@Composable
fun CountriesDropDownMenu2(
    countries: List<AddressFormDropDownData<Country>>,
    onCountryClicked: (AddressFormDropDownData.Data<Country>) -> Unit,
    selectedCountry: Country?,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
) {
    DropDownMenu(
        items = countries,
        selected = selectedCountry?.name.orEmpty(),
        modifier = modifier,
        label = { Text(stringResource(R.string.country)) },
        isError = isError,
    ) { data, contentPadding, onMenuItemClicked ->
        when (data) {
            is AddressFormDropDownData.Data -> {
                // The caller is told of the choice before onMenuItemClicked closes the menu.
                DropdownMenuItem(
                    text = {
                        Text(
                            text = data.value.name,
                            style = MenuItemTextStyle,
                        )
                    },
                    onClick = {
                        onCountryClicked(data)
                        onMenuItemClicked()
                    },
                    contentPadding = contentPadding,
                )
            }

            is AddressFormDropDownData.Divider -> {
                // Divider entries have no click handler, so they can never be reported as a
                // selection.
                Divider()
            }
        }
    }
}

/**
 * Unlike the 2 form, this one owns its open/closed state and can be disabled, which keeps the menu
 * shut.
 */
@Composable
fun CountriesDropDownMenu(
    countries: List<AddressFormDropDownData<Country>>,
    onCountryClicked: (AddressFormDropDownData.Data<Country>) -> Unit,
    selectedCountry: Country?,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    enabled: Boolean = true,
) {
    // Starts closed, and remember keeps the flag across recompositions but resets it if the
    // composable leaves composition.
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Read-only display: onValueChange drops typed input, and the click toggles the flag, so
        // tapping the field while it is open closes it again; with no country selected the
        // placeholder shows.
        DayNightTextField(
            value = selectedCountry?.name.orEmpty(),
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickableTextField { expanded = !expanded },
            enabled = enabled,
            label = { Text(stringResource(R.string.country)) },
            placeholder = { Text(stringResource(R.string.select_country)) },
            isError = isError,
        )
        // Gated on enabled so a disabled field never shows its menu, e.g. expanded true and
        // enabled false keeps it hidden, but the flag is not reset, so re-enabling reopens it.
        DropdownMenu(
            expanded = enabled && expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Entries are drawn in list order, so the caller decides where dividers fall.
            countries.forEach {
                when (it) {
                    is AddressFormDropDownData.Data -> {
                        // Closing here as well as in onDismissRequest means a pick always leaves
                        // the menu shut.
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = it.value.name,
                                    style = MenuItemTextStyle,
                                )
                            },
                            onClick = {
                                onCountryClicked(it)
                                expanded = false
                            },
                        )
                    }

                    is AddressFormDropDownData.Divider -> {
                        Divider()
                    }
                }
            }
        }
    }
}

/**
 * Same structure as CountriesDropDownMenu, differing only in the label and the lack of a
 * placeholder.
 */
@Composable
fun StatesDropDownMenu(
    states: List<AddressFormDropDownData<State>>,
    onStateClicked: (AddressFormDropDownData.Data<State>) -> Unit,
    selectedState: State?,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    enabled: Boolean = true,
) {
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no placeholder, an empty selection shows only the state label.
        DayNightTextField(
            value = selectedState?.name.orEmpty(),
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickableTextField { expanded = !expanded },
            enabled = enabled,
            label = { Text(stringResource(R.string.state)) },
            isError = isError,
        )
        // Same gating as the country menu: a disabled field keeps its menu hidden without clearing
        // the flag.
        DropdownMenu(
            expanded = enabled && expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Entries keep their list order, dividers included.
            states.forEach {
                when (it) {
                    is AddressFormDropDownData.Data -> {
                        // Reports the state first, then clears the flag so the menu closes.
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = it.value.name,
                                    style = MenuItemTextStyle,
                                )
                            },
                            onClick = {
                                onStateClicked(it)
                                expanded = false
                            },
                        )
                    }

                    is AddressFormDropDownData.Divider -> {
                        Divider()
                    }
                }
            }
        }
    }
}

/**
 * State counterpart of CountriesDropDownMenu2, with the same delegation to DropDownMenu and no
 * enabled parameter.
 */
@Composable
fun StatesDropDownMenu2(
    states: List<AddressFormDropDownData<State>>,
    onStateClicked: (AddressFormDropDownData.Data<State>) -> Unit,
    selectedState: State?,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
) {
    DropDownMenu(
        items = states,
        selected = selectedState?.name.orEmpty(),
        modifier = modifier,
        label = { Text(stringResource(R.string.state)) },
        isError = isError,
    ) { data, contentPadding, onMenuItemClicked ->
        when (data) {
            is AddressFormDropDownData.Data -> {
                // Uses the padding DropDownMenu passes in and closes through its callback after
                // reporting the state.
                DropdownMenuItem(
                    text = {
                        Text(
                            text = data.value.name,
                            style = MenuItemTextStyle,
                        )
                    },
                    onClick = {
                        onStateClicked(data)
                        onMenuItemClicked()
                    },
                    contentPadding = contentPadding,
                )
            }

            is AddressFormDropDownData.Divider -> {
                // Dividers only separate groups and never reach onStateClicked.
                Divider()
            }
        }
    }
}

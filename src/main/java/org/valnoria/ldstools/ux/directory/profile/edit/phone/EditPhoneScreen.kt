/*
 * Draws the edit-phone screen: an app bar with back navigation and a menu, then a scrolling form
 * with country, dialing code, number, support types, privacy level and an optional delete button.
 * All values come from EditPhoneUiState flows collected with the lifecycle, and user input goes
 * back through the lambdas held on that state instead of being stored here.
 * EditPhoneScreen.Content connects the view model's navigation and dialog streams, while the
 * internal EditPhoneScreen and the preview take a state directly, so they run without a view
 * model. Only the dropdowns keep local state, for whether their menus are open.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.directory.profile.contact.getIcon
import org.valnoria.ldstools.ux.directory.profile.edit.isActive

private val deletePhoneButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.delete_phone))
}
private val addIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Add, contentDescription = null)
}
private val errorIcon: @Composable () -> Unit = {
    Icon(Icons.Rounded.Error, contentDescription = null)
}

/**
 * Entry point used from navigation; by default the view model comes from Hilt, scoped to the
 * current back stack entry.
 */
object EditPhoneScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: EditPhoneViewModel = hiltViewModel(),
    ) {
        // Routes the view model's navigation events to navController and shows dialogs emitted on
        // dialogFlow, alongside the screen itself.
        HandleNavigation(viewModel, navController)
        HandleDialogUiState(viewModel.uiState.dialogFlow)
        // The back arrow calls the view model's navigateUp rather than popping navController
        // directly.
        EditPhoneScreen(viewModel.uiState, { viewModel.navigateUp() })
    }
}

/**
 * Takes the whole UI state plus a back callback, so it has no reference to the view model.
 */
@Composable
internal fun EditPhoneScreen(
    state: EditPhoneUiState,
    navigateUp: () -> Unit,
) {
    Scaffold(
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.edit_phone),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = navigateUp) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    AppBarMenu(state.topBarActionItemsFlow.collectAsStateWithLifecycle().value)
                },
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The preview renders EditPhoneDetails directly, so it shows this form without the
            // scaffold, app bar or sizeForLarge modifier.
            EditPhoneDetails(
                state = state,
                modifier = Modifier.sizeForLarge()
            )
        }
    }
}

@Composable
private fun EditPhoneDetails(
    state: EditPhoneUiState,
    modifier: Modifier = Modifier
) {
    // Each flow is collected with the lifecycle, so collection pauses while the screen is stopped.
    // The form recomposes whenever the view model emits new phone data, countries or errors.
    val phoneData by state.phoneDataFlow.collectAsStateWithLifecycle()
    val countryList by state.countriesFlow.collectAsStateWithLifecycle()
    val phoneError by state.phoneErrorFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EditPhoneNumberTextFields(
            data = phoneData,
            countries = countryList,
            error = phoneError,
            onCountrySelected = state.onCountrySelected,
            onPhoneNumberChanged = state.onPhoneNumberChanged,
            onDialingCodeChanged = state.onDialingCodeChanged,
        )
        // Both sections read from phoneData, so a toggled support or a picked privacy level
        // appears only after the view model emits updated phone data.
        SupportOptions(phoneData.support, state.toggleSupport)
        VisibilityOption(phoneData.privacy, state.onPrivacySelected)
        // When oldNumber is null the form shows no delete action at all.
        if (phoneData.oldNumber != null) {
            OutlinedButton(
                onClick = state.onDeletePhone,
                modifier = Modifier.align(Alignment.End).padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text(text = stringResource(R.string.delete))
            }
        }
    }
}

/**
 * Renders the form for each state supplied by EditPhoneUiModelPreviewProvider, inside the app
 * theme and a Surface so text and backgrounds take theme colors.
 */
@PreviewAllDevices
@Composable
fun EditPhonePreview(
    @PreviewParameter(EditPhoneUiModelPreviewProvider::class) uiState: EditPhoneUiState
) {
    AppTheme {
        Surface {
            EditPhoneDetails(state = uiState)
        }
    }
}

/**
 * Shows a row for every Support entry, not only those in list. The switch reflects what isActive
 * reports for that entry; with an empty list every row still appears.
 */
@Composable
private fun SupportOptions(
    list: List<Support>,
    toggleSupport: (Support) -> Unit,
) {
    Support.entries.forEach { support ->
        val active = list.isActive(support)
        ListItem(
            headlineContent = { Text(text = stringResource(support.title)) },
            modifier = Modifier.toggleable(active) {
                toggleSupport(support)
            },
            supportingContent = { Text(text = stringResource(support.description)) },
            leadingContent = {
                Icon(
                    imageVector = support.getIcon(),
                    contentDescription = stringResource(support.description)
                )
            },
            trailingContent = {
                Switch(checked = active, onCheckedChange = null)
            }
        )
    }
}

/**
 * Read-only dropdown over all PrivacyLevel entries, shown by enum name. The displayed level always
 * comes from the caller, and a choice is only reported through onPrivacySelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun VisibilityOption(
    level: PrivacyLevel,
    onPrivacySelected: (PrivacyLevel) -> Unit,
) {
    ListItem(
        headlineContent = {
            var expanded by remember { mutableStateOf(false) }
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = it },
            ) {
                // readOnly with an empty onValueChange blocks typing. menuAnchor makes this field
                // the spot the menu opens from and the target that opens it on tap.
                OutlinedTextField(
                    value = level.name,
                    onValueChange = {},
                    readOnly = true,
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                )
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                ) {
                    // Picking an entry reports it and closes the menu; the field text changes only
                    // once the caller passes in a new level.
                    PrivacyLevel.entries.forEach { privacyLevel ->
                        DropdownMenuItem(
                            text = { Text(text = privacyLevel.name) },
                            onClick = {
                                onPrivacySelected(privacyLevel)
                                expanded = false
                            },
                        )
                    }
                }
            }
        }
    )
}

/**
 * Draws the country picker, the dialing code and number fields, then any error below them. Every
 * value is read from data, and every change leaves through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditPhoneNumberTextFields(
    data: PhoneData,
    countries: List<Country>,
    error: PhoneError?,
    onCountrySelected: (Country) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    onDialingCodeChanged: (String) -> Unit,
) {
    // The country picker is left out entirely while the country list is empty; the number fields
    // below are still shown.
    if (countries.isNotEmpty()) {
        ListItem(
            headlineContent = {
                var expanded by remember { mutableStateOf(false) }
                ExposedDropdownMenuBox(
                    expanded = expanded,
                    onExpandedChange = { expanded = it },
                ) {
                    // A null country shows as an empty field rather than the text null.
                    OutlinedTextField(
                        value = data.country?.name.orEmpty(),
                        onValueChange = {},
                        readOnly = true,
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                        modifier = Modifier.menuAnchor().fillMaxWidth(),
                    )
                    ExposedDropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                    ) {
                        countries.forEach { country ->
                            DropdownMenuItem(
                                text = { Text(text = country.name) },
                                onClick = {
                                    onCountrySelected(country)
                                    expanded = false
                                },
                            )
                        }
                    }
                }
            }
        )
    }

    ListItem(
        headlineContent = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Dialing code field is wide enough for three digits, at least 120
                val textStyle = LocalTextStyle.current
                val density = LocalDensity.current
                val fontResolver = LocalFontFamilyResolver.current
                // Measures the text "000" in the current style. remember recomputes the
                // measurement only when the style, density or font resolver changes, not on each
                // keystroke.
                val paragraphIntrinsics = remember(textStyle, density, fontResolver) {
                    ParagraphIntrinsics(
                        text = "000",
                        style = textStyle,
                        density = density,
                        fontFamilyResolver = fontResolver
                    )
                }
                // Width is the measured three-digit width, raised to 120 when smaller: a
                // measurement of 90 gives 120, and one of 150 stays 150.
                DayNightTextField(
                    value = data.dialingCode,
                    onValueChange = { onDialingCodeChanged(it) },
                    modifier = Modifier
                        .width(paragraphIntrinsics.maxIntrinsicWidth.coerceAtLeast(120.0f).dp)
                        .padding(end = 16.dp),
                    textStyle = textStyle,
                    label = { Text(text = "+") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
                )
                // A null number shows as empty; fillMaxWidth lets this field take whatever width
                // the dialing code field leaves in the row.
                DayNightTextField(
                    value = data.number ?: "",
                    onValueChange = { onPhoneNumberChanged(it) },
                    modifier = Modifier
                        .fillMaxWidth(),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
                )

            }
        }
    )

    // The error row appears only while phoneError is non-null, so clearing the error in the state
    // removes the row.
    error?.let {
        ListItem(
            headlineContent = {
                Text(text = stringResource(error.text))
            },
            supportingContent = if (error.subText != null) {
                {
                    Text(text = stringResource(error.subText))
                }
            } else {
                // Passing null instead of an empty lambda makes ListItem leave out the supporting
                // line when the error has no subText.
                null
            },
            leadingContent = {
                Icon(imageVector = Icons.Default.Warning, contentDescription = "")
            },
            colors = ListItemDefaults.colors(
                leadingIconColor = MaterialTheme.colorScheme.error,
                headlineColor = MaterialTheme.colorScheme.error,
                supportingColor = MaterialTheme.colorScheme.error
            )
        )
    }
}

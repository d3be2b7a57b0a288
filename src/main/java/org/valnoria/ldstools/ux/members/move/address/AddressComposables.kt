/*
 * Renders a residential address form and an optional mailing address form in Compose, driven by
 * StateFlows and callbacks bundled in AddressState objects. NewAddressForm shows either a locate
 * button or a static map preview for the residential address, then hands field rendering to
 * AddressForm: once for the residential address and, while the mailing toggle flow is true, once
 * more for the mailing address. AddressForm collects its flows, walks the field list in order and
 * picks a country dropdown, a state dropdown or a text field for each entry, flagging entries
 * found in the missing list. User input leaves only through the callbacks, so shown values change
 * only when the owner of the flows emits new data. A preview wires both forms to fixed flows and
 * no-op callbacks.
 */
package org.valnoria.ldstools.ux.members.move.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.form.entities.address.AddressField
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.form.CountriesDropDownMenu
import org.valnoria.ldstools.ui.compose3.form.StatesDropDownMenu
import org.valnoria.ldstools.ui.compose3.map.StaticMarkerMap
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.MapUtil

/**
 * Stacks, top to bottom: header, map area (only when mapsEnabled), residential fields, mailing
 * toggle row and the mailing fields. Every click is forwarded to a caller lambda; nothing here
 * changes the address data itself.
 */
@Composable
fun NewAddressForm(
    countriesFlow: StateFlow<List<AddressFormDropDownData<Country>>>,
    residentialAddressState: AddressState,
    locateOnMapClicked: () -> Unit,
    mapEditClicked: () -> Unit,
    mailingAddressEnabledFlow: StateFlow<Boolean>,
    onMailingAddressEnabledClicked: () -> Unit,
    mailingAddressState: AddressState,
    enabled: Boolean,
    mapsEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Collected as Compose state so that a new value on the flow recomposes both the switch and
    // the conditional mailing form further down.
    val mailingAddressEnabled by mailingAddressEnabledFlow.collectAsState()

    Column(modifier = modifier) {
        TextHeader(
            text = stringResource(R.string.residential_address),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp),
        )
        // Read from the latest AddressData emission. A null latLng means no location has been set
        // yet, and this one value both chooses button versus map preview and controls whether the
        // residential fields are editable.
        val geoLatLng = residentialAddressState.addressDataFlow.collectAsState().value.latLng

        if (mapsEnabled) {
            // Without a location the only map control is a button that calls locateOnMapClicked.
            if (geoLatLng == null) {
                Button(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    onClick = locateOnMapClicked
                ) {
                }
            } else {
                val context = LocalContext.current
                // remember has no keys, so this block runs once while this branch stays in
                // composition, not on every recomposition. MapsInitializer.initialize must run
                // before BitmapDescriptorFactory is used, which is why it sits first inside the
                // same block.
                val staticMapIcon = remember {
                    MapsInitializer.initialize(context.applicationContext)
                    BitmapDescriptorFactory.fromBitmap(MapUtil.getBitmapFromVectorDrawable(context, R.drawable.ic_map_household_pin_gray))
                }

                // Tapping anywhere on the card calls locateOnMapClicked, the same callback the
                // button uses when no location exists.
                OutlinedCard(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    onClick = locateOnMapClicked
                ) {
                    // The Box's width sets its height through the ratio; for example, a 360dp wide
                    // card gives a 144dp tall map. Children are drawn in order, so the map is at
                    // the bottom, then the gradient, then the edit button on top.
                    Box(modifier = Modifier.aspectRatio(2.5f), contentAlignment = Alignment.TopStart) {
                        StaticMarkerMap(
                            geoLatLng,
                            modifier = Modifier.fillMaxSize(),
                            markerIcon = staticMapIcon,
                        )
                        // Vertical gradient from the scrim color at 64% alpha along the top edge
                        // down to fully transparent at the bottom, darkening the map behind the
                        // top-end button.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    Brush.verticalGradient(
                                        listOf(MaterialTheme.colorScheme.scrim.copy(alpha = 0.64f), Color.Transparent)
                                    )
                                ),
                        )
                        // A separate click target from the card: it calls mapEditClicked, while a
                        // tap elsewhere on the card calls locateOnMapClicked.
                        TextButton(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(8.dp),
                            onClick = mapEditClicked
                        ) {
                        }
                    }
                }
            }
        }


        // With the flags, enabled=true and mapsEnabled=true give editable fields only while
        // geoLatLng is null; with mapsEnabled=false the fields follow enabled alone, whatever the
        // location.
        AddressForm(
            countriesFlow = countriesFlow,
            addressFieldsFlow = residentialAddressState.addressFieldsFlow,
            onCountryClicked = residentialAddressState.onCountryClicked,
            onCountryKeyPressed = residentialAddressState.onCountryKeyPressed,
            selectedCountryFlow = residentialAddressState.countryFlow,
            statesFlow = residentialAddressState.statesFlow,
            onStateClicked = residentialAddressState.onStateClicked,
            onStateKeyPressed = residentialAddressState.onStateKeyPressed,
            addressDataFlow = residentialAddressState.addressDataFlow,
            onAddressFieldChanged = residentialAddressState.onAddressFieldChanged,
            missingFieldsFlow = residentialAddressState.missingFieldsFlow,
            // With maps enabled, the fields are locked once a map location is set
            enabled = enabled && (!mapsEnabled || geoLatLng == null),
            modifier = Modifier.fillMaxWidth(),
        )

        // toggleable makes the whole row the click target, and the Switch gets
        // onCheckedChange=null so it does not handle clicks itself. The new value passed to
        // onValueChange is ignored; the switch only flips once the caller updates
        // mailingAddressEnabledFlow.
        ListItem(
            headlineContent = {
            },
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = mailingAddressEnabled,
                    onValueChange = {
                        onMailingAddressEnabledClicked()
                    }
                ),
            trailingContent = {
                Switch(
                    checked = mailingAddressEnabled,
                    onCheckedChange = null
                )
            }
        )

        // The mailing form leaves composition entirely when the flag is false, while its values
        // stay in mailingAddressState's flows. Unlike the residential form, its enabled state does
        // not depend on any map location.
        if (mailingAddressEnabled) {
            AddressForm(
                countriesFlow = countriesFlow,
                addressFieldsFlow = mailingAddressState.addressFieldsFlow,
                onCountryClicked = mailingAddressState.onCountryClicked,
                onCountryKeyPressed = mailingAddressState.onCountryKeyPressed,
                selectedCountryFlow = mailingAddressState.countryFlow,
                statesFlow = mailingAddressState.statesFlow,
                onStateClicked = mailingAddressState.onStateClicked,
                onStateKeyPressed = mailingAddressState.onStateKeyPressed,
                addressDataFlow = mailingAddressState.addressDataFlow,
                onAddressFieldChanged = mailingAddressState.onAddressFieldChanged,
                missingFieldsFlow = mailingAddressState.missingFieldsFlow,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}


/**
 * Shows one address's fields as a single column in the order given by addressFieldsFlow. Country
 * and state use dropdowns; every other field is a text field whose value is read from
 * addressDataFlow and written back through onAddressFieldChanged.
 */
@Composable
fun AddressForm(
    countriesFlow: StateFlow<List<AddressFormDropDownData<Country>>>,
    addressFieldsFlow: StateFlow<List<List<AddressField>>>,
    onCountryClicked: (AddressFormDropDownData.Data<Country>) -> Unit,
    onCountryKeyPressed: (String) -> Unit,
    selectedCountryFlow: StateFlow<Country?>,
    statesFlow: StateFlow<List<AddressFormDropDownData<State>>>,
    onStateClicked: (AddressFormDropDownData.Data<State>) -> Unit,
    onStateKeyPressed: (String) -> Unit,
    addressDataFlow: StateFlow<AddressData>,
    onAddressFieldChanged: (AddressField, String) -> Unit,
    missingFieldsFlow: StateFlow<List<AddressField>>,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // All flows are collected at the top of the Column, so an emission on any one of them
        // recomposes the form.
        val countries by countriesFlow.collectAsState()
        val addressFields by addressFieldsFlow.collectAsState()
        val selectedCountry by selectedCountryFlow.collectAsState()
        val states by statesFlow.collectAsState()
        val addressData by addressDataFlow.collectAsState()
        val missingFields by missingFieldsFlow.collectAsState()

        // Rows are flattened into one column, so grouping does not affect layout here. For
        // example, [[COUNTRY], [STREET_1, STREET_2], [STATE]] renders COUNTRY, STREET_1, STREET_2,
        // STATE, each full width; a field listed twice is rendered twice.
        addressFields.flatten().forEach { addressField ->
            val error = missingFields.contains(addressField)
            // When a field is in missingFields, its bottom padding drops from 8dp to 0dp and the
            // "Required" text below adds its own 8dp bottom padding, so the gap to the next field
            // stays 8dp.
            when (addressField) {
                AddressField.COUNTRY -> {
                    // The selected country comes from its own selectedCountryFlow, not from
                    // addressData.
                    CountriesDropDownMenu(
                        countries = countries,
                        onCountryClicked = onCountryClicked,
                        selectedCountry = selectedCountry,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 0.dp)
                            .padding(top = 8.dp, bottom = if (error) 0.dp else 8.dp)
                            .onKeyEvent { keyEvent ->
                                if (keyEvent.type != KeyEventType.KeyUp) {
                                    // Only key-up events are acted on, so each physical key press
                                    // reports once; key-down events are returned unconsumed.
                                    false
                                } else if (keyEvent.nativeKeyEvent.isPrintingKey) {
                                    // A printing key's display label is passed as a one-character
                                    // string, and the event is consumed so no other handler also
                                    // acts on it.
                                    onCountryKeyPressed(keyEvent.nativeKeyEvent.displayLabel.toString())
                                    true
                                } else {
                                    // Non-printing keys such as arrows, Tab or Enter stay
                                    // unconsumed, leaving them to other key handling such as focus
                                    // movement.
                                    false
                                }
                            },
                        isError = error,
                        enabled = enabled,
                    )
                }

                // Unlike the country dropdown, the selected state is read from addressData.state.
                // Key handling follows the same key-up and printing-key rules but routes to
                // onStateKeyPressed.
                AddressField.STATE -> StatesDropDownMenu(
                    states = states,
                    onStateClicked = onStateClicked,
                    selectedState = addressData.state,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 0.dp)
                        .padding(top = 8.dp, bottom = if (error) 0.dp else 8.dp)
                        .onKeyEvent { keyEvent ->
                            if (keyEvent.type != KeyEventType.KeyUp) {
                                false
                            } else if (keyEvent.nativeKeyEvent.isPrintingKey) {
                                onStateKeyPressed(keyEvent.nativeKeyEvent.displayLabel.toString())
                                true
                            } else {
                                false
                            }
                        },
                    isError = error,
                    enabled = enabled,
                )

                else -> {
                    // A field with no stored value shows as empty text. The text field is
                    // controlled: it displays only what addressDataFlow emits, so typed text
                    // appears only after onAddressFieldChanged leads to a new AddressData
                    // emission.
                    val value = addressData.getString(addressField) ?: ""
                    DayNightTextField(
                        value = value,
                        onValueChange = { newValue -> onAddressFieldChanged(addressField, newValue) },
                        enabled = enabled,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 0.dp)
                            .padding(top = 8.dp, bottom = if (error) 0.dp else 8.dp),
                        label = { Text(stringResource(addressField.label)) },
                        isError = error,
                    )
                }
            }
            // The hint is indented 32dp, which is 16dp further than the field's own horizontal
            // padding, and uses the theme's error color.
            if (error) {
                Text(
                    text = stringResource(R.string.required),
                    modifier = Modifier
                        .padding(horizontal = 32.dp, vertical = 0.dp)
                        .padding(bottom = 8.dp),
                    style = AppTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}


/**
 * Builds two AddressState instances with identical fixed flows and no-op callbacks, then renders
 * the full form with editing and maps enabled.
 */
@Preview
@Composable
fun NewAddressFormPreview() {
    // Declared as a list of Data<Country>, yet accepted where a list of
    // AddressFormDropDownData<Country> is expected, because StateFlow's type parameter is
    // covariant.
    val countriesFlow = MutableStateFlow<List<AddressFormDropDownData.Data<Country>>>(
        listOf(
            Country(1, "Country 1", null, null, ""),
            Country(2, "Country 2", null, null, ""),
        ).map { AddressFormDropDownData.Data(it) }
    )
    // Starts at true so the preview shows both forms; because the toggle callback does nothing,
    // the switch cannot change here.
    val mailingAddressEnabledFlow = remember { MutableStateFlow(true) }
    // Uses a COUNTRY row, a two-field street row and a STATE row, so the preview exercises all
    // three branches of AddressForm's field switch.
    val residentialAddressState = remember {
        AddressState(
            addressFieldsFlow = MutableStateFlow(listOf(listOf(AddressField.COUNTRY), listOf(AddressField.STREET_1, AddressField.STREET_2), listOf(AddressField.STATE))),
            statesFlow = MutableStateFlow(
                listOf(
                    State(countryId = 1, id = 1, name = "STATE 1"),
                    State(countryId = 1, id = 2, name = "STATE 2"),
                    State(countryId = 1, id = 3, name = "STATE 3")
                ).map { AddressFormDropDownData.Data(it) }
            ),
            countryFlow = MutableStateFlow(Country(1, "Country 1", null, null, "")),
            addressDataFlow = MutableStateFlow(AddressData()),
            missingFieldsFlow = MutableStateFlow(emptyList<AddressField>()),
            onCountryClicked = {},
            onCountryKeyPressed = {},
            onStateClicked = {},
            onStateKeyPressed = {},
            onAddressFieldChanged = { _, _ -> },
        )
    }
    val mailingAddressState = remember {
        AddressState(
            addressFieldsFlow = MutableStateFlow(listOf(listOf(AddressField.COUNTRY), listOf(AddressField.STREET_1, AddressField.STREET_2), listOf(AddressField.STATE))),
            statesFlow = MutableStateFlow(
                listOf(
                    State(countryId = 1, id = 1, name = "STATE 1"),
                    State(countryId = 1, id = 2, name = "STATE 2"),
                    State(countryId = 1, id = 3, name = "STATE 3")
                ).map { AddressFormDropDownData.Data(it) }
            ),
            countryFlow = MutableStateFlow(Country(1, "Country 1", null, null, "")),
            addressDataFlow = MutableStateFlow(AddressData()),
            missingFieldsFlow = MutableStateFlow(emptyList<AddressField>()),
            onCountryClicked = {},
            onCountryKeyPressed = {},
            onStateClicked = {},
            onStateKeyPressed = {},
            onAddressFieldChanged = { _, _ -> },
        )
    }
    // AppTheme supplies the colors and typography used by the error text and gradient, and Surface
    // gives the preview a themed background.
    AppTheme {
        Surface {
            NewAddressForm(
                countriesFlow = countriesFlow,
                residentialAddressState = residentialAddressState,
                locateOnMapClicked = {},
                mapEditClicked = {},
                mailingAddressEnabledFlow = mailingAddressEnabledFlow,
                onMailingAddressEnabledClicked = {},
                mailingAddressState = mailingAddressState,
                enabled = true,
                mapsEnabled = true,
            )
        }
    }
}

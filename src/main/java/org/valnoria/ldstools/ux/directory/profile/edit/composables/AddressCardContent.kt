/*
 * Renders the address part of an editable profile card: an optional map preview, a header, and
 * rows for the address and the coordinates, each shown with its privacy value. The caller supplies
 * the contact data, edit flags, marker icon, shared expanded state and callbacks. Content extends
 * ColumnScope, so it must be called inside a Column.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.BitmapDescriptor

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.compose3.map.StaticMarkerMap
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.directory.profile.edit.ContactDataType
import org.valnoria.ldstools.ux.directory.profile.edit.ListItemWithVisibility

/**
 * Holds everything the section needs as constructor values, so Content takes no parameters. The
 * expanded state is owned by the caller and shared with it.
 */
class AddressCardContent(
    private val individual: ContactInfo,
    private val addressEditable: Boolean,
    private val editVisibility: (ContactDataType) -> Unit,
    private val coordinatesEditable: Boolean,
    private val coordinates: Coordinates?,
    private val markerIcon: BitmapDescriptor,
    private val expanded: MutableState<Boolean>,
    private val changeCoordinates: () -> Unit,

    ) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The map preview is only shown when the household has coordinates
            if (coordinates != null) {
                // The smart cast from the nullable private val is allowed because it is a
                // read-only property of this class.
                val latLng = coordinates.toLatLng()
                // A null address is passed on as an empty string, so the map still draws without
                // one.
                StaticMarkerMap(
                    latLng,
                    Modifier
                        .fillMaxWidth()
                        .height(152.dp)
                        .clip(AppTheme.shapes.large),
                    "IndividualMap",
                    individual.address ?: "",
                    markerIcon,
                    false,
                )
            }
        }
        CardHeader(
            title = stringResource(R.string.address),
        )
        // The remember call is keyed on editVisibility, so the click lambda is rebuilt only when a
        // new callback arrives. Clicks are ignored unless addressEditable is true.
        ListItemWithVisibility(
            modifier = Modifier.clickable(
                enabled = addressEditable,
                onClick = remember(editVisibility) { addressEditVisibilityAction(editVisibility) },
            ),
            value = individual.householdPrivacy.addressPrivacy,
            headlineText = addressHeadline(individual),
            supportingText = addressSupporting(addressEditable),
        )

        ListItemWithVisibility(
            modifier = Modifier.clickable(
                enabled = coordinatesEditable,
                onClick = remember { expandedToggle(expanded) },
            ),
            value = individual.householdPrivacy.coordinatesPrivacy,
            headlineText = coordinatesHeadline(coordinates),
            supportingText = coordinatesSupporting(
                coordinatesEditable, expanded, changeCoordinates, editVisibility
            ),
        )

        // The empty list row adds blank space below the coordinates row.
        ListItem(
            headlineContent = {}
        )

    }
}

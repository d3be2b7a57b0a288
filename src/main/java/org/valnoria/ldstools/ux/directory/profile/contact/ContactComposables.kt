/*
 * Renders a profile's contact details as Compose rows: phone numbers, email addresses, a household
 * address card with an optional static map and coordinates, and a unit name. Each row is a
 * ListItem inside a Box, with a ContactDropdownMenu aligned to the Box's top-end corner so the
 * menu opens over that row. A menu is expanded whenever its model's menu state is non-null. Clicks
 * and long clicks are passed to callbacks held by the ui models. Address and UnitName read
 * StateFlows with lifecycle awareness and draw nothing while the value is null.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Directions
import androidx.compose.material.icons.rounded.Email
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Place
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.ui.compose3.map.StaticMarkerMap
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.filled.ShieldLock
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.MapUtil

/**
 * Shows one phone number, with a privacy shield before it when the number is private. The first
 * entry of model.support is used twice: as the leading icon and as the argument to a plain row
 * click. The remaining entries each get a trailing icon button. For example, supports [A, B, C]
 * give leading icon A, a row click that sends A, and buttons for B and C. With an empty list there
 * is no icon, no button, and the click does nothing.
 */
@Composable
fun Phone(
    model: PhoneUiModel,
    modifier: Modifier = Modifier,
) {
    val subtitleText = model.subtitle()
    Box(modifier = modifier) {
        // A null slot is passed when there is no subtitle, so ListItem gets no supporting content
        // instead of an empty Text.
        val subtitle: @Composable (() -> Unit)? = if (subtitleText != null) {
            { Text(text = subtitleText) }
        } else {
            null
        }
        ListItem(
            headlineContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (model.isPrivate) {
                        Icon(
                            imageVector = AppIcons.Filled.ShieldLock,
                            contentDescription = stringResource(id = R.string.privacy_description),
                            modifier = Modifier.padding(end = 8.dp),
                            tint = AppTheme.colors.privacy,
                        )
                    }
                    Text(text = model.number)
                }
            },
            modifier = Modifier.fillMaxWidth()
                .combinedClickable(
                    onClick = {
                        if (model.support.isNotEmpty()) {
                            // The isNotEmpty check is needed because first() throws on an empty
                            // list.
                            model.onClick.invoke(model.support.first())
                        }
                    },
                    onLongClick = model.onLongClick,
                ),
            supportingContent = subtitle,
            leadingContent = {
                if (model.support.isNotEmpty()) {
                    Icon(
                        imageVector = model.support.first().getIcon(true),
                        contentDescription = null,
                    )
                }
            },
            trailingContent = {
                Row {
                    // Index 0 is skipped because that support is already shown as the leading icon
                    // and handled by the row click.
                    model.support.forEachIndexed { index, support ->
                        if (index != 0) {
                            IconButton(onClick = { model.onClick.invoke(support) }) {
                                PhoneSupportIconButtonContent(support = support)
                            }
                        }
                    }
                }
            },
        )

        // The menu is drawn after the ListItem in the same Box, so it sits above the row and is
        // anchored at its top-right corner.
        ContactDropdownMenu(
            menuState = model.menuUiState,
            modifier = Modifier.align(Alignment.TopEnd),
        )
    }
}

/**
 * Uses the same layout as Phone, but the row click takes no argument, the leading icon is always
 * the email icon, and there is no trailing content.
 */
@Composable
fun Email(
    model: EmailUiModel,
    modifier: Modifier = Modifier,
) {
    val subtitleText = model.subtitle()
    Box(modifier = modifier) {
        val subtitle: @Composable (() -> Unit)? = if (subtitleText != null) {
            { Text(text = subtitleText) }
        } else {
            null
        }
        ListItem(
            headlineContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (model.isPrivate) {
                        Icon(
                            imageVector = AppIcons.Filled.ShieldLock,
                            contentDescription = stringResource(id = R.string.privacy_description),
                            modifier = Modifier.padding(end = 8.dp),
                            tint = AppTheme.colors.privacy,
                        )
                    }
                    Text(text = model.address)
                }
            },
            modifier = Modifier.fillMaxWidth()
                .combinedClickable(
                    onClick = model.onClick,
                    onLongClick = model.onLongClick,
                ),
            supportingContent = subtitle,
            leadingContent = {
                EmailLeadingContent()
            },
        )

        ContactDropdownMenu(
            menuState = model.menuUiState,
            modifier = Modifier.align(Alignment.TopEnd),
        )
    }
}

/**
 * Returns before drawing anything while the flow holds null, so the card only appears once a model
 * has been emitted. The map, address row, coordinates row and adjust button each depend on their
 * own fields, so any of them can be missing from the card.
 */
@Composable
fun Address(
    uiModelFlow: StateFlow<AddressUiModel?>,
    modifier: Modifier = Modifier,
) {
    val uiModel = uiModelFlow.collectAsStateWithLifecycle().value ?: return

    val context = LocalContext.current
    // remember has no keys, so the maps initialisation and the bitmap conversion run once while
    // this composable stays in the composition, not on every recomposition.
    val markerIcon = remember {
        // This must run before BitmapDescriptorFactory is used, because that factory needs the
        // Maps SDK to be initialised.
        MapsInitializer.initialize(context.applicationContext)
        val bitmap = MapUtil.getBitmapFromVectorDrawable(context, org.valnoria.ldstools.R.drawable.ic_map_household_pin_gray)
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    ElevatedCard(
        modifier = Modifier.fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 8.dp),
    ) {
        // The caller's modifier is applied to the inner Column, not the card. The card always
        // fills the width and keeps its own 8dp padding.
        Column(modifier = modifier.padding(bottom = 8.dp)) {
            // Map of the household location
            if (uiModel.showMap && uiModel.coordinates != null) {
                val markedLatLng = uiModel.coordinates.toLatLng()
                // contentDescription falls back to an empty string when there is no address text.
                StaticMarkerMap(
                    latLng = markedLatLng,
                    modifier = Modifier.fillMaxWidth()
                        .height(152.dp)
                        .clip(AppTheme.shapes.large),
                    key = "IndividualMap",
                    contentDescription = uiModel.address ?: "",
                    markerIcon = markerIcon,
                    false,
                )
            }

            // The spacer is always added, even when no map is shown above it.
            Spacer(modifier = Modifier.height(8.dp))

            // Address section (top)
            AddressListItem(uiModel, modifier = Modifier.fillMaxWidth())

            // Coordinates section (bottom)
            CoordinatesListItem(uiModel, modifier = Modifier.fillMaxWidth())

            // Adjust household button
            if (uiModel.canAdjustHousehold) {
                // Aligned to the end of the Column, with horizontal padding so it lines up with
                // the ListItem content.
                OutlinedButton(
                    onClick = uiModel.onAdjustClick,
                    modifier = Modifier.align(Alignment.End)
                        .padding(horizontal = 16.dp),
                ) {
                    AdjustHouseholdButtonContent()
                }
            }
        }
    }
}

/**
 * Shows the address text with a home icon and a directions button. It shares model.onClick with
 * the coordinates row, but it has its own long-click callback and its own menu state.
 */
@Composable
private fun AddressListItem(
    model: AddressUiModel?,
    modifier: Modifier = Modifier,
) {
    // Because of this early return, model and model.address are treated as non-null from here on.
    if (model?.address == null) return
    val subtitleText = model.subtitle()
    Box(modifier = modifier) {
        val subtitle: @Composable (() -> Unit)? = if (subtitleText != null) {
            { Text(text = subtitleText) }
        } else {
            null
        }
        ListItem(
            headlineContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (model.isAddressPrivate) {
                        Icon(
                            imageVector = AppIcons.Filled.ShieldLock,
                            contentDescription = stringResource(id = R.string.privacy_description),
                            modifier = Modifier.padding(end = 8.dp),
                            tint = AppTheme.colors.privacy,
                        )
                    }
                    Text(text = model.address)
                }
            },
            modifier = Modifier.fillMaxWidth()
                .combinedClickable(
                    onClick = model.onClick,
                    onLongClick = model.onAddressLongClick,
                ),
            supportingContent = subtitle,
            leadingContent = {
                AddressListItemLeadingContent()
            },
            trailingContent = {
                IconButton(onClick = model.onDirectionsClick) {
                    // The directions button uses model.onDirectionsClick, which is separate from
                    // the row's click.
                    DirectionsIconButtonContent()
                }
            },
        )

        ContactDropdownMenu(
            menuState = model.addressMenuUiState,
            modifier = Modifier.align(Alignment.TopEnd),
        )
    }
}

/**
 * Shows the formatted coordinates without a subtitle. It draws nothing when the coordinates are
 * null, which can happen even when an address row is shown.
 */
@Composable
private fun CoordinatesListItem(
    model: AddressUiModel?,
    modifier: Modifier = Modifier,
) {
    if (model?.coordinates == null) return
    Box(modifier = modifier) {
        ListItem(
            headlineContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (model.isCoordinatesPrivate) {
                        Icon(
                            imageVector = AppIcons.Filled.ShieldLock,
                            contentDescription = stringResource(id = R.string.privacy_description),
                            modifier = Modifier.padding(end = 8.dp),
                            tint = AppTheme.colors.privacy,
                        )
                    }
                    // The text comes from MapUtil.formatCoordinates, so the way coordinates are
                    // displayed is decided there.
                    Text(text = MapUtil.formatCoordinates(model.coordinates))
                }
            },
            modifier = Modifier.fillMaxWidth()
                .combinedClickable(
                    onClick = model.onClick,
                    onLongClick = model.onCoordinatesLongClick,
                ),
            leadingContent = {
                CoordinatesListItemLeadingContent()
            },
        )

        ContactDropdownMenu(
            menuState = model.coordinatesMenuUiState,
            modifier = Modifier.align(Alignment.TopEnd),
        )
    }
}

/**
 * The menu is open exactly while menuState is non-null. To close it, the owner must replace the
 * state with null. This composable only reports dismissal through onMenuDismissed. Clicking an
 * item runs the item's action but does not dismiss the menu here.
 */
@Composable
private fun ContactDropdownMenu(
    menuState: ContactMenuUiState?,
    modifier: Modifier = Modifier,
) {
    // The context is read during composition because the onClick lambdas run outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    DropdownMenu(
        expanded = menuState != null,
        onDismissRequest = { menuState?.onMenuDismissed?.invoke() },
        modifier = modifier,
    ) {
        // A null state or a null item list gives an empty menu body. The menu is also collapsed
        // whenever the state is null.
        menuState?.menuItems?.forEach { menuItem ->
            DropdownMenuItem(
                text = { ContactMenuItemText(menuItem) },
                onClick = { ContactMenuItemClick(menuItem, context) },
            )
        }
    }
}

/**
 * Shows the unit name centred in a Row. It shows nothing until the flow emits a non-null name.
 */
@Composable
fun UnitName(
    unitNameFlow: StateFlow<String?>,
    modifier: Modifier = Modifier,
) {
    val unitName = unitNameFlow.collectAsStateWithLifecycle().value ?: return

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        Text(text = unitName)
    }
}

// Contents of the rows' icons, buttons and menu items.
@Composable
private fun PhoneSupportIconButtonContent(support: Support) {
    // Calls getIcon(true), the same call Phone uses for its leading icon, so the trailing buttons
    // and the leading icon show icons in the same style.
    Icon(imageVector = support.getIcon(true), contentDescription = null)
}

@Composable
private fun EmailLeadingContent() {
    Icon(imageVector = Icons.Rounded.Email, contentDescription = null)
}

@Composable
private fun AdjustHouseholdButtonContent() {
    Text(stringResource(R.string.household_adjust_location))
}

@Composable
private fun AddressListItemLeadingContent() {
    Icon(imageVector = Icons.Rounded.Home, contentDescription = null)
}

@Composable
private fun DirectionsIconButtonContent() {
    // This is the only icon in the file that is a standalone button, and it is the only one given
    // a content description. The other icons sit next to text and pass null.
    Icon(imageVector = Icons.Rounded.Directions, contentDescription = stringResource(R.string.maps_get_directions))
}

@Composable
private fun CoordinatesListItemLeadingContent() {
    Icon(imageVector = Icons.Rounded.Place, contentDescription = null)
}

@Composable
private fun ContactMenuItemText(menuItem: ContactMenuItem) {
    Text(menuItem.text())
}

/**
 * This is a plain function, not a composable, so the click lambda can call it directly with the
 * context captured during composition.
 */
private fun ContactMenuItemClick(menuItem: ContactMenuItem, context: Context) {
    menuItem.performAction(context)
}

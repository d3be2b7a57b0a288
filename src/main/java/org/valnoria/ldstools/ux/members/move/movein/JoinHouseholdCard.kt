/*
 * Draws a tappable card for one household: an optional map header with a gray pin and a darkening
 * gradient, the address with an optional remove button, then the household name, the members'
 * given names and, when downloads are enabled, their round photos. JoinHouseholdCard builds the
 * marker bitmap, resolves the household location and decides whether the map header appears, which
 * in turn sets the header's height, padding and text and icon colors. HouseholdWithPhotos then
 * lists heads of household before other members, building one Coil image request per person from a
 * photo file on the device. The map appears only when the caller allows it and the household has a
 * location.
 */
package org.valnoria.ldstools.ux.members.move.movein

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.SizeMode
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.model.config.UiConfig
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.ui.compose3.map.StaticMarkerMap
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.ux.members.move.movein.destination.getLatLng

@Composable
fun JoinHouseholdCard(
    householdWithMembers: DisplayHouseholdWithMembers,
    canShowMap: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onRemoveClick: (() -> Unit)? = null
) {
    val context = LocalContext.current

    // Converts the 40dp marker size to whole pixels for the current screen density, so at density
    // 2.0 the marker bitmap is 80 by 80 px.
    val markerSize = LocalDensity.current.run { 40.dp.roundToPx() }
    // Keyed on nothing, so the bitmap descriptor is built once while the card stays in composition
    // and is not rebuilt if density or context change later.
    val bitmapDescriptor = remember {
        // Maps SDK initialization has to run before BitmapDescriptorFactory is used, so it comes
        // first in this block.
        MapsInitializer.initialize(context.applicationContext)
        val vectorDrawableId = R.drawable.ic_map_household_pin_gray
        val bitmap = MapUtil.getBitmapFromVectorDrawable(context, vectorDrawableId, width = markerSize, height = markerSize)
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    // A null result means the household has no usable location, and every map-related choice below
    // then falls back to the plain layout.
    val latLng = getLatLng(householdWithMembers.household)

    // Drives the header height, the address bottom padding and the delete icon tint, so all three
    // always agree with whether the map is drawn.
    val hasMapData = canShowMap && latLng != null

    OutlinedCard(
        onClick = onClick,
        modifier = modifier,
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // With a map the header is fixed at a 2.5:1 ratio, so a 360dp-wide card gets a
            // 144dp-tall header; without one it wraps the address row.
            Box(
                modifier = if (hasMapData) {
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.5f)
                } else {
                    Modifier.fillMaxWidth()
                },
                contentAlignment = Alignment.TopStart
            ) {

                // Repeats the hasMapData test inline so Kotlin can smart-cast latLng to non-null
                // for StaticMarkerMap; the block yields the onScrim color when the map is drawn
                // and null otherwise.
                val headerContentColor: Color? = if (canShowMap && latLng != null) {
                    val contentColor = AppTheme.colors.onScrim
                    StaticMarkerMap(
                        latLng = latLng,
                        modifier = Modifier.fillMaxSize(),
                        markerIcon = bitmapDescriptor,
                    )
                    // Overlays a gradient from 64% opaque scrim at the top to transparent at the
                    // bottom, so the address text drawn over the map stays readable.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        MaterialTheme.colorScheme.scrim.copy(alpha = .64f),
                                        Color.Transparent,
                                    ),
                                )
                            )
                    )
                    contentColor
                } else null

                // Replaces the content color only when a map is drawn; otherwise the inherited
                // color is kept, and the ListItem colors below read this value.
                CompositionLocalProvider(
                    LocalContentColor provides (headerContentColor ?: LocalContentColor.current),
                ) {
                    val household = householdWithMembers.household

                    // A null address shows as empty text, capped at three lines with an ellipsis;
                    // the extra 16dp bottom padding keeps the text clear of the map's lower edge.
                    ListItem(
                        headlineContent = {
                            Text(
                                text = household.address ?: "",
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = if (hasMapData) 16.dp else 0.dp),
                        colors = ListItemDefaults.colors(
                            containerColor = Color.Transparent,
                            headlineColor = LocalContentColor.current,
                            trailingIconColor = LocalContentColor.current,
                        ),
                        trailingContent = onRemoveClick?.let {
                            {
                                // Shown only when a remove callback was passed, because
                                // trailingContent is null otherwise and ListItem leaves that slot
                                // empty.
                                IconButton(
                                    onClick = onRemoveClick,
                                ) {
                                    // Over the map the icon follows the header content color to
                                    // match the address; on the plain layout it uses the theme's
                                    // primary color.
                                    Icon(
                                        imageVector = Icons.Default.Delete,
                                        contentDescription = stringResource(R.string.remove),
                                        tint = if (hasMapData) {
                                            LocalContentColor.current
                                        } else {
                                            MaterialTheme.colorScheme.primary
                                        },
                                    )
                                }
                            }
                        },
                    )
                }

            }

            // The member section sits below the header, outside the color override, so it always
            // uses the card's normal content color.
            Column(
                modifier = Modifier.padding(bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HouseholdWithPhotos(householdWithMembers, modifier = Modifier.fillMaxWidth())
            }
        }

    }
}

/**
 * Shows the household name with its members' given names and, when downloads are enabled, a
 * wrapping row of circular photos.
 */
@Composable
private fun HouseholdWithPhotos(
    householdWithMembers: DisplayHouseholdWithMembers,
    modifier: Modifier = Modifier
) {

    val context = LocalContext.current

    // The members' given names are joined with ", ", so two members show as "Ann, Ben"; an empty
    // member list gives an empty supporting line.
    ListItem(
        headlineContent = { Text(text = householdWithMembers.household.displayName) },
        modifier = modifier,
        supportingContent = { Text(text = householdWithMembers.householdMembers.joinToString { it.givenName }) },
    )

    // Photo files are looked up only when the household has downloads enabled; otherwise only the
    // name and member list are drawn.
    if (householdWithMembers.downloadEnabled) {
        // FlowRow wraps photos onto new lines when they do not fit the width, with 8dp between
        // photos and between rows.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            mainAxisSize = SizeMode.Expand,
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp
        ) {

            // Each head's photo path comes from the unit number, individual UUID and proxy flag,
            // turned into a file URI; the placeholder shows while loading, on a load error and
            // when the data is null.
            householdWithMembers.headsOfHousehold.forEach { member ->
                val request = ImageRequest.Builder(context)
                    .data(FileUtil2.getPhotoPath(context, FeatureType.MEMBERS_PHOTOS, member.unitNumber, member.individualUuid, member.proxy).toFileUri())
                    .transformations(CircleCropTransformation())
                    .placeholder(UiConfig.placeholder)
                    .error(UiConfig.placeholder)
                    .fallback(UiConfig.placeholder)
                    .build()

                // Each photo is at least 40dp square and named by the member's given name for
                // accessibility.
                Image(
                    painter = rememberAsyncImagePainter(request),
                    modifier = Modifier.sizeIn(minWidth = 40.dp, minHeight = 40.dp),
                    contentDescription = member.givenName,
                    contentScale = ContentScale.Crop,
                )
            }

            // The vertical 1dp divider, 40dp tall to match the photos, appears only when both
            // groups are non-empty, so it never trails or leads an empty group.
            if (householdWithMembers.headsOfHousehold.isNotEmpty() && householdWithMembers.householdMembers.isNotEmpty()) {
                Divider(modifier = Modifier.size(width = 1.dp, height = 40.dp))
            }

            // Other members' photos are built the same way as the heads' and follow the divider.
            householdWithMembers.householdMembers.forEach { member ->
                val request = ImageRequest.Builder(context)
                    .data(FileUtil2.getPhotoPath(context, FeatureType.MEMBERS_PHOTOS, member.unitNumber, member.individualUuid, member.proxy).toFileUri())
                    .transformations(CircleCropTransformation())
                    .placeholder(UiConfig.placeholder)
                    .error(UiConfig.placeholder)
                    .fallback(UiConfig.placeholder)
                    .build()

                Image(
                    painter = rememberAsyncImagePainter(request),
                    modifier = Modifier.sizeIn(minWidth = 40.dp, minHeight = 40.dp),
                    contentDescription = member.givenName,
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

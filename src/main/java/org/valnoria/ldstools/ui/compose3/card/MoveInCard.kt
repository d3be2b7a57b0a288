/*
 * Renders one moved-in household as a clickable card. The top band has a fixed aspect ratio. It
 * stacks an optional static map, a dark gradient scrim and a transparent list item showing the
 * family name, address and move-in date. Below the band, HouseholdDetails lists the member counts,
 * padded to a fixed number of lines. An optional prior-leader button follows, or a spacer of equal
 * height, so cards in a list keep matching heights. The preview builds two sample records through
 * previewMoveInRecord and stacks their cards.
 */
package org.valnoria.ldstools.ui.compose3.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.BitmapDescriptor
import org.valnoria.ldstools.R
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.membermovedin.MovedInRecord
import org.valnoria.ldstools.ui.compose.PreviewLightDarkDevices
import org.valnoria.ldstools.ui.compose3.map.StaticMarkerMap
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.members.movereport.movedin.latLng

/**
 * Tapping anywhere on the card passes the whole record to onRecordClicked. canRenderMap is called
 * again on every recomposition, so the caller can hold back maps, for example while a list
 * scrolls.
 */
@Composable
fun MoveInCard(
    record: MovedInRecord,
    moveInDate: String?,
    onRecordClicked: (MovedInRecord) -> Unit,
    includeMap: Boolean,
    canShowRecentLeaderButton: Boolean,
    onPriorLeaderClicked: (MovedInRecord) -> Unit,
    modifier: Modifier = Modifier,
    icon: BitmapDescriptor? = null,
    canRenderMap: () -> Boolean = { true },
) {

    // The header text sits on a scrim that fades from black, so the text colour is picked per
    // theme to contrast with that dark overlay rather than with the normal surface.
    val onScrimColor = if (AppTheme.colors.isLight) {
        MaterialTheme.colorScheme.inverseOnSurface
    } else {
        MaterialTheme.colorScheme.onSurface
    }

    // Acts as a latch: once the map has been composed, it keeps being shown even if canRenderMap
    // later returns false, so an already drawn map does not vanish.
    var mapRendered by remember { mutableStateOf(false) }

    OutlinedCard(
        modifier = modifier,
        onClick = { onRecordClicked(record) },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A null value means the record has no usable location, and the map is skipped
            // whatever includeMap says.
            val latLng = record.latLng

            // The band's height follows its width whether or not a map is drawn, so every header
            // is the same size; a 400dp wide card gets a 160dp tall band.
            Box(modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.5f)
            ) {
                // The map needs the caller's flag, a location and either permission now or an
                // earlier render in this composition.
                if (includeMap && latLng != null && (canRenderMap() || mapRendered)) {
                    // householdUuid is passed as the key; the address is reused as the
                    // accessibility description, falling back to an empty string.
                    StaticMarkerMap(
                        latLng = latLng,
                        modifier = Modifier.fillMaxSize(),
                        key = record.householdUuid,
                        contentDescription = record.address ?: "",
                        markerIcon = icon,
                    )
                    mapRendered = true
                }
                // Drawn after the map, so it covers it: 64% black at the top fading to transparent
                // at the bottom, behind the text drawn next.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    Color.Black.copy(alpha = 0.64f),
                                    Color.Transparent
                                )
                            )
                        ),
                )
                // The container is transparent so the scrim and map show through. This uses a
                // fresh Modifier, so the caller's modifier applies only to the card.
                ListItem(
                    headlineContent = { Text(text = record.familyName) },
                    supportingContent = if (record.address != null) {
                        { Text(text = record.address ?: "") }
                    } else null,
                    trailingContent = if (moveInDate != null) {
                        { Text(text = moveInDate) }
                    } else null,
                    colors = ListItemDefaults.colors(
                        containerColor = Color.Transparent,
                        headlineColor = onScrimColor,
                        leadingIconColor = onScrimColor.copy(alpha = 0.74f),
                        supportingColor = onScrimColor.copy(alpha = 0.74f),
                        trailingIconColor = onScrimColor.copy(alpha = 0.74f),
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                )
            }
            // Sits below the header band with side padding matching the list item's text inset.
            HouseholdDetails(
                record = record,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            )
            // If the button is allowed but the record has no priorUnitNumber, a spacer of the
            // button's minimum height keeps this card as tall as cards that show the button. If
            // the button is not allowed, neither is added.
            if (canShowRecentLeaderButton) {
                if (record.priorUnitNumber != null) {
                    TextButton(
                        modifier = Modifier.align(Alignment.End),
                        onClick = { onPriorLeaderClicked(record) },
                    ) {
                        Text(text = stringResource(R.string.prior_leader))
                    }
                } else {
                    Spacer(modifier = Modifier.height(ButtonDefaults.MinHeight))
                }
            }
        }
    }
}

/**
 * Builds one text block with a line for each nonzero count. The count is used both to choose the
 * plural form and as the format argument.
 */
@Composable
private fun HouseholdDetails(
    record: MovedInRecord,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val resources = context.resources
    val details = buildString {
        // Counts only the lines written for nonzero counts; at most four can be added, so the
        // padding below never goes negative.
        var lines = 0
        if (record.headCount > 0) {
            resources.getQuantityString(R.plurals.household_head_count, record.headCount, record.headCount).also {
                appendLine(it)
            }
            lines++
        }
        if (record.adultCount > 0) {
            resources.getQuantityString(R.plurals.household_adult_count, record.adultCount, record.adultCount).also {
                appendLine(it)
            }
            lines++
        }
        if (record.youthCount > 0) {
            resources.getQuantityString(R.plurals.household_youth_count, record.youthCount, record.youthCount).also {
                appendLine(it)
            }
            lines++
        }
        if (record.childCount > 0) {
            resources.getQuantityString(R.plurals.household_child_count, record.childCount, record.childCount).also {
                appendLine(it)
            }
            lines++
        }
        // Pad to a fixed height of four lines so all cards line up
        repeat(4 - lines) {
            // With only headCount 1, one text line is written and this runs three times; with all
            // four counts nonzero it runs zero times.
            appendLine()
        }
    }
    // A single Text holds the whole block, so the trailing newlines take up space and fix the
    // height.
    Text(
        text = details,
        modifier = modifier,
        style = AppTheme.typography.bodyMedium,
    )
}

/**
 * The first record has a multi-line name and address and all four counts, to show wrapping and a
 * full details block. The second has only a head count, to show the padding. moveInDate is null,
 * so the trailing slot is left out, and the defaults for icon and canRenderMap apply.
 */
@PreviewLightDarkDevices
@Composable
fun PreviewMoveInCard() {

    val records = listOf(
        previewMoveInRecord(
            name = "Family\n1",
            headCount = 1,
            adultCount = 2,
            youthCount = 3,
            childCount = 4,
            address = "123 Sesame St\nNew York City,\nNY,\nUSA\n12345",
            id = 123L,
        ),
        previewMoveInRecord(
            name = "Family 2",
            headCount = 1,
            adultCount = 0,
            youthCount = 0,
            childCount = 0,
            address = "456 Sesame St\nNew York City, NY, USA 12345",
            id = 456L,
        ),
    )

    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column {
                records.forEach { record ->
                    MoveInCard(
                        record = record,
                        moveInDate = null,
                        onRecordClicked = {},
                        includeMap = true,
                        canShowRecentLeaderButton = true,
                        onPriorLeaderClicked = {},
                    )
                }
            }
        }
    }
}

/**
 * Fills MovedInRecord positionally. Only the name, the four counts, the address and id vary; the
 * other arguments are fixed values, including two nonzero numbers and a partial date.
 */
private fun previewMoveInRecord(
    name: String,
    headCount: Int,
    adultCount: Int,
    youthCount: Int,
    childCount: Int,
    address: String,
    id: Long?,
) = MovedInRecord(
    0L,
    "",
    "",
    name,
    "",
    headCount,
    adultCount,
    youthCount,
    childCount,
    address,
    10.0,
    -10.0,
    id,
    MemberPartialDateImpl(2021, 8, 12),
)

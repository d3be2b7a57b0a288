package org.valnoria.ldstools.ux.members.move.movein

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.HomeImport
import org.valnoria.ldstools.ui.theme.PreviewTheme
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.TextButton
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.vector.ImageVector
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.SizeMode
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.recordmemberinfo.move.MoveStatus
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.model.config.UiConfig
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.map.StaticMarkerMap
import org.valnoria.ldstools.ui.icons.filled.CloudSync
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.util.ext.toFileUri

/**
 * Outlined home-import icon labelled for screen readers with the move-record-in string.
 */
private val moveRecordInIcon = @Composable { Icon(AppIcons.Outlined.HomeImport, stringResource(R.string.move_record_in)) }

/**
 * Upper-cased with the current locale so casing follows the user's language rules rather than a
 * fixed default.
 */
private val dismissButton: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(R.string.dismiss).toUpperCase(Locale.current),
            modifier = Modifier.padding(horizontal = 8.dp),
        )
    }

/**
 * Move-in records list of the move screen, with a button that starts a new move-in form. The
 * caller's modifier sizes the whole screen.
 */
object MoveInsScreen {

    @Composable
    fun Content(
        navController: NavController,
        modifier: Modifier = Modifier,
        viewModel: MoveInsViewModel = hiltViewModel(),
    ) {
        HandleNavigation(viewModel, navController)

        Scaffold(
            modifier = modifier,
            floatingActionButton = {
                FloatingActionButton(onClick = viewModel::onFabClick, content = moveRecordInIcon)
            },
        ) { paddingValues ->
            MoveInRecords(
                canShowMapFlow = viewModel.networkConnectedFlow,
                recordsFlow = viewModel.moveInsFlow,
                onRecordClicked = viewModel::onRecordClicked,
                onRecordDismissed = viewModel::onRecordDismissed,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues),
            )
        }
    }
}

@Preview
@Composable
private fun MoveInRecordsScreenPreview() {
    PreviewTheme {
        Surface {
            // Fixed flows of not loading and an empty record list render the empty state; the
            // callbacks do nothing in preview.
            MoveInRecords(
                isLoading = MutableStateFlow(false),
                moveInRecords = MutableStateFlow(emptyList()),
                viewMember = {},
                dismissMoveInRecord = {},
                modifier = Modifier.sizeForLarge(),
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MoveInRecords(
    canShowMapFlow: StateFlow<Boolean>,
    recordsFlow: StateFlow<List<MoveInsViewModel.UiModel>?>,
    onRecordClicked: (MoveInsViewModel.UiModel.Request) -> Unit,
    onRecordDismissed: (MoveInsViewModel.UiModel.Request) -> Unit,
    modifier: Modifier = Modifier,
) {
    val showMap by canShowMapFlow.collectAsState()
    val uiModels by recordsFlow.collectAsState()
    when {
        uiModels == null -> Box(modifier = modifier)

        // Shown only once the flow has emitted a list; the null case above renders an empty box so
        // nothing flashes before the first emission.
        uiModels!!.isEmpty() -> Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            Icon(
                AppIcons.Outlined.HomeImport,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(168.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.10f),
            )
            Text(
                stringResource(R.string.no_records_moved_in_recently),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTheme.typography.bodyMedium,
            )
        }

        else -> {
            val context = LocalContext.current
            // Remembered with no keys, so the Maps SDK is initialised and the pin bitmap built
            // once per composition of this branch rather than on every recomposition.
            // MapsInitializer must run before BitmapDescriptorFactory is used, which is why both
            // happen inside the same block in this order.
            val marker = remember {
                MapsInitializer.initialize(context.applicationContext)
                BitmapDescriptorFactory.fromBitmap(
                    MapUtil.getBitmapFromVectorDrawable(
                        context,
                        R.drawable.ic_map_household_pin_gray
                    )
                )
            }

            val listState = rememberLazyListState()
            LazyColumn(
                modifier = modifier,
                state = listState,
                contentPadding = PaddingValues(top = 8.dp, bottom = 88.dp),
            ) {
                // Headers become sticky headers that stay pinned while their requests scroll
                // beneath them. Requests are keyed by id, so their item state follows the record
                // when the list changes.
                uiModels!!.forEach { uiModel ->
                    when (uiModel) {
                        is MoveInsViewModel.UiModel.Header -> {
                            stickyHeader {
                                MoveInRecordsHeader(uiModel)
                            }
                        }

                        is MoveInsViewModel.UiModel.Request -> {
                            item(key = uiModel.id) {
                                MoveInRecordItem(
                                    record = uiModel,
                                    onRecordClicked = onRecordClicked,
                                    onRecordDismissed = onRecordDismissed,
                                    marker = marker,
                                    listState = listState,
                                    canShowMap = showMap
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun MoveInCard(
    key: String,
    date: String,
    title: String,
    subtitle: String?,
    canShowMap: Boolean,
    latLng: LatLng?,
    targetHousehold: DisplayHouseholdWithMembers?,
    onClick: () -> Unit,
    status: MoveStatus,
    onDismissClicked: () -> Unit,
    modifier: Modifier = Modifier,
    icon: BitmapDescriptor? = null,
    bottomLine: (@Composable ColumnScope.() -> Unit)? = null,
    canRenderMap: () -> Boolean = { false },
) {
    // Once a map has been drawn for a card it stays drawn even if canRenderMap() later returns
    // false, so a card scrolled back into view does not collapse back to text. The flag resets
    // when canShowMap or latLng change, because the earlier render no longer applies.
    var wasRendered by remember(canShowMap, latLng) { mutableStateOf(false) }
    // A card whose move succeeded is disabled, so it can no longer be clicked and can only be
    // dismissed with the button below.
    OutlinedCard(
        onClick = onClick,
        modifier = modifier,
        enabled = status != MoveStatus.SUCCESS,
    ) {
        Box {
            // Error records get a small triangle cut from the top start corner in the error
            // colour, drawn first so the content column sits above it.
            if (status == MoveStatus.ERROR) {
                Box(
                    Modifier
                        .size(24.dp)
                        .align(Alignment.TopStart)
                        .clip(CutCornerShape(bottomEndPercent = 100))
                        .background(MaterialTheme.colorScheme.error)
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {

                // With a map the box is 2.5 times as wide as it is tall, so a 360dp wide card gets
                // a 144dp tall map; without a map the box wraps the list item.
                val mapPreferredRatio = 2.5f
                Box(
                    if (canShowMap && latLng != null)
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(mapPreferredRatio)
                    else
                        Modifier.fillMaxWidth()
                ) {
                    var contentColor = MaterialTheme.colorScheme.onSurface
                    // The map appears only when showing maps is allowed, a location exists, and
                    // either the caller currently permits rendering or this card has rendered
                    // before. When it does, text switches to onScrim so it stays readable over the
                    // map and its gradient.
                    if (canShowMap && latLng != null && (canRenderMap() || wasRendered)) {
                        contentColor = AppTheme.colors.onScrim
                        StaticMarkerMap(
                            latLng,
                            Modifier.fillMaxSize(),
                            key,
                            subtitle ?: "",
                            icon,
                            true,
                        )
                        wasRendered = true

                        // Darkens the top of the map, from 64% scrim to transparent, so the title
                        // and date drawn over it keep contrast.
                        Box(
                            Modifier
                                .fillMaxSize()
                                .background(
                                    Brush.verticalGradient(
                                        listOf(
                                            MaterialTheme.colorScheme.scrim.copy(.64f),
                                            Color.Transparent,
                                        )
                                    )
                                )
                        )
                    }
                    // The list item sits in the same box as the map and is drawn over it, so its
                    // container is transparent to let the map show through.
                    ListItem(
                        headlineContent = { TitleText(title) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        overlineContent = null,
                        supportingContent = if (subtitle != null) {
                            {
                                SubtitleText(subtitle)
                            }
                        } else null,
                        colors = ListItemDefaults.colors(
                            containerColor = Color.Transparent,
                            headlineColor = contentColor,
                            supportingColor = contentColor,
                            trailingIconColor = contentColor,
                        ),
                        trailingContent = { DateText(date) },
                    )
                }

                // The lower section is added only when it has something to show: a target
                // household, a bottom line, or the dismiss button for a finished move.
                if (targetHousehold != null || bottomLine != null || status == MoveStatus.SUCCESS) {
                    Column(
                        Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                    ) {
                        if (targetHousehold != null) {
                            HouseholdWithPhotos(
                                targetHousehold,
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                            )
                        }

                        bottomLine?.invoke(this)

                        // Only successful moves offer dismissal; other states get a spacer so the
                        // bottom padding matches.
                        if (status == MoveStatus.SUCCESS) {
                            TextButton(
                                onClick = onDismissClicked,
                                modifier = Modifier.Companion.align(Alignment.End),
                                content = { TextButtonLabel() },
                            )
                        } else {
                            Spacer(Modifier.height(16.dp))
                        }
                    }
                }


            }
        }
    }
}

@Composable
private fun HouseholdWithPhotos(
    targetHousehold: DisplayHouseholdWithMembers,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Text(
        stringResource(R.string.joining_household),
        modifier = modifier,
        style = AppTheme.typography.titleSmall,
    )
    ListItem(
        headlineContent = {
            Text(
                targetHousehold.household.displayName,
                style = AppTheme.typography.bodyMedium,
            )
        },
        supportingContent = {
            Text(
                targetHousehold.childrenNames,
                style = AppTheme.typography.bodyMedium,
            )
        },
    )
    // Photos are shown only when the household allows them; otherwise only the names are listed.
    if (targetHousehold.photosEnabled) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            mainAxisSize = SizeMode.Expand,
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp,
        ) {
            // Each head's photo is loaded from its local file path and cropped to a circle. The
            // same placeholder is used while loading, on error and when the data is null, so a
            // missing photo never leaves a gap.
            targetHousehold.heads.forEach { member ->
                val modelPath = FileUtil2.getPhotoPath(
                    context,
                    FeatureType.MEMBERS_PHOTOS,
                    member.unitNumber,
                    member.individualUuid,
                    member.proxy,
                ).toFileUri()
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(modelPath)
                        .transformations(CircleCropTransformation())
                        .placeholder(UiConfig.placeholder)
                        .error(UiConfig.placeholder)
                        .fallback(UiConfig.placeholder)
                        .build()
                )

                Image(
                    painter = painter,
                    contentDescription = member.givenName,
                    modifier = Modifier
                        .sizeIn(minWidth = 40.dp, minHeight = 40.dp),
                    contentScale = ContentScale.Crop,
                )
            }

            // The vertical divider separates heads from children and is added only when both
            // groups are non-empty, so there is never a stray divider at either end.
            if (targetHousehold.heads.isNotEmpty() && targetHousehold.children.isNotEmpty()) {
                Divider(
                    modifier = Modifier.size(width = 1.dp, height = 40.dp),
                )
            }

            targetHousehold.children.forEach { member ->
                val modelPath = FileUtil2.getPhotoPath(
                    context,
                    FeatureType.MEMBERS_PHOTOS,
                    member.unitNumber,
                    member.individualUuid,
                    member.proxy
                ).toFileUri()
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(modelPath)
                        .transformations(CircleCropTransformation())
                        .placeholder(UiConfig.placeholder)
                        .error(UiConfig.placeholder)
                        .fallback(UiConfig.placeholder)
                        .build()
                )

                Image(
                    painter = painter,
                    contentDescription = member.givenName,
                    modifier = Modifier
                        .sizeIn(minWidth = 40.dp, minHeight = 40.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}


@Composable
fun getBottomLine(record: MoveInsViewModel.UiModel.Request): (@Composable ColumnScope.() -> Unit)? {
    val context = LocalContext.current
    val bottomText = record.getBottomText(context)
    if (bottomText == null) return null
    return {
        // The colour is derived from the surrounding content colour and provided to the children,
        // so the icon and the text pick up the same tint.
        CompositionLocalProvider(
            LocalContentColor provides record.getBottomContentColor(LocalContentColor.current)
        ) {
            val contentColor = LocalContentColor.current
            Row(
                Modifier
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    record.getBottomIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = contentColor
                )
                Spacer(Modifier.width(8.dp))

                Text(
                    bottomText,
                    style = AppTheme.typography.bodyMedium,
                )
            }
        }
    }
}

private fun MoveInsViewModel.UiModel.Request.getBottomText(
    context: Context
): String? {
    // A pending worker takes priority over an error; a record with neither has no bottom line.
    return when {
        workerId != null -> context.getString(
            R.string.requested_date,
            date
        )

        (error != null) -> context.getString(error.messageId)
        else -> null
    }
}

@Composable
private fun MoveInsViewModel.UiModel.Request.getBottomContentColor(color: Color): Color {
    // Checked in order: a pending worker always uses the alert colour. An "already moved" or
    // "already recorded" error is also an alert rather than an error, pending validation states
    // are muted, and any other error uses the error colour.
    return when {
        (workerId != null) -> AppTheme.colors.alert
        (error == null) -> color
        (error == RecordValidationType.ALREADY_MOVED || error == RecordValidationType.ALREADY_RECORDED) -> AppTheme.colors.alert
        (error in RecordValidationType.pending) -> MaterialTheme.colorScheme.onSurfaceVariant
        else -> MaterialTheme.colorScheme.error
    }
}

/**
 * The icon follows the same priority as the colour: sync for a pending worker, info for pending
 * validation, and error otherwise.
 */
private fun MoveInsViewModel.UiModel.Request.getBottomIcon(): ImageVector {
    return when {
        (workerId != null) -> AppIcons.Filled.CloudSync
        (error in RecordValidationType.pending) -> Icons.Filled.Info
        else -> Icons.Filled.Error
    }
}


/**
 * PREVIEWS
 */

@PreviewAllDevices
@Composable
fun PreviewMoveInsEmptyState() {
    AppTheme {
        MoveInsEmptyStatePreviewContent()
    }
}

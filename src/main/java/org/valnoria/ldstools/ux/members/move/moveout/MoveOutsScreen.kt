package org.valnoria.ldstools.ux.members.move.moveout

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.recordmemberinfo.move.MoveStatus
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.ui.compose3.map.StaticMarkerMap
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.CloudSync
import org.valnoria.ldstools.ui.icons.outlined.HomeExport
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.MapUtil


/**
 * Move-out records list of the move screen, with a button that starts a new move-out form. The
 * caller's modifier sizes the whole screen.
 */
object MoveOutsScreen {

    @Composable
    fun Content(
        navController: NavController,
        modifier: Modifier = Modifier,
        viewModel: MoveOutsViewModel = hiltViewModel(),
    ) {
        HandleNavigation(viewModel, navController)

        Scaffold(
            modifier = modifier,
            floatingActionButton = {
                FloatingActionButton(onClick = viewModel::onFabClick, content = outIconContent)
            },
        ) { paddingValues ->
            MoveOutRecords(
                canShowMapFlow = viewModel.networkConnectedFlow,
                recordsFlow = viewModel.moveOutsFlow,
                onRecordClicked = viewModel::onRecordClicked,
                onRecordDismissed = viewModel::onRecordDismissed,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues),
            )
        }
    }
}

@Composable
fun MoveOutRecords(
    canShowMapFlow: StateFlow<Boolean>,
    recordsFlow: StateFlow<List<MoveOutsViewModel.UiModel>?>,
    onRecordClicked: (MoveOutsViewModel.UiModel.Record) -> Unit,
    onRecordDismissed: (MoveOutsViewModel.UiModel.Record) -> Unit,
    modifier: Modifier,
) {
    val canShowMap by canShowMapFlow.collectAsState()
    // A null list means data hasn't loaded yet, which is different from an empty list meaning no
    // records moved out.
    val records = recordsFlow.collectAsState().value

    // Don't show anything yet
    if (records == null) {
        // Takes up the layout space with nothing in it until the records arrive.
        Box(modifier = modifier)
        return
    }

    // Show the empty screen
    if (records.isEmpty()) {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            Icon(
                imageVector = AppIcons.Outlined.HomeExport,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(168.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = .1f),
            )
            Text(
                text = stringResource(R.string.no_records_moved_out_recently),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTheme.typography.bodyMedium,
            )
        }
        return
    }

    val context = LocalContext.current

    // Computed once per composition of this list: the Maps SDK is initialized with the application
    // context before BitmapDescriptorFactory is used, and the gray household pin is shared by
    // every record's map.
    val descriptor = remember {
        MapsInitializer.initialize(context.applicationContext)
        BitmapDescriptorFactory.fromBitmap(MapUtil.getBitmapFromVectorDrawable(context, R.drawable.ic_map_household_pin_gray))
    }

    val listState = rememberLazyListState()

    LazyColumn(
        modifier,
        listState,
        PaddingValues(top = 8.dp, bottom = 88.dp),
    ) {
        for (model in records) {
            when (model) {
                is MoveOutsViewModel.UiModel.Header -> {
                    // Headers stick to the top while their group of records scrolls under them.
                    stickyHeader { MoveOutHeader(model) }
                }

                is MoveOutsViewModel.UiModel.Record -> {
                    // Keying by record id keeps each card's remembered state, such as mapRendered,
                    // attached to the same record when items are inserted or dismissed.
                    item(key = model.id) {
                        // The list state goes to each item, presumably so it can decide when to
                        // allow its map to render.
                        MoveOutRecordItem(model, onRecordClicked, onRecordDismissed, descriptor, listState, canShowMap)
                    }
                }
            }
        }
    }
}

@Composable
fun getBottomLine(record: MoveOutsViewModel.UiModel.Record): (@Composable ColumnScope.() -> Unit)? {
    val context = LocalContext.current
    val bottomText = getBottomText(record, context) ?: return null

    return {
        val contentColor = getBottomContentColor(record, LocalContentColor.current)
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            BottomLineText(bottomText, record)
        }
    }
}

@Composable
private fun getBottomContentColor(record: MoveOutsViewModel.UiModel.Record, color: Color): Color {
    // A pending worker outranks any validation error, so a record that is syncing shows the alert
    // color even if it also has an error.
    return if (record.workerId != null) {
        AppTheme.colors.alert
    } else when (record.error) {
        null -> color
        in RecordValidationType.pending -> MaterialTheme.colorScheme.onSurfaceVariant
        else -> MaterialTheme.colorScheme.error
    }
}

internal fun MoveOutsViewModel.UiModel.Record.getBottomIcon(): ImageVector {
    return when {
        workerId != null -> AppIcons.Filled.CloudSync
        // The pending validation types show an info icon; any other value, including a null error,
        // falls through to the error icon.
        error in RecordValidationType.pending -> Icons.Filled.Info
        else -> Icons.Filled.Error
    }
}

/**
 * Null means the record has no worker and no error, so getBottomLine returns null and the card
 * draws no status line.
 */
private fun getBottomText(record: MoveOutsViewModel.UiModel.Record, context: Context): String? {
    return when {
        record.workerId != null -> context.getString(R.string.requested_date, record.date)
        record.error != null -> context.getString(record.error.messageId)
        else -> null
    }
}

@Composable
fun MoveOutCard(
    date: String,
    title: String,
    subtitle: String?,
    canShowMap: Boolean,
    latLng: LatLng?,
    onClick: () -> Unit,
    status: MoveStatus,
    onDismissClicked: () -> Unit,
    modifier: Modifier = Modifier,
    descriptor: BitmapDescriptor? = null,
    bottomLine: (@Composable ColumnScope.() -> Unit)? = null,
    canRenderMap: () -> Boolean = { false },
) {
    // Latches once the map has been drawn, so a card whose map is showing keeps it on
    // recomposition even when canRenderMap() later returns false; the default canRenderMap never
    // allows a first render.
    var mapRendered by remember { mutableStateOf(false) }
    // A successfully moved record can no longer be opened; its card only offers the dismiss button
    // below.
    OutlinedCard(onClick, modifier, enabled = status != MoveStatus.SUCCESS) {
        Box {
            if (status == MoveStatus.ERROR) {
                Box(
                    Modifier
                        .size(24.dp)
                        .align(Alignment.TopStart)
                        .clip(CutCornerShape(bottomEnd = 100))
                        .background(MaterialTheme.colorScheme.error),
                )
            }

            Column(Modifier.fillMaxWidth()) {
                Box(
                    if (canShowMap && latLng != null) {
                        // A 5:2 box gives the map room; without a map the box wraps the list
                        // item's height.
                        Modifier.fillMaxWidth().aspectRatio(5f / 2)
                    } else {
                        Modifier.fillMaxWidth()
                    },
                ) {
                    var onSurface: Color = MaterialTheme.colorScheme.onSurface
                    // The map and scrim gradient need both the permission flag and a location,
                    // plus either a fresh go-ahead or an earlier render; otherwise the header
                    // stays plain and uses the normal onSurface text color.
                    if (canShowMap && latLng != null && (canRenderMap() || mapRendered)) {
                        mapRendered = true
                        // Text over the map switches to the on-scrim color because it sits on the
                        // dark top of the gradient.
                        onSurface = AppTheme.colors.onScrim
                        StaticMarkerMap(latLng, Modifier.fillMaxSize(), descriptor = descriptor, compass = true)

                        // background gradient so that text will be readable
                        Box(
                            Modifier
                                .fillMaxSize()
                                .background(Brush.verticalGradient(listOf(MaterialTheme.colorScheme.scrim.copy(alpha = .64f), Color.Transparent))),
                        )
                    }

                    ListItem(
                        headlineContent = { MoveOutCardTitle(title) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        supportingContent = subtitle?.let { { MoveOutCardSubtitle(subtitle) } },
                        trailingContent = { MoveOutCardDate(date) },
                        colors = ListItemDefaults.colors(
                            containerColor = Color.Transparent,
                            headlineColor = onSurface,
                            supportingColor = onSurface,
                            trailingIconColor = onSurface,
                        ),
                    )
                }

                // The bottom section appears only with a status line or a dismiss button; with
                // neither, the card ends at the list item's own bottom padding.
                if (bottomLine != null || status == MoveStatus.SUCCESS) {
                    Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
                        bottomLine?.invoke(this)

                        if (status == MoveStatus.SUCCESS) {
                            TextButton(onDismissClicked, Modifier.align(Alignment.End)) {
                                dismissButtonLabel()
                            }
                        } else {
                            // Without the dismiss button, this spacer gives the status line the
                            // same bottom padding.
                            Spacer(Modifier.height(16.dp))
                        }
                    }
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
fun PreviewMoveOutRecordsEmptyScreen() {
    AppTheme {
        previewEmptyScreenContent()
    }
}

/*
 * Renders the membership info screen. Content sets up navigation, collects the view model's UI
 * state and drives a modal bottom sheet, while MembershipInfo turns the collected data into up to
 * four cards in a lazy list. Each card walks a list of MembershipInfoUiModel entries and picks a
 * row composable by subtype, passing item and button clicks back through the callbacks held in
 * MembershipInfoUiState. The sheet's visibility follows showRecordOrdinanceBottomSheetFlow: a
 * non-null list opens it and null closes it. Its rows report the chosen RecordOrdinanceType to the
 * view model.
 */
package org.valnoria.ldstools.ux.membershipinfo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.ui.MembershipInfoUiModel
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.filled.ShieldLock
import org.valnoria.ldstools.ui.theme.AppTheme

object MembershipInfoScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: MembershipInfoViewModel
    ) {
        HandleNavigation(viewModel, navController)

        // Null means no sheet; a list, even an empty one, means the sheet should be open with
        // those ordinance types. Collection pauses while the lifecycle is below the started state.
        val recordOrdinanceTypesForBottomSheet by viewModel.uiState.showRecordOrdinanceBottomSheetFlow.collectAsStateWithLifecycle()

        // With skipPartiallyExpanded, show() opens the sheet fully expanded rather than stopping
        // at a partial height.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

        // Keyed on the list, so the effect restarts whenever a new value arrives; show and hide
        // are suspending, animated calls, which is why they run in this coroutine. The visibility
        // checks avoid a redundant call: a second non-null list arriving while the sheet is open
        // only swaps the rows and does not show it again.
        LaunchedEffect(recordOrdinanceTypesForBottomSheet) {
            if (recordOrdinanceTypesForBottomSheet != null && sheetState.isVisible.not()) {
                sheetState.show()
            } else if (recordOrdinanceTypesForBottomSheet == null && sheetState.isVisible) {
                sheetState.hide()
            }
        }

        Surface(
            modifier = Modifier.fillMaxSize()
        ) {
            MembershipInfo(
                uiState = viewModel.uiState,
                modifier = Modifier.sizeForLarge(),
            )

            // The sheet is composed only while sheetState reports it visible, so it leaves the
            // composition once it has been hidden.
            if (sheetState.isVisible) {
                // A swipe or scrim tap is only reported to the view model here; this lambda does
                // not hide the sheet itself, so closing through the effect above needs the flow to
                // turn null.
                ModalBottomSheet(
                    onDismissRequest = { viewModel.bottomSheetHidden() },
                    sheetState = sheetState,
                ) {
                    // Rows are drawn only while a list is present, so if the flow turns null while
                    // the hide animation runs, the sheet body is empty.
                    recordOrdinanceTypesForBottomSheet?.let {
                        RecordOrdinanceBottomSheet(
                            ordinanceTypes = it ?: emptyList(),
                            onClick = viewModel::onRecordOrdinancePermissionClicked,
                            modifier = Modifier
                                .fillMaxWidth()
                                .systemBarsPadding()
                                .padding(bottom = 16.dp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Collects infoFlow and adds one card per section in a fixed order: primary info, ordinances,
 * marriage, other. A section that is null or an empty list gets no item, and a null info value
 * leaves the list empty. The fixed string keys let LazyColumn keep each card's identity when
 * sections appear or vanish, so losing the ordinances section does not recreate the marriage card
 * below it.
 */
@Composable
fun MembershipInfo(uiState: MembershipInfoUiState, modifier: Modifier = Modifier) {
    val info by uiState.infoFlow.collectAsStateWithLifecycle()

    LazyColumn(modifier) {
        info?.primaryMembershipInfo?.takeIf { it.isNotEmpty() }?.let {
            item(key = "PrimaryInfo") {
                MembershipInfoCard(
                    info = it,
                    onItemClick = uiState.onItemClicked,
                    onButtonClick = uiState.onButtonClicked,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        info?.ordinances?.takeIf { it.isNotEmpty() }?.let {
            item(key = "Ordinances") {
                MembershipInfoCard(
                    info = it,
                    onItemClick = uiState.onItemClicked,
                    onButtonClick = uiState.onButtonClicked,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        info?.marriage?.takeIf { it.isNotEmpty() }?.let {
            item(key = "Marriage") {
                MembershipInfoCard(
                    info = it,
                    onItemClick = uiState.onItemClicked,
                    onButtonClick = uiState.onButtonClicked,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        info?.otherInfo?.takeIf { it.isNotEmpty() }?.let {
            item(key = "OtherInfo") {
                MembershipInfoCard(
                    info = it,
                    onItemClick = uiState.onItemClicked,
                    onButtonClick = uiState.onButtonClicked,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Draws one elevated card whose rows follow the order of info. Headers resolve a string resource,
 * clickable rows call onItemClick only when their enabled flag is true, and buttons call
 * onButtonClick. Any other model type is drawn as nothing.
 */
@Composable
fun MembershipInfoCard(
    info: List<MembershipInfoUiModel>,
    onItemClick: (MembershipInfoUiModel.ClickableItem) -> Unit,
    onButtonClick: (MembershipInfoUiModel.Button) -> Unit,
    modifier: Modifier = Modifier,
) {

    ElevatedCard(
        modifier = modifier
            .padding(8.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            info.forEach {
                when (it) {
                    is MembershipInfoUiModel.Header -> TextHeader(
                        text = stringResource(id = it.titleRes),
                        modifier = Modifier.fillMaxWidth()
                    )

                    is MembershipInfoUiModel.Item -> InfoItem(
                        item = it,
                        modifier = Modifier.fillMaxWidth()
                    )

                    is MembershipInfoUiModel.ClickableItem -> ClickableInfoItem(
                        item = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = it.enabled) { onItemClick(it) }
                    )

                    is MembershipInfoUiModel.Button -> InfoButton(
                        button = it,
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = { onButtonClick(it) }
                    )

                    else -> {}
                }
            }
        }
    }
}

@Composable
private fun InfoItem(item: MembershipInfoUiModel.Item, modifier: Modifier = Modifier) {
    // The subtitle resource takes precedence over the plain subtitle text
    val subtitle: (@Composable () -> Unit)? = when {
        item.subtitleRes != null -> { { Text(text = stringResource(item.subtitleRes)) } }
        item.subtitle != null -> { { Text(text = item.subtitle.toString()) } }
        else -> null
    }
    ListItem(
        headlineContent = { Text(text = stringResource(item.titleRes)) },
        modifier = modifier,
        supportingContent = subtitle,
        trailingContent = {
            if (item.isPrivate) {
                // The lock icon appears only for private items; for the others the trailing slot
                // is an empty lambda rather than null.
                Icon(
                    imageVector = AppIcons.Filled.ShieldLock,
                    contentDescription = stringResource(R.string.privacy_description),
                    modifier = Modifier.padding(end = 8.dp),
                    tint = AppTheme.colors.privacy
                )

            }
        }
    )
}

@Composable
private fun ClickableInfoItem(item: MembershipInfoUiModel.ClickableItem, modifier: Modifier = Modifier) {
    // The subtitle resource takes precedence over the plain subtitle text
    val subtitle: (@Composable () -> Unit)? = when {
        item.subtitleRes != null -> { { Text(text = stringResource(item.subtitleRes)) } }
        item.subtitle != null -> { { Text(text = item.subtitle.toString()) } }
        else -> null
    }
    // A null trailing lambda lets ListItem leave out the trailing slot when no icon is set.
    val trailing: (@Composable () -> Unit)? = if (item.trailingIcon != null) {
        {
            Icon(
                imageVector = item.trailingIcon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    } else {
        null
    }
    ListItem(
        headlineContent = { Text(text = stringResource(item.titleRes)) },
        modifier = modifier,
        supportingContent = subtitle,
        trailingContent = trailing
    )
}

@Composable
private fun InfoButton(
    button: MembershipInfoUiModel.Button,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // The weighted spacer takes all free width, pushing the outlined button to the end of the
        // row, with a 16dp inset on each side of the button.
        Spacer(Modifier.weight(1f))

        OutlinedButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = onClick
        ) {
            Text(text = stringResource(id = button.button.titleRes))
        }
    }
}

/**
 * Lists each ordinance type as a full-width row led by its icon; tapping a row passes that type to
 * onClick. An empty list yields an empty column.
 */
@Composable
fun RecordOrdinanceBottomSheet(
    ordinanceTypes: List<RecordOrdinanceType>,
    onClick: (RecordOrdinanceType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ordinanceTypes.forEach {
            ListItem(
                headlineContent = { Text(text = stringResource(it.titleRes)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(it) },
                leadingContent = {
                    Icon(
                        it.imageVector,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            )
        }
    }
}

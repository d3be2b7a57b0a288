/*
 * Shows a modal bottom sheet where the user picks paper or mobile and confirms the format change
 * described by an ActionBottomSheet.ChangeFormat. One local boolean holds the chosen segment: the
 * segmented buttons write it, and the confirm button reads it to decide whether it is enabled. The
 * guidance text under the selector comes from format.data.type, not from the selection, through
 * ChangeToMobileText or ChangeToPaperText, which emit straight into the sheet's Column. Dismissal
 * and confirmation go to the callbacks carried by format.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.MultiChoiceSegmentedButtonRow
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.button.SegmentedButtonOption
import org.valnoria.ldstools.core.ui.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ux.onboarding.visibility.composables.BulletPoint
import org.valnoria.ldstools.ux.templerecommend.activation.ActionBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeFormatBottomSheet(format: ActionBottomSheet.ChangeFormat) {
    // The coroutine launched by the confirm button runs in this scope, which is cancelled when
    // this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // skipPartiallyExpanded opens the sheet fully expanded, with no half-height stop.
    ModalBottomSheet(
        onDismissRequest = format.onDismissed,
        modifier = sizeBottomSheetForLarge(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // Starts on the segment opposite the requested change. For CHANGE_TO_PAPER it is true, so
        // Mobile is checked. For CHANGE_TO_MOBILE or any other type it is false, so Paper is
        // checked. The state is remembered inside the sheet content and resets when that content
        // leaves composition.
        var mobileSelected by remember { mutableStateOf(format.data.type == TempleRecommendActionType.CHANGE_TO_PAPER) }

        // Rebuilt on each recomposition so each option's selected flag tracks mobileSelected;
        // Paper is index 0 and Mobile is index 1.
        val options = listOf(
            SegmentedButtonOption(
                text = stringResource(R.string.paper),
                selected = !mobileSelected,
                action = { mobileSelected = false },
            ),
            SegmentedButtonOption(
                text = stringResource(R.string.mobile),
                selected = mobileSelected,
                action = { mobileSelected = true },
            ),
        )

        // Scrolls when the guidance is taller than the sheet, and pads for the navigation bar even
        // while it is hidden.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null titleId drops the header entirely.
            if (format.titleId != null) {
                TextHeader(stringResource(format.titleId))
            }

            MultiChoiceSegmentedButtonRow(
                modifier = Modifier.padding(horizontal = 16.dp),
            ) {
                // The row is multi-choice, but each action sets the flag to its own fixed value,
                // so tapping the checked segment keeps it checked and exactly one segment stays
                // checked. itemShape rounds only the outer corners of the first and last segments.
                options.forEachIndexed { index, option ->
                    SegmentedButton(
                        shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size),
                        onCheckedChange = { option.action() },
                        checked = option.selected,
                        colors = SegmentedButtonDefaults.colors(inactiveContainerColor = Color.Transparent),
                    ) {
                        Text(text = option.text)
                    }
                }
            }

            // Any type other than the two changes shows no guidance.
            when (format.data.type) {
                TempleRecommendActionType.CHANGE_TO_MOBILE -> {
                    ChangeToMobileText(format.data.onMobileRecommendGuileLinkClick)
                }

                TempleRecommendActionType.CHANGE_TO_PAPER -> {
                    ChangeToPaperText()
                }

                else -> {}
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // Worked case: CHANGE_TO_PAPER opens with mobileSelected true, so the button stays
                // disabled until Paper is tapped. For a type that is neither change, both clauses
                // are false and the button never enables.
                Button(
                    onClick = {
                        coroutineScope.launch { format.onAction() }
                    },
                    modifier = Modifier.align(Alignment.CenterVertically),
                    // Only enabled once the selected format matches the requested change
                    enabled = (mobileSelected && format.data.type == TempleRecommendActionType.CHANGE_TO_MOBILE) ||
                            (!mobileSelected && format.data.type == TempleRecommendActionType.CHANGE_TO_PAPER),
                ) {
                    Text(stringResource(R.string.change_format))
                }
            }
        }
    }
}

/**
 * Emits two headed bullet groups and a right-aligned guide link without a container of its own, so
 * the items stack in the caller's Column. Tapping the link calls onClick.
 */
@Composable
fun ChangeToMobileText(onClick: () -> Unit) {
    TextHeader(stringResource(R.string.recommend_activation_actions_to_take))

    BulletPoint(stringResource(R.string.recommend_activation_destroy_printed_recommend_description))
    BulletPoint(stringResource(R.string.recommend_activation_manual_update_description))

    TextHeader(stringResource(R.string.recommend_activation_information_to_communicate))

    BulletPoint(stringResource(R.string.recommend_activation_photo_needs_approval_description))
    BulletPoint(stringResource(R.string.recommend_activation_disable_other_recommend_description))
    BulletPoint(stringResource(R.string.recommend_activation_where_to_find_mobile_recommend_description))

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        TextButton(onClick = onClick) {
            Text(stringResource(R.string.guide_to_mobile_recommends))
        }
    }
}

/**
 * Uses the same two headers as ChangeToMobileText and shares its bullet about other recommends,
 * but has paper-specific actions and no link.
 */
@Composable
fun ChangeToPaperText() {
    TextHeader(stringResource(R.string.recommend_activation_actions_to_take))

    BulletPoint(stringResource(R.string.recommend_activation_print_recommend_description))
    BulletPoint(stringResource(R.string.recommend_activation_schedule_interview_description))

    TextHeader(stringResource(R.string.recommend_activation_information_to_communicate))

    BulletPoint(stringResource(R.string.recommend_activation_disable_other_recommend_description))
}

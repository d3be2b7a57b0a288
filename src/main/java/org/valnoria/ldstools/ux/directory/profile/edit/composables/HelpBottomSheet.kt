/*
 * Shows a modal help sheet that explains what each profile visibility setting reveals, driven by
 * two StateFlows the caller owns. HelpBottomSheet collects a show flag and an optional completion
 * date, and builds the sheet only while the flag is true. Dismissal and the learn-more tap go back
 * to the caller through callbacks, so the caller must set the flag to false to close the sheet.
 * The sheet shows a fixed name row, an optional regional callings row, one row per PrivacyLevel,
 * and a switch that reveals CallingsList. Small helpers at the end resolve level texts and keep an
 * icon's space empty.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ux.onboarding.visibility.composables.BulletPoint

/**
 * Both flows are read with lifecycle awareness, so collection pauses while the host lifecycle is
 * below STARTED and the last values are kept.
 */
@Composable
fun HelpBottomSheet(
    showBottomSheetFlow: StateFlow<Boolean>,
    completionDateFlow: StateFlow<String?>,
    onDismiss: () -> Unit,
    onLearnMoreClicked: () -> Unit,
) {
    val showBottomSheet by showBottomSheetFlow.collectAsStateWithLifecycle()
    // A null date becomes an empty string here, and that empty string is what hides the regional
    // callings row further down.
    val completionDate = completionDateFlow.collectAsStateWithLifecycle().value.orEmpty()

    // With skipPartiallyExpanded set, the sheet opens straight to full height with no half-height
    // stop. It is remembered outside the if block, so the same state object is reused each time
    // the sheet reopens.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Held outside the if block, so the expanded choice survives hiding and reopening the sheet
    // while HelpBottomSheet stays in composition. It resets to false only when this composable
    // leaves composition.
    var callingsExpanded by remember { mutableStateOf(false) }

    // Closing depends only on this flag. onDismissRequest just calls onDismiss, so the sheet stays
    // on screen until the caller's flow emits false.
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.sizeBottomSheetForLarge(),
            sheetState = sheetState,
        ) {
            // The expanded callings list can be taller than the sheet, so the column scrolls. The
            // navigation-bar padding is kept even when the bars are hidden, so the learn-more
            // button never sits under them.
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility)
            ) {
                TextHeader(
                    text = stringResource(R.string.visibility_descriptions),
                )

                ListItem(
                    headlineContent = {
                        Text(stringResource(R.string.my_name_and_position))
                    },
                )

                // For example, a null flow value turns into "" on the way in, so this row is
                // skipped entirely.
                if (completionDate.isNotEmpty()) {
                    ListItem(
                        headlineContent = {
                            Text(
                                stringResource(R.string.my_regional_and_area_callings)
                                    .replace("{completionDate}", completionDate)
                            )
                        },
                        leadingContent = {
                            TransparentIcon()
                        },
                    )
                }

                // One row per enum entry, in declaration order. Each row gets a divider above it,
                // so the first divider also separates the levels from the rows above.
                for (level in PrivacyLevel.entries) {
                    HorizontalDivider()
                    ListItem(
                        headlineContent = {
                            Text(getLevelTitle(level = level))
                        },
                        supportingContent = {
                            Text(
                                getLevelDescription(
                                    level = level,
                                )
                            )
                        },
                    )
                }

                // The whole row handles the tap through toggleable. The Switch gets a null
                // onCheckedChange so it only shows the state and a tap is not handled twice.
                ListItem(
                    modifier = Modifier.toggleable(
                        value = callingsExpanded,
                        onValueChange = { callingsExpanded = it },
                    ),
                    headlineContent = {
                        Text(stringResource(R.string.my_ward_and_stake_callings))
                    },
                    trailingContent = {
                        Switch(checked = callingsExpanded, onCheckedChange = null)
                    },
                )

                // Fades and expands the list in and out as the switch changes, instead of making
                // it appear suddenly.
                AnimatedVisibility(
                    visible = callingsExpanded,
                    content = { CallingsList() },
                )

                // Arrangement.End pushes the single button to the right edge. The end and bottom
                // padding keep it off the sheet's edges.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 8.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    TextButton(
                        onClick = onLearnMoreClicked,
                        content = {
                            Text(
                                text = stringResource(R.string.learn_more),
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Two groups in a fixed order, each a header followed by bullet lines. Changing the list means
 * editing these calls and the matching string resources.
 */
@Composable
internal fun CallingsList() {
    Column(Modifier.fillMaxWidth()) {
        TextHeader(stringResource(R.string.ward_and_branch))
        BulletPoint(stringResource(R.string.bishopric))
        BulletPoint(stringResource(R.string.ward_clerk))
        BulletPoint(stringResource(R.string.ward_assistent_clerk))
        BulletPoint(stringResource(R.string.ward_assistent_clerk_membership))
        BulletPoint(stringResource(R.string.ward_executive_secretary))
        BulletPoint(stringResource(R.string.ward_assistant_executive_secretary))
        BulletPoint(stringResource(R.string.elders_quorum_president_counselors_and_secretary))
        BulletPoint(stringResource(R.string.relief_society_president_counselors_and_secretary))
        BulletPoint(stringResource(R.string.young_women_president_counselors_and_secretary))
        BulletPoint(stringResource(R.string.primary_president_counselors_and_secretary))
        BulletPoint(stringResource(R.string.sunday_school_president_counselors_and_secretary))
        BulletPoint(stringResource(R.string.ward_mission_leader))
        BulletPoint(stringResource(R.string.assistant_ward_mission_leader))
        BulletPoint(stringResource(R.string.ward_temple_and_family_history_leader))
        TextHeader(stringResource(R.string.stake_and_district))
        BulletPoint(stringResource(R.string.stake_presidency))
        BulletPoint(stringResource(R.string.stake_clerk))
        BulletPoint(stringResource(R.string.stake_assistant_clerk))
        BulletPoint(stringResource(R.string.stake_assistant_clerk_membership))
        BulletPoint(stringResource(R.string.stake_executive_secretary))
        BulletPoint(stringResource(R.string.stake_assistant_executive_secretary))
        BulletPoint(stringResource(R.string.stake_high_councilor))
        BulletPoint(stringResource(R.string.stake_relief_society_president_counselors_and_secretary))
        BulletPoint(stringResource(R.string.stake_young_women_president_counselors_and_secretary))
        BulletPoint(stringResource(R.string.stake_young_men_president_counselors_and_secretary))
        BulletPoint(stringResource(R.string.stake_primary_president_counselors_and_secretary))
        BulletPoint(stringResource(R.string.stake_sunday_school_president_counselors_and_secretary))
    }
}

/**
 * Takes an icon's place without showing anything, so the row's text lines up with rows that have
 * an icon.
 */
@Composable
private fun TransparentIcon() {
    Icon(imageVector = Icons.Filled.Circle, contentDescription = null, tint = Color.Transparent)
}

@Composable
private fun getLevelTitle(level: PrivacyLevel): String = stringResource(level.label)

@Composable
private fun getLevelDescription(level: PrivacyLevel): String = stringResource(level.description)

/*
 * Shows which profile fields are visible to stake members, ward members and leaders, in two
 * layouts that read the same state. Each composable collects the summary and name-privacy flows
 * from EditProfileUiState. It turns the name-privacy settings into per-level label lists through
 * getNamePrivacyValues. It then renders one section per level, with the name labels first and the
 * summary items after. OnboardingVisibilitySummary uses plain headers, while VisibilitySummary
 * puts each section in an elevated card inside a scrolling column.
 */
package org.valnoria.ldstools.ux.onboarding.visibility.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileUiState
import org.valnoria.ldstools.ux.directory.profile.edit.NamePrivacy

/**
 * Renders the grouped lists under primary-coloured text headers, with no cards and no scrolling of
 * its own.
 */
@Composable
fun OnboardingVisibilitySummary(
    uiState: EditProfileUiState,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn until both flows hold a non-null value; collectAsStateWithLifecycle
    // collects only while the lifecycle is at least started, and a later emission recomposes and
    // fills the column.
    val summary = uiState.summaryFlow.collectAsStateWithLifecycle().value ?: return
    val namePrivacy = uiState.namePrivacyFlow.collectAsStateWithLifecycle().value ?: return
    // buildList passes its MutableList receiver to the extension, so each call yields only the
    // labels whose level equals the one given; since fullName holds a single level, the full-name
    // label lands in at most one of the three lists.
    val stakeNamesList = buildList { getNamePrivacyValues(namePrivacy, PrivacyLevel.STAKE) }
    val wardNamesList = buildList { getNamePrivacyValues(namePrivacy, PrivacyLevel.WARD) }
    val leadersNamesList = buildList {
        getNamePrivacyValues(namePrivacy, PrivacyLevel.LEADERS)
        // The birth year and age label is added unconditionally, which keeps this list non-empty,
        // so the leaders section is always shown.
        add(stringResource(R.string.birth_year_and_age))
    }

    Column(modifier = modifier) {
        // A section appears when either source has entries; for example, fullName = WARD, no
        // preferred name and an empty stakeList hide the stake section entirely.
        if (summary.stakeList.isNotEmpty() || stakeNamesList.isNotEmpty()) {
            TextHeader(
                stringResource(R.string.visible_to_stake_members_title),
                modifier = Modifier.padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.primary,
            )
            stakeNamesList.forEach { BulletPoint(it) }
            // subText is optional, so null is passed for items that have none.
            summary.stakeList.forEach { BulletPoint(it.text(), it.subText?.invoke()) }
        }
        if (summary.wardList.isNotEmpty() || wardNamesList.isNotEmpty()) {
            TextHeader(
                stringResource(R.string.visible_to_ward_members_title),
                modifier = Modifier.padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.primary,
            )
            wardNamesList.forEach { BulletPoint(it) }
            summary.wardList.forEach { BulletPoint(it.text(), it.subText?.invoke()) }
        }
        if (summary.leaderList.isNotEmpty() || leadersNamesList.isNotEmpty()) {
            TextHeader(
                stringResource(R.string.visible_to_leaders_title),
                modifier = Modifier.padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.primary,
            )
            leadersNamesList.forEach { BulletPoint(it) }
            summary.leaderList.forEach { BulletPoint(it.text(), it.subText?.invoke()) }
        }
    }
}

@Composable
private fun MutableList<String>.getNamePrivacyValues(
    namePrivacy: NamePrivacy,
    privacyLevel: PrivacyLevel,
) {
    if (namePrivacy.fullName == privacyLevel) {
        add(stringResource(R.string.full_name))
    }

    // The preferred name counts only when one has been set; otherwise its level is ignored even if
    // it matches.
    if (namePrivacy.hasPreferredName && namePrivacy.preferredName == privacyLevel) {
        add(stringResource(R.string.preferred_name))
    }
}


/**
 * Shows the same content as the onboarding version, but each non-empty section sits in an elevated
 * card padded 8dp horizontally.
 */
@Composable
fun VisibilitySummary(
    uiState: EditProfileUiState,
    modifier: Modifier = Modifier,
) {
    val summary = uiState.summaryFlow.collectAsStateWithLifecycle().value ?: return
    val namePrivacy = uiState.namePrivacyFlow.collectAsStateWithLifecycle().value ?: return
    val stakeNamesList = buildList { getNamePrivacyValues(namePrivacy, PrivacyLevel.STAKE) }
    val wardNamesList = buildList { getNamePrivacyValues(namePrivacy, PrivacyLevel.WARD) }
    val leadersNamesList = buildList {
        getNamePrivacyValues(namePrivacy, PrivacyLevel.LEADERS)
        add(stringResource(R.string.birth_year_and_age))
    }

    // rememberScrollState keeps the scroll offset across recompositions, so updates from the flows
    // do not reset the list to the top.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
    ) {
        if (summary.stakeList.isNotEmpty() || stakeNamesList.isNotEmpty()) {
            ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
                CardHeader(stringResource(R.string.visible_to_stake_members_title))
                stakeNamesList.forEach { BulletPoint(it) }
                summary.stakeList.forEach { BulletPoint(it.text(), it.subText?.invoke()) }
                // Adds space below the last bullet inside each card.
                Spacer(Modifier.height(16.dp))
            }
        }
        if (summary.wardList.isNotEmpty() || wardNamesList.isNotEmpty()) {
            ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
                CardHeader(stringResource(R.string.visible_to_ward_members_title))
                wardNamesList.forEach { BulletPoint(it) }
                summary.wardList.forEach { BulletPoint(it.text(), it.subText?.invoke()) }
                Spacer(Modifier.height(16.dp))
            }
        }
        if (summary.leaderList.isNotEmpty() || leadersNamesList.isNotEmpty()) {
            ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
                CardHeader(stringResource(R.string.visible_to_leaders_title))
                leadersNamesList.forEach { BulletPoint(it) }
                summary.leaderList.forEach { BulletPoint(it.text(), it.subText?.invoke()) }
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

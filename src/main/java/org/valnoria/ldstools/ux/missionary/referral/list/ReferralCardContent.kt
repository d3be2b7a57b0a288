/*
 * Lays out one referral card inside a Column: first a summary ListItem, then one ListItem per
 * missionary on the referral, then a row of phone, email and message buttons aligned to the right.
 * The summary row gets its slots from the ReferralCard*Content builders. Its supporting text is
 * read through getReferralText, and its trailing slot receives the shared expanded state and the
 * remove callback. Each button passes the card's referral to its own callback, so the caller
 * decides what calling, emailing or messaging does.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.ReferralCardContent(
    referral: ReferralWithMissionaries,
    getReferralText: () -> String,
    expanded: MutableState<Boolean>,
    onRemoveClicked: () -> Unit,
    onPhoneClicked: (ReferralWithMissionaries) -> Unit,
    onEmailClicked: (ReferralWithMissionaries) -> Unit,
    onMessageClicked: (ReferralWithMissionaries) -> Unit,
) {
    // Transparent container colors let the surrounding card's surface show through every row.
    ListItem(
        headlineContent = ReferralCardHeadlineContent(referral),
        supportingContent = ReferralCardSupportingContent(getReferralText),
        trailingContent = ReferralCardTrailingContent(expanded, onRemoveClicked),
        colors = ListItemDefaults.transparentContainerColors()
    )

    // Missionary rows follow list order; if the list is empty, only the summary row and the
    // buttons appear.
    referral.missionaries.forEach { missionary ->
        ListItem(
            headlineContent = MissionaryHeadlineContent(missionary),
            leadingContent = MissionarySupportingContent(missionary),
            colors = ListItemDefaults.transparentContainerColors()
        )
    }

    // Arrangement.End pushes the three buttons to the card's right edge.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
        IconButton(onClick = { onPhoneClicked(referral) }) {
            Icon(imageVector = Icons.Filled.Phone, contentDescription = null)
        }
        IconButton(onClick = { onEmailClicked(referral) }) {
            Icon(imageVector = Icons.Filled.Email, contentDescription = null)
        }
        IconButton(onClick = { onMessageClicked(referral) }) {
            Icon(imageVector = Icons.AutoMirrored.Filled.Message, contentDescription = null)
        }
    }
}

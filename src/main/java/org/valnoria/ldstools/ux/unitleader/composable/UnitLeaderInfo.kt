/*
 * Renders a leader's contact section in Compose: a header, a person row, one row per phone, and an
 * optional email row, with inset dividers between the groups. Tapping a phone row passes its
 * number to onPhoneClicked, and that row's chat button passes the same number to
 * onPhoneMessageClicked. Tapping the email row calls onEmailClicked with no argument, so the
 * caller must already know which address it belongs to.
 */
package org.valnoria.ldstools.ux.unitleader.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valroro.membertools.shared.sync.data.PhoneType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ux.unitleader.Leader

@Composable
fun UnitLeaderInfo(
    leader: Leader,
    onPhoneMessageClicked: (String) -> Unit,
    onPhoneClicked: (String) -> Unit,
    onEmailClicked: () -> Unit,
) {
    TextHeader(
        text = stringResource(R.string.leadership),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    )
    ListItem(
        modifier = Modifier.fillMaxWidth(),
        leadingContent = { Icon(Icons.Default.Person, contentDescription = "Person") },
        headlineContent = { Text(leader.displayName) },
        supportingContent = leader.position?.let { { Text(it) } }
    )
    // This divider separates the person row from whatever contact rows follow, so it is drawn when
    // at least one phone or an email exists.
    if (leader.phones.isNotEmpty() || leader.email != null) {
        HorizontalDivider(modifier = Modifier.padding(start = 56.dp))
    }
    // Phones are shown in list order, and duplicate entries produce duplicate rows.
    leader.phones.forEach { phone ->
        ListItem(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPhoneClicked(phone.number) },
            leadingContent = { Icon(Icons.Default.Phone, contentDescription = "Phone") },
            headlineContent = { Text(phone.number) },
            supportingContent = { Text(stringResource(phone.type.stringId)) },
            trailingContent = {
                IconButton(
                    onClick = { onPhoneMessageClicked(phone.number) },
                    content = { Icon(Icons.Default.Chat, contentDescription = "Chat") }
                )
            }
        )
    }
    // This divider is drawn only when both groups exist; with two phones and no email, only the
    // divider above appears.
    if (leader.phones.isNotEmpty() && leader.email != null) {
        HorizontalDivider(modifier = Modifier.padding(start = 56.dp))
    }
    leader.email?.let { email ->
        ListItem(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onEmailClicked() },
            leadingContent = { Icon(Icons.Default.Mail, contentDescription = "Email") },
            headlineContent = { Text(email) }
        )
    }
}

/**
 * The when has no else branch, so every PhoneType value needs a mapping here for this to compile.
 */
private val PhoneType.stringId: Int
    get() = when (this) {
        PhoneType.HOME -> R.string.home
        PhoneType.WORK -> R.string.work
        PhoneType.MOBILE -> R.string.mobile
        PhoneType.HOUSEHOLD -> R.string.household
        PhoneType.OTHER -> R.string.other
    }

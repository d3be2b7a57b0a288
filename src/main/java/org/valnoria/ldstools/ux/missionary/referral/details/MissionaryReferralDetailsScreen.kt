/*
 * Renders the referral detail screen as a scrolling column of cards built from a
 * MissionaryReferralDetailsUiState. ReferralDetailScreen collects two flows from that state: the
 * referral with its missionaries, and a connectivity flag. It passes plain field values and
 * lambdas down to private card composables. Each card shows rows only for values that are present,
 * and each tap goes back to the state object as a callback together with the current Android
 * Context, so the cards start no actions themselves. A preview at the end builds an offline state
 * with placeholder data to exercise the layout.
 */
package org.valnoria.ldstools.ux.missionary.referral.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valroro.membertools.shared.sync.data.MissionType
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralStatus
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.theme.AppTheme
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Entry composable for the screen. The context is read once here and captured by every lambda, so
 * the state's handlers receive it without any card reading it. Both flows are collected with
 * collectAsStateWithLifecycle, which collects only while the lifecycle owner is at least STARTED.
 */
@Composable
fun ReferralDetailScreen(state: MissionaryReferralDetailsUiState, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val isConnected by state.isConnectedFlow.collectAsStateWithLifecycle()
    // While the referral flow holds null, the function returns early and draws nothing at all, not
    // even the offline card. The column appears on the first non-null value and recomposes on each
    // later emission.
    val missionaries = state.referralFlow.collectAsStateWithLifecycle().value ?: return

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Card order is fixed: heading, optional offline notice, referral status with
        // missionaries, unit details, then mission office.
        ContactMissionariesCard()
        // The offline notice shows only when isConnected is false, and it sits above the referral
        // card when shown.
        if (!isConnected) NoConnectionCard()
        // missionName is passed separately even though the card also receives the whole
        // ReferralWithMissionaries; the card uses it only as an optional subheading.
        ReferralInformationCard(
            missionName = missionaries.referral.missionName,
            missionaries = missionaries,
            onPhoneClicked = { state.onPhoneClicked(it, context) },
            onEmailClicked = { state.onEmailClicked(it, context) },
            onMessageClicked = { state.onMessageClicked(it, context) },
            getStatusText = { referral -> state.getStatusText(referral, context) },
        )
        // Each unit field is passed as its own nullable parameter, and the card decides row by row
        // what to show.
        UnitInformationCard(
            assignedUnitContactName = missionaries.referral.assignedUnitContactName,
            assignedUnitContactPhone = missionaries.referral.assignedUnitContactPhone,
            assignedUnitName = missionaries.referral.assignedUnitName,
            assignedUnitAddress = missionaries.referral.assignedUnitAddress,
            assignedUnitMeetingDay = missionaries.referral.assignedUnitMeetingDay,
            assignedUnitSacramentTime = missionaries.referral.assignedUnitSacrament,
            onPhoneClicked = { state.onPhoneClicked(it, context) },
            onAddressClicked = { state.onAddressClicked(it, context) },
            formatLocalTime = { state.formatLocalTime(it) },
        )
        MissionContactInformation(
            missionName = missionaries.referral.missionName,
            missionEmail = missionaries.referral.missionEmail,
            missionPhone = missionaries.referral.missionPhone,
            onPhoneClicked = { phone -> state.onPhoneClicked(phone, context) },
            onEmailClicked = { email -> state.onEmailClicked(email, context) },
        )
    }
}

/**
 * Internal rather than private, so other code in the module can call it. It uses the theme's
 * surfaceVariant and onSurfaceVariant colors, while the other cards in this file use the default
 * elevated colors.
 */
@Composable
internal fun NoConnectionCard() {
    ElevatedCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        ),
    ) {
        TextHeader(text = stringResource(R.string.not_connected))
        ListItem(
            headlineContent = {
                Text(
                    text = stringResource(R.string.not_connectedLong),
                    style = MaterialTheme.typography.bodyLarge,
                )
            },
        )
    }
}

/**
 * Holds only a header with no rows or actions; the contact buttons are in ReferralInformationCard.
 */
@Composable
private fun ContactMissionariesCard() {
    ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        CardHeader(stringResource(R.string.contact_missionaries))
    }
}

/**
 * A null name drops the header, but the phone and email rows still render. If the name is null and
 * both values are null or blank, the card still draws as an empty surface.
 */
@Composable
private fun MissionContactInformation(
    missionName: String?,
    missionEmail: String?,
    missionPhone: String?,
    onPhoneClicked: (String) -> Unit,
    onEmailClicked: (String) -> Unit,
) {
    ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        if (missionName != null) CardHeader(
            stringResource(
                R.string.referral_mission_office,
                missionName
            )
        )
        // isNullOrBlank hides a value made only of spaces. After this check, missionPhone
        // smart-casts to a non-null String inside the block, so the click lambda passes a String.
        if (!missionPhone.isNullOrBlank()) {
            ListItem(
                modifier = Modifier.clickable { onPhoneClicked(missionPhone) },
                headlineContent = {
                    Text(text = missionPhone, style = MaterialTheme.typography.bodyLarge)
                },
                leadingContent = { Icon(Icons.Default.Call, null) },
            )
        }
        if (!missionEmail.isNullOrBlank()) {
            ListItem(
                modifier = Modifier.clickable { onEmailClicked(missionEmail) },
                headlineContent = {
                    Text(text = missionEmail, style = MaterialTheme.typography.bodyLarge)
                },
                leadingContent = { Icon(Icons.Default.Email, null) },
            )
        }
    }
}

/**
 * Rows are independent, so any subset of them may appear. These checks use isNullOrEmpty, so here
 * a whitespace-only string still produces a row, unlike in the mission card.
 */
@Composable
private fun UnitInformationCard(
    assignedUnitContactName: String?,
    assignedUnitContactPhone: String?,
    assignedUnitName: String?,
    assignedUnitAddress: String?,
    assignedUnitMeetingDay: DayOfWeek?,
    assignedUnitSacramentTime: LocalTime?,
    onPhoneClicked: (phoneNumber: String) -> Unit,
    onAddressClicked: (address: String) -> Unit,
    formatLocalTime: (LocalTime) -> String,
) {
    ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        if (!assignedUnitName.isNullOrEmpty()) CardHeader(assignedUnitName)
        // The meeting row needs both the day and the time; a day without a time, or a time without
        // a day, shows nothing. Example: SUNDAY with 10:00 yields the string from formatLocalTime
        // plus "Sunday" under an English default locale, and both go into the referral_time_day
        // format.
        if (assignedUnitMeetingDay != null && assignedUnitSacramentTime != null) {
            val time = formatLocalTime(assignedUnitSacramentTime)
            val day =
                assignedUnitMeetingDay.getDisplayName(TextStyle.FULL, Locale.getDefault())
            ListItem(headlineContent = {
                Text(
                    text = stringResource(R.string.referral_time_day, time, day),
                    style = MaterialTheme.typography.bodyLarge,
                )
            })
        }
        // The whole row is clickable and hands the raw address text to onAddressClicked.
        if (!assignedUnitAddress.isNullOrEmpty()) {
            ListItem(
                modifier = Modifier.clickable { onAddressClicked(assignedUnitAddress) },
                headlineContent = {
                    Text(
                        text = assignedUnitAddress,
                        style = MaterialTheme.typography.bodyLarge
                    )
                },
                leadingContent = { Icon(Icons.Default.LocationOn, null) },
            )
        }
        // The contact name row has no click action; the contact's phone is a separate clickable
        // row below it.
        if (!assignedUnitContactName.isNullOrEmpty()) {
            ListItem(headlineContent = {
                Text(
                    text = stringResource(R.string.referral_contact, assignedUnitContactName),
                    style = MaterialTheme.typography.bodyLarge,
                )
            })
        }
        if (!assignedUnitContactPhone.isNullOrEmpty()) {
            ListItem(
                modifier = Modifier.clickable { onPhoneClicked(assignedUnitContactPhone) },
                headlineContent = {
                    Text(
                        text = assignedUnitContactPhone,
                        style = MaterialTheme.typography.bodyLarge
                    )
                },
                leadingContent = { Icon(Icons.Default.Call, null) },
            )
        }
    }
}

/**
 * Status card: a status line, an optional mission subheading, one row per missionary, and a
 * right-aligned row of three action buttons. The callbacks take nullable strings because a button
 * may find no value to pass.
 */
@Composable
private fun ReferralInformationCard(
    missionName: String?,
    missionaries: ReferralWithMissionaries,
    onPhoneClicked: (phoneNumber: String?) -> Unit,
    onEmailClicked: (email: String?) -> Unit,
    onMessageClicked: (message: String?) -> Unit,
    getStatusText: (referral: Referral) -> String,
) {
    ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        CardHeader(stringResource(R.string.status))
        ListItem(headlineContent = {
            Text(
                text = getStatusText(missionaries.referral),
                style = MaterialTheme.typography.bodyLarge
            )
        })
        if (missionName != null) TextHeader(missionName)
        // One row per missionary, in list order. An empty list gives no rows, but the three
        // buttons still render. The full name is also used as the icon's content description.
        missionaries.missionaries.forEach {
            val fullName = it.getMissionaryNameWithTitle(LocalContext.current)
            ListItem(
                headlineContent = {
                    Text(
                        text = fullName,
                        style = MaterialTheme.typography.bodyLarge
                    )
                },
                leadingContent = { Icon(Icons.Default.Person, fullName) },
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Each button picks the first missionary whose field is non-null, and the lookup runs
            // when the button is clicked, not during composition. Example: with [A with a null
            // phone, B with a phone], Call passes B's number; if no missionary has one, the
            // handler receives null.
            IconButton(onClick = { onPhoneClicked(missionaries.missionaries.firstNotNullOfOrNull { it.areaPhoneNumber }) }) {
                Icon(
                    Icons.Default.Call,
                    stringResource(R.string.call)
                )
            }
            IconButton(onClick = {
                onEmailClicked(
                    missionaries.missionaries.firstNotNullOfOrNull { it.areaEmailAddress }
                )
            }) {
                Icon(
                    Icons.Default.Email,
                    stringResource(R.string.send_email)
                )
            }
            // Passes the same first non-null areaPhoneNumber that the call button uses.
            IconButton(onClick = {
                onMessageClicked(
                    missionaries.missionaries.firstNotNullOfOrNull { it.areaPhoneNumber }
                )
            }) {
                Icon(
                    Icons.AutoMirrored.Filled.Message,
                    stringResource(R.string.send_text_message)
                )
            }
        }
    }
}

/**
 * Preview with placeholder data. isConnectedFlow is false, so the offline card shows. The same
 * missionary is listed twice, which gives two name rows. All handlers are no-ops, and
 * getStatusText returns an empty string, so the status row is blank.
 */
@PreviewAllDevices
@Composable
fun MissionaryPreview() {
    val missionary = Missionary(
        "",
        SourceType.ASSIGNED,
        0L,
        null,
        Sex.MALE,
        MissionType.FULL_TIME,
        "",
        "Anakin Skywalker",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
    )
    val referral = Referral(
        "",
        null,
        "Darth Vader",
        null,
        ReferralStatus.ATTEMPTED,
        OffsetDateTime.now(),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
    )
    // Each MutableStateFlow is created with a fixed value and nothing emits to it later, so the
    // preview renders one static state.
    val uiState = MissionaryReferralDetailsUiState(
        referralFlow = MutableStateFlow(
            ReferralWithMissionaries(
                referral = referral,
                missionaries = listOf(missionary, missionary),
            )
        ),
        isConnectedFlow = MutableStateFlow<Boolean>(false),
        onPhoneClicked = { _, _ -> },
        onEmailClicked = { _, _ -> },
        onMessageClicked = { _, _ -> },
        onAddressClicked = { _, _ -> },
        getStatusText = { _, _ -> "" },
        formatLocalTime = { "" },
    )
    AppTheme {
        Surface {
            ReferralDetailScreen(uiState)
        }
    }
}

/*
 * Shows a scrolling details panel for one ward, built from a MapsWardDetailsUiState. The two state
 * flows are collected into a loading flag and a details value. The details then pass to the
 * contact, schedule and leader sections in turn, followed by the notes. Each section draws nothing
 * when the fields it needs are null or blank, so null details leave an empty column. Taps on phone
 * numbers, the address and the trailing icons go straight to callbacks held by the UI state, and a
 * pull-refresh indicator over the top centre follows the loading flow.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.outlined.DirectionsCar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil

@Composable
fun MapsWardDetails(
    uiState: MapsWardDetailsUiState,
    modifier: Modifier = Modifier,
) {

    // Collecting with lifecycle awareness reads the flows only while the lifecycle is at least
    // started, and each new value recomposes the panel.
    val loading by uiState.loadingFlow.collectAsStateWithLifecycle()
    val unitDetails by uiState.unitDetailsFlow.collectAsStateWithLifecycle()

    // onRefresh does nothing and the Box turns the pull gesture off, so this state only shows or
    // hides the indicator from the loading value.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = loading,
        onRefresh = { }
    )

    // The Box layers its children, and the indicator is added after the column, so it is drawn on
    // top of the scrolled content.
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState, enabled = false),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Copying the delegated state into a local gives one stable value to pass to every
            // section in this composition pass. The call order below fixes the order of the
            // sections on screen.
            val details = unitDetails
            UnitContactInfo(details, uiState)
            Schedule(details)
            LeaderInfo(details, uiState)

            // Notes show only when non-null, so an empty string still adds a padded, empty Text.
            details?.notes?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp)
                )
            }
        }

        PullRefreshIndicator(
            refreshing = loading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Returns before drawing anything when both name and phone are null or blank, even if a position
 * is set. Otherwise it draws a heading and one or two rows.
 */
@Composable
private fun LeaderInfo(
    details: WardDetails?,
    uiState: MapsWardDetailsUiState,
) {

    val leaderName = details?.leaderName
    val leaderPhone = details?.leaderPhone
    if (leaderName.isNullOrBlank() && leaderPhone.isNullOrBlank()) {
        return
    }

    // The generic leadership label is used only when the position is null; a blank position is
    // still shown as given.
    Text(
        text = details?.leaderPosition ?: stringResource(R.string.leadership),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        style = AppTheme.typography.titleMedium
    )
    if (!leaderName.isNullOrBlank()) {
        ListItem(
            headlineContent = { Text(leaderName) },
            leadingContent = { Icon(Icons.Filled.Face, null) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
    // The divider appears only when both rows are drawn, and its start inset indents it past the
    // leading icons.
    if (!leaderName.isNullOrBlank() && !leaderPhone.isNullOrBlank()) {
        HorizontalDivider(modifier = Modifier.padding(start = 72.dp))
    }
    if (!leaderPhone.isNullOrBlank()) {
        // Tapping the row calls onLeaderPhoneClick. The trailing chat button takes its own clicks
        // and calls onLeaderMessageClick, so the two actions stay apart.
        ListItem(
            headlineContent = { Text(leaderPhone) },
            leadingContent = { Icon(Icons.Filled.Call, null) },
            modifier = Modifier
                .fillMaxWidth()
                .clickable { uiState.onLeaderPhoneClick() },
            trailingContent = {
                IconButton(onClick = uiState.onLeaderMessageClick) {
                    Icon(Icons.Filled.Chat, null)
                }
            }
        )
    }
}

/**
 * The ColumnScope receiver limits calls to inside a Column. The ward phone and address rows each
 * appear only when their value is not blank, with a divider only when both do.
 */
@Composable
private fun ColumnScope.UnitContactInfo(details: WardDetails?, uiState: MapsWardDetailsUiState) {
    val phone = details?.phone
    val address = details?.address
    if (!phone.isNullOrBlank()) {
        ListItem(
            headlineContent = {
                Text(phone, modifier = Modifier.padding(vertical = 16.dp))
            },
            leadingContent = { Icon(Icons.Filled.Call, null) },
            modifier = Modifier
                .fillMaxWidth()
                .clickable { uiState.onPhoneClick() },
        )
    }
    if (!phone.isNullOrBlank() && !address.isNullOrBlank()) {
        HorizontalDivider(modifier = Modifier.padding(start = 72.dp))
    }
    // Tapping the address text calls onAddressClick, while the car button calls
    // onGetDirectionsClick. A multi-line address wraps inside the headline.
    if (!address.isNullOrBlank()) {
        ListItem(
            headlineContent = {
                Text(address, modifier = Modifier.padding(vertical = 16.dp))
            },
            leadingContent = { Icon(Icons.Filled.Place, null) },
            modifier = Modifier
                .fillMaxWidth()
                .clickable { uiState.onAddressClick() },
            trailingContent = {
                IconButton(onClick = uiState.onGetDirectionsClick) {
                    Icon(Icons.Outlined.DirectionsCar, null)
                }
            }
        )
    }
}

/**
 * Shows a heading, then the first-meeting time, then the sacrament time. The whole section is
 * skipped when both times are null.
 */
@Composable
private fun ColumnScope.Schedule(details: WardDetails?) {

    val context = LocalContext.current
    val currentLocale = Locale.getDefault()

    val sacramentTime = details?.sacramentTime
    val firstMeetingTime = details?.firstMeetingTime
    // The short day name, for example FRIDAY shown as Fri in an English locale, is cached per day
    // and locale. It stays null when there is no meeting day, which picks the day-less strings
    // below.
    val day = remember(details?.meetingDay, currentLocale) {
        details?.meetingDay?.getDisplayName(TextStyle.SHORT, currentLocale)
    }

    if (sacramentTime == null && firstMeetingTime == null) {
        return
    }

    Text(
        text = stringResource(R.string.schedule),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        style = AppTheme.typography.titleMedium
    )

    if (firstMeetingTime != null) {
        // The formatted time is cached per time and locale. If DateUtil.formatLocalTime returns
        // null, an empty string goes into the template instead.
        val firstMeeting = remember(firstMeetingTime, currentLocale) {
            DateUtil.formatLocalTime(context, firstMeetingTime) ?: ""
        }
        MeetingTime {
            // With a day, the _dow string takes both the day and the time, for example Fri and the
            // formatted 08:23. Without a day, only the time is inserted.
            if (day != null) stringResource(R.string.maps_first_meeting_dow, day, firstMeeting)
            else stringResource(R.string.maps_first_meeting, firstMeeting)
        }
    }
    if (sacramentTime != null) {
        val sacrament = remember(sacramentTime, currentLocale) {
            DateUtil.formatLocalTime(context, sacramentTime) ?: ""
        }
        MeetingTime {
            if (day != null) stringResource(R.string.maps_sacrament_meeting_dow, day, sacrament)
            else stringResource(R.string.maps_sacrament_meeting, sacrament)
        }
    }
}

@Composable
private fun MeetingTime(text: @Composable () -> String) {
    Text(
        text = text(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    )
}

/**
 * Feeds fixed details, constant flows and no-op callbacks, so every section and the notes render
 * and the indicator stays hidden.
 */
@PreviewAllDevices
@Composable
fun NewMapsWardDetailsPreview() {
    val wardDetails = WardDetails(
        name = "1st Ward",
        address = "123 Sesame St\nNew York, NY 00000\nUnited States of America",
        phone = "801-555-0111",
        leaderPhone = "801-555-1234",
        leaderName = "Oscar the Grouch",
        leaderPosition = "Trash Compactor",
        firstMeetingTime = LocalTime.of(8, 23),
        sacramentTime = LocalTime.of(7, 55),
        meetingDay = DayOfWeek.FRIDAY,
        notes = "This is a test of the emergency broadcast system.\nBEEEEEEEEEPPPPPPPPP!!!!!!"
    )
    AppTheme {
        Surface {
            MapsWardDetails(
                uiState = MapsWardDetailsUiState(
                    unitDetailsFlow = MutableStateFlow(wardDetails),
                    loadingFlow = MutableStateFlow(false),
                    onLeaderMessageClick = {},
                    onLeaderPhoneClick = {},
                    onAddressClick = {},
                    onGetDirectionsClick = {},
                    onPhoneClick = {}
                ),
                modifier = Modifier.sizeForLarge()
            )
        }
    }
}

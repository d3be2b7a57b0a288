/*
 * Renders the ministering part of a directory profile from a MinisteringProfileUiState. Content
 * connects navigation and snackbar handling to the view model, then passes the state to
 * ProfileMinistering, which stacks two sections in one scrolling column. Each section collects its
 * own flows with lifecycle awareness, so rows appear or change as the flows emit. Taps go back
 * through state callbacks (onCompanionClick, onAssignmentClick, onInterviewClick) instead of
 * navigating here. A null flow value draws nothing, while two loaded but empty lists draw a
 * not-imported card.
 */
package org.valnoria.ldstools.ux.directory.profile.ministering

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.member.entities.ministeringinterview.getStatus
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ux.classquorumattendance.toCircleCheckStatus
import org.valnoria.ldstools.ux.ministering.district.icon

/**
 * Screen entry point; its only member is Content.
 */
object MinisteringProfileScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MinisteringProfileViewModel,
        showSnackbar: (Int) -> Unit,
    ) {
        // Hands the view model and controller to the shared navigation handler before the screen
        // content is composed.
        HandleNavigation(viewModel, navController)

        val uiState = viewModel.uiState

        val localResetSnackbar = uiState.resetSnackbar
        // Holds an Int message number, or null when nothing is pending.
        val messageNumber = uiState.snackbarFlow.collectAsStateWithLifecycle().value
        // A non-null number is shown and then passed to resetSnackbar. Whatever snackbarFlow holds
        // afterwards decides whether a later recomposition shows the snackbar again.
        messageNumber?.let {
            showSnackbar(it)
            localResetSnackbar(it)
        }

        Surface(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The Surface fills the screen, while the inner column takes its size from
            // sizeForLarge.
            ProfileMinistering(
                state = uiState,
                modifier = Modifier.sizeForLarge()
            )
        }
    }
}

/**
 * Places ministers above assignments in one vertically scrolling column. The scroll state is
 * remembered, so the position survives recompositions caused by flow updates.
 */
@Composable
fun ProfileMinistering(
    state: MinisteringProfileUiState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AssignedMinisters(state)

        MinisteringAssignments(state)
    }
}


/**
 * Lists this person's ministers in two headed groups, brothers first and then sisters. A group
 * whose value is null or empty draws nothing.
 */
@Composable
private fun ColumnScope.AssignedMinisters(state: MinisteringProfileUiState) {
    val brothers by state.brothersFlow.collectAsStateWithLifecycle()
    if (!brothers.isNullOrEmpty()) {
        TextHeader(
            text = stringResource(R.string.report_home_teaching),
            modifier = Modifier.fillMaxWidth(),
        )

        // The safe call is still needed because a delegated property is not smart-cast by the
        // isNullOrEmpty check above.
        brothers?.forEach { brother ->
            Minister(
                minister = brother,
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Uses the same callback as the companion rows below, so a minister tap
                        // and a companion tap are handled alike.
                        state.onCompanionClick(brother)
                    },
            )
        }
    }

    val sisters by state.sistersFlow.collectAsStateWithLifecycle()
    if (!sisters.isNullOrEmpty()) {
        TextHeader(
            text = stringResource(R.string.report_visiting_teaching),
            modifier = Modifier.fillMaxWidth(),
        )

        sisters?.forEach { sister ->
            Minister(
                minister = sister,
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        state.onCompanionClick(sister)
                    },
            )
        }
    }

    // The card needs both lists loaded (non-null) and empty. For example, brothers = [] with
    // sisters = null shows no header and no card.
    if (brothers?.isEmpty() == true && sisters?.isEmpty() == true) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
            ),
        ) {
            ListItem(
                colors = ListItemDefaults.colors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    headlineColor = MaterialTheme.colorScheme.onSurfaceVariant,
                ),
                headlineContent = { Text(stringResource(R.string.ministering_assignments_not_imported)) },
            )
        }
    }
}

/**
 * One minister row: display name with a 40 dp photo from photoRef. The caller's modifier supplies
 * the width and the click handler.
 */
@Composable
private fun Minister(
    minister: DisplayProfileMinister,
    modifier: Modifier,
) {
    ListItem(
        headlineContent = { Text(minister.displayName) },
        modifier = modifier,
        leadingContent = {
            PersonPhoto(
                minister.photoRef,
                null,
                Modifier.size(40.dp),
            )
        },
    )
}


/**
 * Shows companions and assignments under one header, then the interview row, which depends on
 * assignments alone.
 */
@Composable
private fun ColumnScope.MinisteringAssignments(state: MinisteringProfileUiState) {
    val companions by state.companionsFlow.collectAsStateWithLifecycle()
    val assignments by state.assignmentsFlow.collectAsStateWithLifecycle()

    // Either list having items brings the header. For example, companions = [] with one assignment
    // still shows it.
    if (!companions.isNullOrEmpty() || !assignments.isNullOrEmpty()) {
        TextHeader(
            text = stringResource(R.string.ministering_assignment),
            modifier = Modifier.fillMaxWidth(),
        )

        // Same layout as Minister but written inline, with an empty supportingContent slot.
        companions?.forEach { minister ->
            ListItem(
                headlineContent = { Text(minister.displayName) },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        state.onCompanionClick(minister)
                    },
                supportingContent = {
                },
                leadingContent = {
                    PersonPhoto(
                        minister.photoRef,
                        null,
                        Modifier.size(40.dp),
                    )
                },
            )
        }

        // Only displayName is read here; the whole assignment object goes to onAssignmentClick.
        assignments?.forEach { assignment ->
            ListItem(
                headlineContent = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(assignment.displayName)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        state.onAssignmentClick(assignment)
                    },
            )
        }
    }


    // Same both-loaded-and-empty rule as the ministers card, so one null list suppresses it.
    if (companions?.isEmpty() == true && assignments?.isEmpty() == true) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
            ),
        ) {
            ListItem(
                colors = ListItemDefaults.colors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    headlineColor = MaterialTheme.colorScheme.onSurfaceVariant,
                ),
                headlineContent = { Text(stringResource(R.string.ministering_assignments_not_imported)) },
            )
        }
    }

    // Interviews are offered only when at least one assignment exists. Companions alone, or null
    // assignments, skip them.
    if (assignments?.isNotEmpty() == true) {
        Interviews(state, Modifier.fillMaxWidth())
    }
}

/**
 * Draws one column per month of state.quarter, each holding a formatted date and a status icon
 * that triggers onInterviewClick.
 */
@Composable
private fun Interviews(
    state: MinisteringProfileUiState,
    modifier: Modifier = Modifier,
) {
    val interviewsUiState by state.interviewsFlow.collectAsStateWithLifecycle()

    // Nothing is drawn until interview data has loaded and is viewable. The !! reads below are
    // needed because the delegated property is not smart-cast after this check.
    if (interviewsUiState == null || !interviewsUiState!!.viewable) return

    val interviewsType = interviewsUiState!!.type
    val interviews = interviewsUiState!!.interviews

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextHeader(stringResource(R.string.profile_ministering_interview))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
            verticalAlignment = Alignment.Top,
        ) {
            state.quarter.months.forEach { month ->
                Column(
                    modifier = Modifier.padding(end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A month without a formatted date gets an empty label, so its icon still
                    // lines up in the row.
                    val formattedDate = state.getFormattedDate(month) ?: ""
                    Text(formattedDate, maxLines = 1)

                    // Matches this month by yearMonth. A month with no interview gives null, so
                    // getStatus must accept a null receiver.
                    val interview = interviews.find { interview ->
                        interview.yearMonth == month
                    }
                    val editable = interviewsUiState!!.editable
                    // Status is derived from the interview, the editable flag and the month, then
                    // mapped to the circle-check form that supplies icon, done and clickable.
                    val status = interview
                        .getStatus(editable, month)
                        .toCircleCheckStatus()
                    // The toggle reports done as its value and is disabled when not clickable, and
                    // the tint then drops to 38% alpha. onValueChange ignores the new value and
                    // sends the type, the month and the found interview, which may be null.
                    Icon(
                        imageVector = status.icon,
                        contentDescription = stringResource(R.string.ministering_interviewed),
                        modifier = Modifier
                            .toggleable(
                                value = status.done,
                                enabled = status.clickable,
                                onValueChange = {
                                    state.onInterviewClick(interviewsType, month, interview)
                                },
                            ),
                        tint = MaterialTheme.colorScheme.primary.copy(
                            alpha = if (!status.clickable) 0.38f else 1f,
                        ),
                    )
                }
            }
        }
    }
}

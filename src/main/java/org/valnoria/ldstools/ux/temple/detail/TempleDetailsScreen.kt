/*
 * Renders a temple's detail screen from a TempleDetailsUiState: each of its flows is collected
 * with lifecycle awareness, and the values feed the sections of a staggered grid. Refresh can
 * start in two ways. Pull-to-refresh calls onRefresh directly, and an indefinite snackbar shown
 * for the no-network or failed-content states calls it when its retry action is tapped. While the
 * prompt flow is true, a reminder dialog is shown and reports yes, no or dismissal back through a
 * callback. A ready deep link is launched and then handed back to the state to be reset. A getter
 * builds fixed sample data for the device preview.
 */
package org.valnoria.ldstools.ux.temple.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.MilestoneType
import org.valroro.membertools.shared.sync.data.TempleStatus
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.data.EmptyStateMode
import org.valnoria.ldstools.database.temple.entities.closure.TempleClosure
import org.valnoria.ldstools.database.temple.entities.date.toTemplePartialDate
import org.valnoria.ldstools.database.temple.entities.milestone.TempleMilestone
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.temple.detail.composables.closures
import org.valnoria.ldstools.ux.temple.detail.composables.contactInfo
import org.valnoria.ldstools.ux.temple.detail.composables.features
import org.valnoria.ldstools.ux.temple.detail.composables.milestones
import org.valnoria.ldstools.ux.temple.detail.composables.recommendExpiration
import org.valnoria.ldstools.ux.temple.detail.composables.services
import org.valnoria.ldstools.ux.temple.detail.composables.templePhoto
import org.valnoria.ldstools.ux.temple.detail.composables.templeStatus
import java.time.LocalDate

/**
 * The caller owns uiState. navController goes only to contact event handling, and showName only to
 * the photo section.
 */
@Composable
fun TempleDetails(
    uiState: TempleDetailsUiState,
    navController: NavController,
    showName: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read here in composition because CompositionLocals cannot be read inside the LaunchedEffect
    // coroutine. The snackbar strings and the deep link launch below use it.
    val context = LocalContext.current
    // Tied to this composition, so anything HandleContactEvents launches in it is cancelled when
    // TempleDetails leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    // Each of these collections pauses while the lifecycle is below STARTED, and any new value
    // recomposes the screen.
    val imageRef by uiState.imageRefFlow.collectAsStateWithLifecycle()
    val templeName by uiState.nameFlow.collectAsStateWithLifecycle()
    val uiStatus by uiState.statusFlow.collectAsStateWithLifecycle()
    val contact by uiState.contactFlow.collectAsStateWithLifecycle()
    val recommendInfo by uiState.recommendInfoFlow.collectAsStateWithLifecycle()
    val features by uiState.featuresFlow.collectAsStateWithLifecycle()
    val services by uiState.servicesFlow.collectAsStateWithLifecycle()
    val closures by uiState.closuresFlow.collectAsStateWithLifecycle()
    val milestones by uiState.milestonesFlow.collectAsStateWithLifecycle()

    // A single loading value drives both the pull-refresh state and its indicator, so the two
    // always agree.
    val loading by uiState.loadingFlow.collectAsStateWithLifecycle()

    HandleContactEvents(uiState.eventsFlow, coroutineScope, navController)

    // Remembered so the host, and any snackbar it is showing, survive recomposition.
    val snackState = remember { SnackbarHostState() }

    // Handle no network/no content
    val emptyState by uiState.emptyScreenFlow.collectAsStateWithLifecycle()
    // Keyed on emptyState. A change of mode cancels the running block, including a suspended
    // showSnackbar, and restarts it with the new mode. A new snackbar therefore appears only when
    // emptyState changes to a different value.
    LaunchedEffect(emptyState) {
        // The two showing branches suspend until the user acts, because the duration is
        // Indefinite, and then yield a SnackbarResult. The DISABLED branch yields no result, so
        // the also block below only reacts to a retry tap.
        when (emptyState) {
            EmptyStateMode.NO_NETWORK ->
                snackState.showSnackbar(
                    message = context.getString(R.string.no_internet),
                    actionLabel = context.getString(R.string.retry),
                    duration = SnackbarDuration.Indefinite,
                    withDismissAction = false,
                )

            EmptyStateMode.NO_CONTENT ->
                snackState.showSnackbar(
                    message = context.getString(R.string.error_refresh_failed),
                    actionLabel = context.getString(R.string.retry),
                    duration = SnackbarDuration.Indefinite,
                    withDismissAction = false,
                )

            // Clears whatever snackbar is current, so nothing is left on screen once the empty
            // state is turned off.
            EmptyStateMode.DISABLED ->
                snackState.currentSnackbarData?.dismiss()
        }?.also { snackbarResult ->
            if (snackbarResult == SnackbarResult.ActionPerformed) {
                // Retry only asks the state to refresh. Any new empty state arrives later through
                // emptyScreenFlow.
                uiState.onRefresh()
            }
        }
    }

    // Prompt user to set temple recommend reminder
    val promptRecommendReminder by uiState.promptRecommendReminderFlow.collectAsStateWithLifecycle()
    // Composed only while the flow is true. The dialog disappears once the state sets the flow
    // back to false after the callback.
    if (promptRecommendReminder) {
        TempleRecommendReminderPromptDialog(
            onRecommendReminderPromptDismissed = uiState.onRecommendReminderPromptDismissed
        )
    }

    // Handle pull to refresh
    val state = rememberPullRefreshState(loading, uiState.onRefresh)

    // pullRefresh sits on the caller's modifier around the whole grid, so a drag anywhere in the
    // list feeds the refresh state. The snackbar and indicator are overlaid on top.
    Box(
        modifier = modifier.pullRefresh(state),
        contentAlignment = Alignment.TopStart,
    ) {

        // Adaptive fits as many columns as possible, each at least 400dp wide. For example, a
        // 700dp-wide screen gets one column, and an 840dp screen gets two columns of 420dp.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Adaptive(400.dp),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 8.dp),
        ) {
            // The order of these section calls sets the order of the items in the grid.
            templePhoto(showName, imageRef, templeName)
            templeStatus(uiStatus)
            // When recommendInfo is null, both arguments become null.
            recommendExpiration(recommendInfo?.expiring, recommendInfo?.expirationMonth)
            contactInfo(contact)
            features(features, recommendInfo)
            services(services)
            closures(closures)
            // The connection flow itself is passed, not its current value, so the milestones
            // section reads it on its own.
            milestones(milestones, uiState.hasDataConnectionFlow, uiState.showTempleDedication)
        }

        // Snackbar overlay
        SnackbarHost(hostState = snackState, Modifier.align(Alignment.BottomCenter))

        // Pull to refresh indicator
        PullRefreshIndicator(loading, state, Modifier.align(Alignment.TopCenter))
    }

    // Handle Deep Link navigation effect
    uiState.deepLinkOrdinancesReadyFlow.collectAsStateWithLifecycle().value?.also { deeplink ->
        deeplink.deepLink(context)
        // Resetting right after launching stops the same deep link from being launched again on
        // the next recomposition. This runs during composition, not inside an effect.
        uiState.resetDeepLinkOrdinancesReady(deeplink)
    }
}

/**
 * Maps the three ways out of the dialog to the callback: null for an outside tap or back, true for
 * yes and false for no.
 */
@Composable
private fun TempleRecommendReminderPromptDialog(
    onRecommendReminderPromptDismissed: (Boolean?) -> Unit,
) = AlertDialog(
    onDismissRequest = { onRecommendReminderPromptDismissed(null) },
    confirmButton = {
        TextButton(onClick = { onRecommendReminderPromptDismissed(true) }) { Text(stringResource(R.string.yes)) }
    },
    dismissButton = { TextButton(onClick = { onRecommendReminderPromptDismissed(false) }) { Text(stringResource(R.string.no)) } },
    title = { Text(text = stringResource(R.string.reminder_to_renew_temple_recommend)) },
    text = { Text(text = stringResource(R.string.prompt_setup_temple_recommend_reminder)) }
)

/**
 * Declared as a getter, so each access builds a fresh state with new flows and with dates computed
 * from today. All callbacks do nothing. The sample closures fall today, three weeks ahead and one
 * year ahead, and only the last one is marked with a separator.
 */
internal val previewUiState get() = TempleDetailsUiState(
    loadingFlow = MutableStateFlow(false),
    emptyScreenFlow = MutableStateFlow(EmptyStateMode.DISABLED),
    imageRefFlow = MutableStateFlow("https://temples.example/assets/img/temples/sample-temple/sample-temple-main.jpg"),
    nameFlow = MutableStateFlow("Mare Tranquillitatis Temple"),
    statusFlow = MutableStateFlow(
        TempleUiStatus(
            status = TempleStatus.OPERATING,
            open = false,
            closure = TempleClosure(
                startDate = LocalDate.now(),
                endDate = LocalDate.now(),
                limitedHours = true,
            )
        )
    ),
    contactFlow = MutableStateFlow(
        TempleContact(
            phone = "555-555-2424",
            email = "MOONTEMPLE@MOON.SPACE",
            address = "123 Armstrong Blvd\nMare Tranquillitatis\nMoon",
            onPhoneClick = {},
            onEmailClick = {},
            onAddressClick = {},
            onNavClick = {},
        )
    ),
    recommendInfoFlow = MutableStateFlow(
        RecommendInfo(
            true,
            expiring = RecommendExpiration.EXPIRING_THIS_MONTH,
            onClick = {}
        )
    ),
    featuresFlow = MutableStateFlow(
        TempleFeatures(
            features = TempleFeature.entries,
            onFeatureClick = {},
        )
    ),
    servicesFlow = MutableStateFlow(
        TempleServices(
            clothingRental = true,
            cafeteria = true,
            vending = true,
            patronHousing = true,
            distributionCenter = false,
        )
    ),
    closuresFlow = MutableStateFlow(
        Closures(
            closures = listOf(
                // Current closure
                TempleDetailClosure(
                    separator = false,
                    closure = TempleClosure(
                        startDate = LocalDate.now(),
                        endDate = LocalDate.now(),
                    )
                ),
                // Upcoming Closure
                TempleDetailClosure(
                    separator = false,
                    closure = TempleClosure(
                        startDate = LocalDate.now().plusWeeks(3),
                        endDate = LocalDate.now().plusWeeks(3),
                        limitedHours = true,
                    )
                ),
                // Future Closure
                TempleDetailClosure(
                    separator = true,
                    closure = TempleClosure(
                        startDate = LocalDate.now().plusYears(1),
                        endDate = LocalDate.now().plusYears(1).plusMonths(1),
                    )
                )
            ),
        onClosureClick = {}
        )
    ),
    milestonesFlow = MutableStateFlow(
        listOf(
            TempleMilestone(
                id = "ABC",
                unitNumber = 5245,
                type = MilestoneType.ANNOUNCED,
                date = PartialDate.now().toTemplePartialDate(),
            )
        )
    ),
    hasDataConnectionFlow = MutableStateFlow(false),
    eventsFlow = MutableEventsStateFlow(),
    showTempleDedication = {},
    deepLinkOrdinancesReadyFlow = MutableStateFlow(null),
    promptRecommendReminderFlow = MutableStateFlow(false),
    onRecommendReminderPromptDismissed = {},
    resetSelectedUnit = {},
    resetDeepLinkOrdinancesReady = {},
    onRefresh = {}
)

/**
 * Wraps the screen in AppTheme with a fixed PROD network environment flow, so the preview renders
 * the same way on every device size.
 */
@Composable
@PreviewAllDevices
fun TempleDetailsPreview() = AppTheme(networkEnvironmentFlow = MutableStateFlow(NetworkEnvironment.PROD)) {
    // A real NavController is remembered so that contact event handling has one to work with, and
    // the name is hidden in the photo section.
    TempleDetails(
        uiState = previewUiState,
        showName = false,
        navController = rememberNavController(),
    )
}

/*
 * Renders the unit leader screen. Content collects one-shot navigation, phone-call and intent
 * requests from UnitLeaderViewModel, acts on each and then resets it, so the request is not
 * replayed on the next recomposition. It wraps the page in the drawer scaffold with an app bar
 * whose up icon pops the back stack. UnitLeaderDetails draws the subject, the new unit, a loading
 * indicator, an error line and the leader's contacts from four state flows, and sends every tap
 * back to the view model.
 */
package org.valnoria.ldstools.ux.unitleader

import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.dto.DtoUnitLeader
import org.valnoria.ldstools.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitleader.composable.UnitLeaderInfo
import org.valnoria.mobile.navigation.navigate

/**
 * The opt-in is required because rememberPermissionState, isGranted and shouldShowRationale come
 * from the experimental Accompanist permissions API.
 */
@OptIn(ExperimentalPermissionsApi::class)
object UnitLeaderScreen {

    /**
     * drawerViewModel is scoped to the hosting activity rather than this navigation entry. Any
     * screen that obtains it the same way therefore gets the same drawer state.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: UnitLeaderViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        // The flow keeps its value until it is reset. Without resetNavigateFlow, each
        // recomposition would navigate again. The handled value is passed back to the view model
        // with the reset.
        viewModel.navigateFlow.collectAsState().value?.also { nav ->
            navController.navigate(nav)
            viewModel.resetNavigateFlow(nav)
        }

        // The CALL_PHONE status chooses between the directDial and indirectDial intents of a
        // pending call request.
        val callPermissionState =
            rememberPermissionState(permission = Manifest.permission.CALL_PHONE)

        viewModel.callPhoneFlow.collectAsState().value?.also { intents ->
            when {
                // With the permission granted, the directDial intent is started and the request is
                // cleared.
                callPermissionState.status.isGranted -> {
                    LocalContext.current.startActivity(intents.directDial)
                    viewModel.resetCallPhoneFlow(intents)
                }

                // Here the request is not cleared, and the permission prompt is launched from
                // SideEffect, so it runs after composition is applied instead of during it. When
                // the status changes, the screen recomposes and the when picks a branch again.
                callPermissionState.status.shouldShowRationale -> {
                    SideEffect {
                        callPermissionState.launchPermissionRequest()
                    }
                }

                else -> {
                    LocalContext.current.startActivity(intents.indirectDial)
                    viewModel.resetCallPhoneFlow(intents)
                }
            }
        }

        // Generic intents from the view model follow the same start-then-reset pattern.
        viewModel.launchIntentFlow.collectAsState().value?.also {
            LocalContext.current.startActivity(it)
            viewModel.resetLaunchIntentFlow(it)
        }

        // The scaffold's padding values are applied to the details column, so content does not sit
        // under the app bar.
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(viewModel.title),
                    navigationIcon = {
                        NavUpIcon({ navController.navigateUp() })
                    }
                )
            }
        ) { paddingValues ->
            UnitLeaderDetails(
                unitLeaderSubjectFlow = viewModel.subjectFlow,
                unitLeaderInfoFlow = viewModel.unitLeaderInfoFlow,
                loadingFlow = viewModel.loadingFlow,
                errorFlow = viewModel.errorFlow,
                onAddressClick = { viewModel.onAddressClick() },
                onNavigateLocationClicked = { viewModel.onNavigateLocationClicked() },
                onPhoneClicked = { _, phone -> viewModel.onPhoneClicked(phone) },
                onPhoneMessageClicked = { _, phone -> viewModel.onPhoneMessageClicked(phone) },
                onEmailClick = { viewModel.onEmailClick() },
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues)
            )
        }
    }
}

/**
 * The member the leader is shown for (with the move date), the unit with its address, a spinner
 * while the leader is fetched, an error line when the fetch failed, and the leader's contacts.
 * The address opens the unit on the map; the directions button navigates to it.
 */
@Composable
private fun UnitLeaderDetails(
    unitLeaderSubjectFlow: StateFlow<UnitLeaderViewModel.Subject?>,
    unitLeaderInfoFlow: StateFlow<DtoUnitLeader?>,
    loadingFlow: StateFlow<Boolean>,
    errorFlow: StateFlow<Boolean>,
    onAddressClick: () -> Unit,
    onNavigateLocationClicked: () -> Unit,
    onPhoneClicked: (Leader, String) -> Unit,
    onPhoneMessageClicked: (Leader, String) -> Unit,
    onEmailClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each flow is collected separately, so a change to any one of them recomposes the details.
    val subject = unitLeaderSubjectFlow.collectAsState().value
    val unitLeaderInfo = unitLeaderInfoFlow.collectAsState().value
    val loading = loadingFlow.collectAsState().value
    val error = errorFlow.collectAsState().value

    // The column scrolls, so a long contact list stays reachable on small screens.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        subject?.let {
            // The subject row appears only once a subject is known. Its supporting line exists
            // only when moveDate is non-null, for example "Move date: <moveDate>".
            ListItem(
                modifier = Modifier.fillMaxWidth(),
                leadingContent = ComposableSingletonsUnitLeaderScreen.photoPlaceholder,
                headlineContent = { Text(it.name) },
                supportingContent = it.moveDate?.let { moveDate -> { Text("${stringResource(R.string.move_date)}: $moveDate") } },
            )
        }

        // This section is drawn only when both the info and its unit are non-null. Tapping the
        // whole row calls onAddressClick. The address line and the directions button are added
        // only when the address is non-null, and a missing name shows as an empty headline.
        unitLeaderInfo?.unit?.let { unit ->
            TextHeader(
                text = stringResource(R.string.new_unit),
                modifier = Modifier.fillMaxWidth(),
            )
            ListItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAddressClick() },
                leadingContent = ComposableSingletonsUnitLeaderScreen.unitAddressIcon,
                headlineContent = { Text(unit.name.orEmpty()) },
                supportingContent = unit.address?.let { address -> { Text(address) } },
                trailingContent = unit.address?.let {
                    { IconButton(onClick = onNavigateLocationClicked, content = ComposableSingletonsUnitLeaderScreen.directionsIcon) }
                },
            )
        }

        // The loading indicator fades in and out with the loading flag instead of switching
        // abruptly.
        AnimatedVisibility(visible = loading, content = ComposableSingletonsUnitLeaderScreen.loadingIndicator)

        // The error line is independent of loading, so both can show at once if both flags are
        // true.
        if (error) {
            Text(
                text = stringResource(R.string.error_service_unavailable),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.error,
            )
        }

        // The leader is bound into the phone callbacks, so UnitLeaderInfo reports only the number.
        // Content ignores the leader argument and forwards just the phone.
        unitLeaderInfo?.leader?.let { leader ->
            UnitLeaderInfo(
                leader = leader,
                onPhoneMessageClicked = { onPhoneMessageClicked(leader, it) },
                onPhoneClicked = { onPhoneClicked(leader, it) },
                onEmailClicked = onEmailClick,
            )
        }
    }
}

/*
 * Renders the form for entering another payee's name and address. Content hands the Hilt view
 * model's navigation to the NavController and passes its uiState to the private scaffold. The
 * scaffold shows a top bar, a bottom bar whose Next button follows nextEnabledFlow, and the form.
 * Each form field reads its value from a flow and reports edits through a callback in
 * AddOtherPayeeUiState, so the state holder owns all input. The preview builds its own state in
 * which Next is enabled only when both fields are non-blank.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee.other

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.theme.AppTheme

object AddOtherPayeeScreen {

    @Composable
    fun Content(
        navController: NavController,
        model: AddOtherPayeeViewModel = hiltViewModel(),
    ) {
        // Pairs the model with navController, so navigation the model requests is carried out on
        // this screen's controller.
        HandleNavigation(
            viewModelNav = model,
            navController = navController,
        )

        AddOtherPayee(
            uiState = model.uiState,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddOtherPayee(uiState: AddOtherPayeeUiState) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopAppBar(title = { Text(stringResource(R.string.paymentRequest_payee)) }) },
        bottomBar = {
            val nextEnabled by uiState.nextEnabledFlow.collectAsStateWithLifecycle()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The enabled flag is collected inside the bottomBar lambda just above and is
                // paused while the lifecycle is below STARTED; the click handler comes straight
                // from uiState, so the state holder decides what Next does.
                TextButton(
                    enabled = nextEnabled,
                    onClick = uiState.onNextClick,
                    content = { Text(stringResource(R.string.next)) }
                )
            }
        },
        content = { paddingValues ->
            OtherPayeeForm(
                uiState = uiState,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues)
            )
        }
    )
}

/**
 * Takes the caller's modifier so the scaffold's inner padding and the large-screen sizing apply,
 * then adds 8 dp of top padding on top of them.
 */
@Composable
fun OtherPayeeForm(
    uiState: AddOtherPayeeUiState,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The field is controlled: it shows only the collected flow value, so typed text appears
        // only after onNameChange updates nameFlow.
        val name by uiState.nameFlow.collectAsStateWithLifecycle()
        DayNightTextField(
            label = { Text(stringResource(R.string.paymentRequest_name)) },
            supportingText = { Text(stringResource(R.string.required)) },
            onValueChange = uiState.onNameChange,
            value = name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )

        val address by uiState.addressFlow.collectAsStateWithLifecycle()
        DayNightTextField(
            label = { Text(stringResource(R.string.paymentRequest_address)) },
            supportingText = { Text(stringResource(R.string.required)) },
            onValueChange = uiState.onAddressChange,
            value = address,
            minLines = 6,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}

@PreviewAllDevices
@Composable
fun AddOtherPayeePreview() {
    // The preview keeps its own flows, and each change callback recomputes nextEnabledFlow from
    // both fields; for example, name "A" with a blank address leaves Next disabled, and
    // whitespace-only input counts as blank.
    val nameFlow = MutableStateFlow("")
    val addressFlow = MutableStateFlow("")
    val nextEnabledFlow = MutableStateFlow(false)
    val state = AddOtherPayeeUiState(
        nameFlow = nameFlow,
        addressFlow = addressFlow,
        nextEnabledFlow = nextEnabledFlow,
        onNameChange = {
            nameFlow.value = it
            nextEnabledFlow.value = it.isNotBlank() && addressFlow.value.isNotBlank()
        },
        onAddressChange = {
            addressFlow.value = it
            nextEnabledFlow.value = it.isNotBlank() && nameFlow.value.isNotBlank()
        },
        onNextClick = {}
    )

    // Wrapping in AppTheme lets MaterialTheme colors such as surfaceVariant resolve to the app's
    // theme.
    AppTheme {
        AddOtherPayee(uiState = state)
    }
}

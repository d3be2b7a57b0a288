/*
 * Renders a sign-in verification screen that shows a heading, supporting text, two numbered
 * instructions, a "try another way" action and shared bottom buttons. The public composable reads
 * flows and callbacks from the view model and passes them to a private content composable that has
 * no view model, then adds dialog and navigation handling from the same view model. The content
 * collects only the supporting-text flow itself and passes the legal-text flow on uncollected. The
 * preview drives the content with fixed flows.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.ui.compose.PreviewDefault
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleNavigation
import org.valnoria.ldsaccount.ui.theme.AccountTheme
import org.valnoria.ldsaccount.ux.okta.SignInViewModel

/**
 * Each lambda defers its view model call until the user clicks, so building the screen triggers no
 * sign-in action.
 */
@Composable
fun SignInMfaPushScreen(
    navController: NavController,
    viewModel: SignInViewModel
) {
    SignInMfaPushContent(
        legalTextFlow = viewModel.legalTextFlow,
        onLegalClick = { viewModel.onLegalClick() },
        onCancelClick = { viewModel.close() },
        onTryAnotherWayClick = { viewModel.twoStepTryAnotherWay() },
        twoStepSupportingTextFlow = viewModel.twoStepSupportingTextFlow,
    )

    // Dialog and navigation handling are composed beside the content on every composition, so
    // their state stays tied to this screen.
    SignInHandleDialogUiState(viewModel.dialogUiStateFlow)

    SignInHandleNavigation(viewModel, navController)
}

/**
 * Taking flows and plain lambdas instead of the view model lets the preview supply
 * MutableStateFlow values and no-op callbacks.
 */
@Composable
private fun SignInMfaPushContent(
    legalTextFlow: StateFlow<AnnotatedString?>,
    onLegalClick: () -> Unit,
    onCancelClick: () -> Unit,
    onTryAnotherWayClick: () -> Unit,
    twoStepSupportingTextFlow: StateFlow<String>,
) {
    // The delegate reads the flow's current value at first composition and recomposes this content
    // whenever a new string is emitted.
    val twoStepSupportingText by twoStepSupportingTextFlow.collectAsState()

    // The vertical scroll keeps the lower rows reachable when they are taller than the screen.
    // Only the top and sides are padded.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = SignInBox.horizontalPadding,
                end = SignInBox.horizontalPadding,
                top = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SignInTopHeader(false)

        Text(
            text = stringResource(R.string.signin_two_step_verification),
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            text = twoStepSupportingText,
            style = MaterialTheme.typography.bodyMedium,
        )

        Spacer(Modifier.height(16.dp))

        InstructionStep(
            stepNumber = 1,
            text = stringResource(R.string.signin_push_step1),
        )
        InstructionStep(
            stepNumber = 2,
            text = stringResource(R.string.signin_push_step2),
        )

        // The test tag gives UI tests a fixed handle that does not depend on the localized button
        // label.
        TextButton(
            onClick = onTryAnotherWayClick,
            modifier = Modifier.testTag("TryAnotherButton"),
        ) {
            Text(stringResource(R.string.signin_try_another_way))
        }

        Spacer(Modifier.fillMaxSize().weight(1f))

        SigninBottomButtons(
            legalTextFlow = legalTextFlow,
            onLegalClick = onLegalClick,
            null,
            onCancelClick = onCancelClick,
        )
    }
}

/**
 * Draws one instruction row. For example, stepNumber 2 shows "2" in a 40dp primary-colored circle,
 * then the text 16dp to its right.
 */
@Composable
private fun InstructionStep(
    stepNumber: Int,
    text: String,
) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier.size(40.dp).clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary),
            contentAlignment = Alignment.TopStart,
        ) {
            // The child's own Center alignment overrides the Box's TopStart default, so the digit
            // sits in the middle of the circle.
            Text(
                text = stepNumber.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.onPrimary,
            )
        }

        Spacer(Modifier.width(16.dp))

        // CenterVertically overrides the row's Top alignment for this child only, so a one-line
        // text lines up with the middle of the badge.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
    }
}

@PreviewDefault
@Composable
private fun Preview() {
    // Fixed sample text stands in for the view model's emitted value, so the supporting line has
    // content in the preview.
    val supportTextFlow = MutableStateFlow("Using the Okta Verify app on Pixel 7 Pro")
    AccountTheme {
        Surface {
            // The legal flow starts with an empty AnnotatedString instead of null, and every
            // callback does nothing.
            SignInMfaPushContent(
                legalTextFlow = MutableStateFlow(AnnotatedString("")),
                onLegalClick = {},
                onCancelClick = {},
                onTryAnotherWayClick = {},
                twoStepSupportingTextFlow = supportTextFlow,
            )
        }
    }
}

/*
 * Shows the two-step verification screen where the user types a one-time code. The public
 * composable turns SignInViewModel flows and calls into plain parameters for a private stateless
 * content composable, then adds the shared dialog and navigation handlers. The content keeps the
 * typed code in saveable state and collects the in-progress and supporting-text flows. It sends
 * the code through one onNextClick callback, reached from the IME Next action, the hardware key
 * handler and the bottom Next button. It registers the field for SMS one-time-code autofill when
 * the factor is SMS or email, and on first composition it focuses the field and opens the soft
 * keyboard.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.model.domain.OktaPassCode
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.compose.PreviewDefault
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleNavigation
import org.valnoria.ldsaccount.ui.compose.shared.formKeyEventHandler
import org.valnoria.ldsaccount.ui.theme.AccountTheme
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldsaccount.R

@Composable
fun SignInMfaTotpScreen(
    navController: NavController,
    viewModel: SignInViewModel,
    factorType: OktaAuthNFactorType
) {
    // Each submission wraps the raw string in OktaPassCode and pairs it with the factorType this
    // screen was opened with, so the view model knows which factor the code answers.
    SigninMfaTotpContent(
        legalTextFlow = viewModel.legalTextFlow,
        onLegalClick = { viewModel.onLegalClick() },
        onNextClick = { code ->
            viewModel.signInTwoStep(factorType, OktaPassCode(code))
        },
        onCancelClick = { viewModel.close() },
        onTryAnotherWayClick = { viewModel.twoStepTryAnotherWay() },
        inProgressFlow = viewModel.twoStepInProgressFlow,
        twoStepSupportingTextFlow = viewModel.twoStepSupportingTextFlow,
        factorType = factorType,
    )

    // The dialog and navigation handlers read from the same view model as the content, so dialogs
    // and route changes it emits are handled while this screen is composed.
    SignInHandleDialogUiState(viewModel.dialogUiStateFlow)

    SignInHandleNavigation(viewModel, navController)
}

@Composable
private fun SigninMfaTotpContent(
    legalTextFlow: StateFlow<AnnotatedString?>,
    onLegalClick: () -> Unit,
    onNextClick: (code: String) -> Unit,
    onCancelClick: () -> Unit,
    onTryAnotherWayClick: () -> Unit,
    inProgressFlow: StateFlow<Boolean>,
    twoStepSupportingTextFlow: StateFlow<String>,
    factorType: OktaAuthNFactorType,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // rememberSaveable keeps the typed code across configuration changes. It starts as an empty
    // string, and nothing here stops an empty or partial code from being submitted.
    var code by rememberSaveable { mutableStateOf("") }

    val inProgress by inProgressFlow.collectAsState()
    val twoStepSupportingText by twoStepSupportingTextFlow.collectAsState()

    val focusManager = LocalFocusManager.current
    // The remembered FocusRequester is also the key of the LaunchedEffect below, so focusing and
    // showing the keyboard run once and not on every recomposition.
    val focusRequester = remember { FocusRequester() }

    val autofill = LocalAutofill.current
    // This list is rebuilt on every recomposition. SMS and EMAIL both map to the SMS one-time-code
    // hint, and any other factor type gives an empty list, so no autofill type is offered for it.
    val autofillTypes = buildList {
        when (factorType) {
            OktaAuthNFactorType.SMS,
            OktaAuthNFactorType.EMAIL,
                -> add(AutofillType.SmsOtpCode)

            else -> {}
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = SignInBox.horizontalPadding, top = 16.dp, end = SignInBox.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SignInTopHeader(inProgress)

        Text(text = stringResource(R.string.signin_two_step_verification), style = MaterialTheme.typography.headlineSmall)

        Autofill(
            autofillTypes = autofillTypes,
            onFill = { code = it },
        ) { autofillNode ->
            OutlinedTextField(
                value = code,
                onValueChange = { code = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        autofillNode.boundingBox ?: return@onFocusChanged
                        // Focus changes are ignored until the autofill node has a bounding box,
                        // which it gets from layout. LocalAutofill may be null, and then nothing
                        // happens. Gaining focus requests autofill for the node and losing it
                        // cancels the request.
                        autofill?.run {
                            if (focusState.isFocused) {
                                requestAutofillForNode(autofillNode)
                            } else {
                                cancelAutofillForNode(autofillNode)
                            }
                        }
                    }
                    .onPreviewKeyEvent { keyEvent ->
                        keyEvent.formKeyEventHandler(
                            focusManager,
                        ) {
                            // This submit lambda, handed to formKeyEventHandler along with the
                            // focus manager, does the same as the IME Next action: it hides the
                            // keyboard and then submits the current code.
                            keyboardController?.hide()
                            onNextClick(code)
                        }
                    }
                    .testTag("MfaCodeField"),
                enabled = !inProgress,
                label = { Text(stringResource(R.string.signin_authentication_code)) },
                supportingText = if (twoStepSupportingText.isNotBlank()) {
                    { Text(text = twoStepSupportingText) }
                } else null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                    },
                    onNext = {
                        keyboardController?.hide()
                        onNextClick(code)
                    },
                ),
            )
        }

        // Like the code field, this button is disabled while a request is in progress, so the
        // factor cannot be switched in the middle of a verification.
        TextButton(
            onClick = onTryAnotherWayClick,
            enabled = !inProgress,
            modifier = Modifier.testTag("TryAnotherButton"),
        ) {
            Text(stringResource(R.string.signin_try_another_way))
        }

        // The weighted spacer takes up the leftover height, which pushes the bottom buttons to the
        // foot of the column when the content is shorter than the screen.
        Spacer(Modifier.fillMaxSize().weight(1f))

        // The Next lambda reads the code state when it is clicked, so it always submits the latest
        // text, with no keyboard hiding, unlike the key and IME paths.
        SigninBottomButtons(
            legalTextFlow,
            onLegalClick,
            { onNextClick(code) },
            onCancelClick,
            inProgress,
        )
    }

    // Focus the code field, then show the keyboard after a short delay
    LaunchedEffect(focusRequester) {
        // The focus request runs before the keyboard is shown, so the keyboard opens on the code
        // field.
        focusRequester.requestFocus()
        // The 100 ms pause gives the focus request time to take effect before the keyboard is
        // asked to show.
        delay(100)
        keyboardController?.show()
    }
}

@PreviewDefault
@Composable
private fun Preview() {
    // The preview uses fixed flows, an empty legal text and no-op callbacks. Passing SMS makes the
    // autofill list non-empty.
    val inProgress = MutableStateFlow(false)
    val supportingText = MutableStateFlow("A text message with a....")
    AccountTheme {
        Surface {
            SigninMfaTotpContent(
                MutableStateFlow(buildAnnotatedString { }),
                {}, {}, {}, {},
                inProgress, supportingText, OktaAuthNFactorType.SMS,
            )
        }
    }
}

/*
 * Shows the password step of a sign-in flow as a Compose screen and sends user actions to
 * SignInViewModel. The public screen binds view-model flows and callbacks to a private content
 * composable that holds no view model, then installs the dialog and navigation handlers. The
 * content keeps the typed password and a visibility toggle in saveable state, and disables input
 * while the in-progress flow is true. It submits the current text from three places: the keyboard
 * Next action, a key-event handler, or the bottom Next button. On first composition it focuses the
 * field and shows the keyboard, and the field asks for or cancels platform autofill as its focus
 * changes.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.model.domain.Password
import org.valnoria.ldsaccount.ui.compose.PreviewDefault
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleNavigation
import org.valnoria.ldsaccount.ui.compose.shared.formKeyEventHandler
import org.valnoria.ldsaccount.ui.theme.AccountTheme
import org.valnoria.ldsaccount.ux.okta.SignInViewModel

@Composable
public fun SignInPasswordScreen(navController: NavController, viewModel: SignInViewModel) {
    // The raw text becomes a Password only here, so the content composable deals in plain strings
    // and flows and can be previewed without a view model.
    SignInPasswordContent(
        legalTextFlow = viewModel.legalTextFlow,
        onLegalClick = { viewModel.onLegalClick() },
        onNextClick = { viewModel.signInPassword(Password(it)) },
        onCancelClick = { viewModel.close() },
        onForgotPasswordClick = { viewModel.forgotUsernameOrPassword() },
        inProgressFlow = viewModel.passwordInProgressFlow
    )

    // Dialogs and navigation are driven by view-model state, not by the content's callbacks, so
    // the content only reports what the user did.
    SignInHandleDialogUiState(viewModel.dialogUiStateFlow)
    SignInHandleNavigation(viewModel, navController)
}

@Composable
private fun SignInPasswordContent(
    legalTextFlow: StateFlow<AnnotatedString?>,
    onLegalClick: () -> Unit,
    onNextClick: (String) -> Unit,
    onCancelClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    inProgressFlow: StateFlow<Boolean>,
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    // rememberSaveable keeps the typed password and the toggle through configuration changes such
    // as rotation. An empty string is a valid start and is passed on unchanged if the user submits
    // it.
    var text by rememberSaveable { mutableStateOf("") }
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    // While this is true, the field and the forgot-password button are disabled, and the same flag
    // goes to the header and the bottom buttons.
    val inProgress by inProgressFlow.collectAsState()

    val focusManager = LocalFocusManager.current
    // This one remembered requester ties the focusRequester modifier on the field to the
    // LaunchedEffect at the end, which moves focus there on entry.
    val focusRequester = remember { FocusRequester() }
    val localAutofill = LocalAutofill.current

    Column(Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(start = SignInBox.horizontalPadding, top = 16.dp, end = SignInBox.horizontalPadding)
    ) {
        SignInTopHeader(inProgress = inProgress)

        Text(text = stringResource(R.string.signin_password), style = MaterialTheme.typography.headlineSmall)

        // Autofill results write into the same text state the field edits, so a filled password is
        // submitted exactly like a typed one.
        Autofill(autofillTypes = listOf(AutofillType.Password), { text = it }) { autofillNode ->
            OutlinedTextField(value = text,
                onValueChange = { text = it },
                enabled = !inProgress,
                label = { Text(stringResource(R.string.password)) },
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() },
                    onNext = {
                        keyboardController?.hide()
                        onNextClick(text)
                    }
                ),
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    IconButton(onClick = {
                        passwordVisible = !passwordVisible
                    }) {
                        // The open eye shows while the password is readable and the crossed eye
                        // while it is masked; clicking flips passwordVisible, which also switches
                        // the visual transformation above.
                        val image = if (passwordVisible)
                            Icons.Filled.Visibility
                        else Icons.Filled.VisibilityOff

                        // The null content description means no label is announced for this
                        // toggle.
                        Icon(imageVector = image, null)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        if (autofillNode.boundingBox == null) return@onFocusChanged // Element is not displayed

                        // With no autofill service the listener does nothing. Otherwise gaining
                        // focus requests suggestions for this node and losing focus withdraws the
                        // request.
                        if (localAutofill == null) return@onFocusChanged

                        if (focusState.isFocused) {
                            localAutofill.requestAutofillForNode(autofillNode)
                        } else {
                            localAutofill.cancelAutofillForNode(autofillNode)
                        }
                    }
                    .onPreviewKeyEvent { event ->
                        event.formKeyEventHandler(focusManager) {
                            // This mirrors the IME Next action: hide the keyboard, then pass the
                            // current text, so both keyboard routes submit the same way.
                            keyboardController?.hide()
                            onNextClick(text)
                        }
                    }
                    .testTag("PasswordField"))
        }

        TextButton(
            onClick = onForgotPasswordClick,
            enabled = !inProgress,
            modifier = Modifier.testTag("ForgotPasswordButton")
        ) {
            Text(stringResource(R.string.forgot_password_button))
        }

        Spacer(Modifier
            .fillMaxSize()
            .weight(1f))

        // The lambda adapts the String callback to a no-argument button by reading text when
        // clicked. Unlike the keyboard routes, it does not hide the keyboard first.
        SigninBottomButtons(
            legalTextFlow = legalTextFlow,
            onLegalClick = onLegalClick,
            onNextClick = { onNextClick(text) },
            onCancelClick = onCancelClick,
            inProgress = inProgress)
    }

    // Focus the password field, then bring up the keyboard after a short delay
    LaunchedEffect(focusRequester) {
        // Keyed on the remembered FocusRequester, this effect runs once when the content enters
        // composition, not on each recomposition. Focus comes first so the keyboard has a target
        // field when show is called 100 ms later.
        focusRequester.requestFocus()
        delay(100)
        keyboardController?.show()
    }
}

@Composable
@PreviewDefault
private fun Preview() {
    // A false flow leaves every input enabled in the preview, and the legal text is an empty
    // annotated string.
    val inProgressFlow = MutableStateFlow(false)

    AccountTheme {
        Surface {
            SignInPasswordContent(
                legalTextFlow = MutableStateFlow(AnnotatedString.Builder().toAnnotatedString()),
                onLegalClick = {},
                onNextClick = {},
                onCancelClick = {},
                onForgotPasswordClick = {},
                inProgressFlow = inProgressFlow
            )
        }
    }
}

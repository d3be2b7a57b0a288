/*
 * Builds the username step of sign-in as a Compose screen that hands the user's actions to
 * SignInViewModel. SignInUsernameScreen passes the view model's flows and callbacks into
 * SigninUsernameContent, which holds the typed text and calls back with it when the user moves on.
 * The same screen also shows dialogs and follows navigation driven by the view model. The view
 * model's progress flow disables the inputs while a request runs. On first composition the
 * username field takes focus and the soft keyboard is opened.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.ui.compose.PreviewDefault
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleNavigation
import org.valnoria.ldsaccount.ui.compose.shared.formKeyEventHandler
import org.valnoria.ldsaccount.ui.theme.AccountTheme
import org.valnoria.ldsaccount.ux.okta.SignInViewModel

/**
 * Converts the field's raw String into a Username before calling signInUsername, so the content
 * composable never sees the view model.
 */
@Composable
fun SignInUsernameScreen(
    navController: NavController,
    viewModel: SignInViewModel,
    topContent: (@Composable () -> Unit)? = null,
) {
    SigninUsernameContent(
        flow = viewModel.legalTextFlow,
        onLegalClick = { viewModel.onLegalClick() },
        onNextClick = { viewModel.signInUsername(Username(it)) },
        onCancelClick = { viewModel.close() },
        onForgotUsernameClick = { viewModel.forgotUsernameOrPassword() },
        inProgressFlow = viewModel.usernameInProgressFlow,
        initUsername = viewModel.initUsername,
        topContent = topContent,
    )

    // Composed beside the form so dialogs from the view model's dialog flow show over this screen.
    SignInHandleDialogUiState(viewModel.dialogUiStateFlow)

    // Lets the view model's navigation events drive navController while this screen is shown.
    SignInHandleNavigation(viewModel = viewModel, navController = navController)
}

/**
 * Keeps the username text as local state and passes it out through onNextClick. The keyboard Next
 * action, the key handler and the bottom Next button all submit the same current text.
 */
@Composable
private fun SigninUsernameContent(
    flow: StateFlow<AnnotatedString?>,
    onLegalClick: () -> Unit,
    onNextClick: (String) -> Unit,
    onCancelClick: () -> Unit,
    onForgotUsernameClick: () -> Unit,
    inProgressFlow: StateFlow<Boolean>,
    initUsername: Username? = null,
    topContent: (@Composable () -> Unit)? = null,
) {
    val keyboard = LocalSoftwareKeyboardController.current

    // rememberSaveable keeps the typed text across configuration changes. A given initUsername
    // seeds the field and also disables it, since its enabled flag requires initUsername to be
    // null.
    var text by rememberSaveable { mutableStateOf(initUsername?.value ?: "") }
    // Lifecycle-aware collection stops reading the flow while the screen is stopped. The flow's
    // latest value is used when collection resumes.
    val inProgress by inProgressFlow.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current

    // Kept with remember so the same requester stays attached to the field and stays stable as the
    // LaunchedEffect key.
    val focusRequester = remember { FocusRequester() }

    val autoFill = LocalAutofill.current

    Column(modifier = Modifier.fillMaxSize()) {

        topContent?.invoke()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = SignInBox.horizontalPadding,
                    top = 16.dp,
                    end = SignInBox.horizontalPadding,
                ),
        ) {

            SignInTopHeader(inProgress = inProgress)

            Text(
                text = stringResource(id = R.string.signin),
                style = MaterialTheme.typography.headlineSmall,
            )

            // Registers the field for username autofill; a filled value replaces the text just as
            // typing would.
            Autofill(autofillTypes = listOf(AutofillType.Username), onFill = { text = it }) { autofillNode ->
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged { focusState ->
                            if (autofillNode.boundingBox == null) return@onFocusChanged
                            // The bounding-box check above skips autofill until the node has
                            // layout bounds. LocalAutofill can be null, and then focus changes do
                            // nothing here.
                            autoFill?.run {
                                if (focusState.isFocused) {
                                    requestAutofillForNode(autofillNode)
                                } else {
                                    cancelAutofillForNode(autofillNode)
                                }
                            }
                        }
                        .onPreviewKeyEvent {
                            // The handler gets the focus manager and a submit action. That action
                            // hides the keyboard and sends the current text, the same as the IME
                            // Next action below.
                            formKeyEventHandler(
                                event = it,
                                focusManager = focusManager,
                            ) {
                                keyboard?.hide()
                                onNextClick(text)
                            }
                        }
                        .testTag("UsernameField"),
                    enabled = !inProgress && initUsername == null,
                    label = { Text(text = stringResource(id = R.string.username)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            keyboard?.hide()
                            onNextClick(text)
                        },
                        onDone = {
                            keyboard?.hide()
                        },
                    ),
                )
            }

            // Stays enabled for a prefilled username and is disabled only while a request is in
            // progress.
            TextButton(
                onClick = onForgotUsernameClick,
                enabled = !inProgress,
            ) {
                Text(text = stringResource(id = R.string.forgot_username))
            }

            // The weighted spacer takes the leftover height in the column, so the buttons below it
            // are placed after it.
            Spacer(Modifier.fillMaxSize().weight(1f))

            // Wraps onNextClick so the button submits whatever text holds at click time, not a
            // value captured earlier.
            SigninBottomButtons(
                legalTextFlow = flow,
                onLegalClick = onLegalClick,
                onNextClick = { onNextClick(text) },
                onCancelClick = onCancelClick,
                inProgress = inProgress,
            )
        }
    }

    // The key is the remembered requester, so this runs when the content enters composition and
    // not on every recomposition. Focus must be requested after the field is attached.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
        // wait briefly before showing the keyboard
        delay(100)
        // The keyboard controller can be null, and then no keyboard is shown.
        keyboard?.show()
    }
}

@PreviewDefault
@Composable
private fun Preview() {
    // A fixed false progress flow and no initUsername show the form enabled and empty.
    val inProgressFlow = MutableStateFlow(false)
    AccountTheme {
        Surface {
            SigninUsernameContent(
                flow = MutableStateFlow(AnnotatedString.Builder().toAnnotatedString()),
                onLegalClick = {},
                onNextClick = {},
                onCancelClick = {},
                onForgotUsernameClick = {},
                inProgressFlow = inProgressFlow,
            )
        }
    }
}

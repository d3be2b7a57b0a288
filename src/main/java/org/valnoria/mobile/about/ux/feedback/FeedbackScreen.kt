/*
 * Builds a Compose feedback form that is backed by a FeedbackViewModel and its FeedbackUiState.
 * FeedbackScreen gets the view model from a saved-state factory, passes the given FeedbackDetail
 * to it, and collects the uiState flows. While no full-screen image URI is set, it shows
 * FeedbackScreenContent together with a multi-image picker, toast-and-back handling, and
 * email-intent handling. When a URI is set, the whole form is replaced by FeedbackImageFullScreen
 * until that URI is cleared. FeedbackScreenContent binds the name, email, category and description
 * fields and the attachment chips to flows and callbacks of FeedbackUiState, and FeedbackActions
 * supplies the top-bar buttons.
 */
package org.valnoria.mobile.about.ux.feedback

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.data.HandleSendEmailUiState
import org.valnoria.mobile.about.ui.compose.AboutScaffold
import org.valnoria.mobile.about.ui.compose.AsyncImageLoader
import org.valnoria.mobile.about.ui.compose.FeedbackDescriptionTextField
import org.valnoria.mobile.about.ui.compose.FeedbackDropDownMenu
import org.valnoria.mobile.about.ui.compose.FeedbackTextField
import org.valnoria.mobile.about.ui.ext.getActivity
import org.valnoria.mobile.about.ui.theme.LibraryTheme
import org.valnoria.mobile.about.util.FeedbackDetail

/**
 * Entry point for the screen. The title defaults to a string resource, and a null onBack is passed
 * on to the scaffold and skipped when a toast message arrives.
 */
@Composable
public fun FeedbackScreen(
    feedbackDetail: FeedbackDetail,
    onBack: (() -> Unit)? = null,
    title: String = stringResource(R.string.about_send_feedback),
) {
    val context = LocalContext.current
    // This can be null when the context does not lead to an activity; the factory then gets a null
    // application and null default arguments.
    val activity = context.getActivity()
    // SavedStateViewModelFactory uses the activity's intent extras as the default arguments for
    // the view model's saved state.
    val viewModel: FeedbackViewModel = viewModel(
        factory = SavedStateViewModelFactory(activity?.application, LocalSavedStateRegistryOwner.current, activity?.intent?.extras),
    )
    // This is not wrapped in a remember or an effect, so it runs again on every recomposition of
    // FeedbackScreen.
    viewModel.setFeedbackDetail(feedbackDetail)
    val uiState = viewModel.uiState

    // collectAsState turns each flow into Compose state, so a new emission recomposes this
    // function and may switch branches below.
    val toastMessage by uiState.toastMessageFlow.collectAsState()
    val fullScreenImageUri by uiState.fullScreenImageUriFlow.collectAsState()

    // A null URI shows the form and a non-null URI shows only the full-screen image. The launcher
    // and effects in the first branch leave composition while an image is shown.
    fullScreenImageUri.let { fullScreenImageUri ->
        if (fullScreenImageUri == null) {
            // GetMultipleContents returns a list of chosen content URIs, which is empty if the
            // picker is cancelled. Each URI is added as its own attachment, in the order returned.
            val filePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) {
                it.forEach { fileUri ->
                    uiState.addAttachment(fileUri)
                }
            }

            FeedbackScreenContent(
                state = uiState,
                title = title,
                categories = feedbackDetail.categories,
                onAttachClicked = { filePickerLauncher.launch("image/*") },
                onSendClicked = { uiState.onSendClick() },
                onChipClicked = { uiState.onAttachedChipClick(it) },
                onChipRemoved = { uiState.removeAttachment(it) },
                onBack = onBack,
                showDevSendEmail = feedbackDetail.showDevSendEmail,
                onDevSendEmailClicked = { uiState.onDevSendEmailClick() },
            )

            val keyboardController = LocalSoftwareKeyboardController.current

            // Keyed on toastMessage, so the effect restarts whenever the message changes; a null
            // message does nothing. A non-null message, even a blank one, navigates back and hides
            // the keyboard, but only a non-blank one shows a toast. resetToast then clears the
            // message so the same text can trigger the effect again later.
            LaunchedEffect(toastMessage) {
                toastMessage?.let {
                    onBack?.invoke()
                    keyboardController?.hide()
                    if (!it.isNullOrBlank()) Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                    uiState.resetToast()
                }
            }

            // Receives the send-email intent flow and a callback that clears that intent in
            // uiState.
            HandleSendEmailUiState(
                emailIntentStateFlow = uiState.sendEmailIntentFlow,
                resetState = { uiState.resetSendEmailIntent() },
            )
        } else {
            // Its back action clears the full-screen URI, which recomposes FeedbackScreen into the
            // form branch.
            FeedbackImageFullScreen(
                uri = fullScreenImageUri,
                onBack = { uiState.resetFullScreenUri() },
            )
        }
    }
}

/**
 * Holds no state of its own except scroll position. Every field value, error and attachment comes
 * from the flows in state, and each user action goes out through state's change handlers or the
 * given lambdas.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun FeedbackScreenContent(
    state: FeedbackUiState,
    title: String,
    categories: List<String>,
    onAttachClicked: () -> Unit,
    onSendClicked: () -> Unit,
    onChipClicked: (Uri) -> Unit,
    onChipRemoved: (String) -> Unit,
    onBack: (() -> Unit)? = null,
    showDevSendEmail: Boolean = false,
    onDevSendEmailClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Collected here, not in FeedbackScreen, so adding or removing an attachment recomposes only
    // this content.
    val currentAttachments by state.attachmentListFlow.collectAsState()
    val scrollState = rememberScrollState()

    AboutScaffold(
        title = title,
        onBack = onBack,
        actions = {
            FeedbackActions(
                onAttachClicked = onAttachClicked,
                onSendClicked = onSendClicked,
                showDevSendEmail = showDevSendEmail,
                onDevSendEmailClicked = onDevSendEmailClicked,
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The name field gets no error flow, while email, category and description each get
            // their own validation flow.
            FeedbackTextField(
                label = stringResource(R.string.feedback_name_hint),
                textFlow = state.nameFlow,
                onChange = state.nameOnChange,
            )

            FeedbackTextField(
                label = stringResource(R.string.feedback_email_hint),
                textFlow = state.emailFlow,
                onChange = state.emailOnChange,
                errorTextFlow = state.emailErrorFlow,
            )

            FeedbackDropDownMenu(
                label = stringResource(R.string.feedback_category_text),
                categoryStateFlow = state.categoryFlow,
                onSelectionChanged = state.categoryOnChange,
                categories = categories,
                validationMessageFlow = state.categoryErrorFlow,
            )

            // Multi-line, and the keyboard capitalises the start of each sentence. maxTextLength
            // 1000 is passed on to FeedbackDescriptionTextField.
            FeedbackDescriptionTextField(
                label = stringResource(R.string.feedback_description_hint),
                textFlow = state.descriptionFlow,
                onChange = state.descriptionOnChange,
                errorTextFlow = state.descriptionErrorFlow,
                singleLine = false,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                ),
                maxTextLength = 1000,
            )

            // FlowRow wraps the attachment chips onto new lines when they exceed the width, with 4
            // dp between chips in both directions.
            FlowRow(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Clicking a chip reports the attachment's URI, but removing it reports only its
                // name. With two attachments that share a name, the remove callback cannot tell
                // them apart.
                currentAttachments.forEach { attachmentItem ->
                    InputChip(
                        selected = false,
                        onClick = { onChipClicked(attachmentItem.uri) },
                        label = {
                            Text(text = attachmentItem.name)
                        },
                        leadingIcon = {
                            AsyncImageLoader(
                                modifier = Modifier
                                    .padding(vertical = 2.dp, horizontal = 2.dp)
                                    .size(InputChipDefaults.IconSize),
                                context = context,
                                data = attachmentItem.uri,
                                placeholderResId = R.drawable.feedback_image_placeholder,
                                contentDescription = stringResource(R.string.accessibility_feedback_attached_image_description, attachmentItem.name),
                            )
                        },
                        trailingIcon = {
                            Icon(
                                modifier = Modifier.clickable(
                                    role = Role.Button,
                                    onClick = { onChipRemoved(attachmentItem.name) },
                                ),
                                imageVector = Icons.Default.Clear,
                                contentDescription = stringResource(R.string.accessibility_feedback_remove_attached_image_description),
                                tint = Color.Unspecified,
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Goes into the scaffold's actions slot and lays out attach, then send, then the optional debug
 * button.
 */
@Composable
private fun FeedbackActions(
    onAttachClicked: () -> Unit,
    onSendClicked: () -> Unit,
    showDevSendEmail: Boolean = false,
    onDevSendEmailClicked: () -> Unit = {},
) {
    IconButton(
        onClick = onAttachClicked,
    ) {
        Icon(
            Icons.Filled.AttachFile,
            contentDescription = stringResource(R.string.accessibility_feedback_attach_image_description),
        )
    }

    IconButton(
        onClick = onSendClicked,
    ) {
        Icon(
            painter = painterResource(R.drawable.feedback_ic_send_white_24dp),
            contentDescription = stringResource(R.string.accessibility_feedback_menu_send_description),
        )
    }

    // Shown only when FeedbackDetail enables it. Its content description is a literal string, not
    // a resource.
    if (showDevSendEmail) {
        IconButton(
            onClick = onDevSendEmailClicked,
        ) {
            Icon(
                painter = painterResource(R.drawable.feedback_ic_run_debug_24dp),
                contentDescription = "Open Email",
            )
        }
    }
}

/**
 * Builds a FeedbackUiState that sets only attachmentListFlow, with four items whose URI is
 * Uri.EMPTY, so the preview shows the chip row with an empty category list.
 */
@Preview
@Composable
private fun FeedbackScreenContentPreview() {
    val uiState = FeedbackUiState(
        attachmentListFlow = MutableStateFlow(
            listOf(
                AttachmentItem("Item1.jpg", Uri.EMPTY),
                AttachmentItem("Item2.jpg", Uri.EMPTY),
                AttachmentItem("Item3.jpg", Uri.EMPTY),
                AttachmentItem("Item4.jpg", Uri.EMPTY),
            ),
        ),
    )

    LibraryTheme {
        Surface {
            FeedbackScreenContent(
                state = uiState,
                title = "Send Feedback",
                categories = emptyList(),
                onAttachClicked = {},
                onSendClicked = {},
                onChipClicked = {},
                onChipRemoved = {},
                onBack = null,
                showDevSendEmail = false,
                onDevSendEmailClicked = {},
            )
        }
    }
}

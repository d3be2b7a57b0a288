/*
 * Builds the mission email form: a top bar with close and send actions, then the reply-to
 * addresses, an optional CC switch, and subject and message fields with character counters.
 * Content reads the view model's flows and hands MissionEmail the flows themselves together with
 * callbacks, so the form never writes state directly; each edit goes to the view model and returns
 * through the flow. PreviewMissionEmail drives the same form from local MutableStateFlows. Focus
 * moves from the subject to the message through one shared FocusRequester.
 */
package org.valnoria.ldstools.ux.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.SwitchRowItem
import org.valnoria.ldstools.core.common.config.EmailSettings
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * The mission email screen of MissionEmailFragment: the app bar closes (through the view model's
 * discard check) or sends, and the form below reads and writes the view model's flows. The CC
 * switch shows only when the mission has CC addresses.
 */
object MissionEmailScreen {

    /**
     * Falls back to EmailSettings.DEFAULT while settingsFlow holds null, so the counters always
     * have limits. When emailsFlow holds null, the reply list becomes empty and the CC switch is
     * hidden.
     */
    @Composable
    fun Content(viewModel: MissionEmailViewModel) {
        val emails = viewModel.emailsFlow.collectAsState().value
        val sendEnabled = viewModel.sendEnabledFlow.collectAsState().value
        val settings = viewModel.settingsFlow.collectAsState().value ?: EmailSettings.DEFAULT

        // The close icon calls onCloseClick rather than leaving directly. The send button stays
        // disabled while sendEnabledFlow is false. The Scaffold's padding is applied to the form
        // so it starts below the top bar.
        Scaffold(
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.send_email),
                    subtitle = viewModel.missionEraNameFlow.collectAsState().value,
                    navigationIcon = { NavCloseIcon(onClick = { viewModel.onCloseClick() }) },
                    actions = {
                        IconButton(onClick = { viewModel.onSendClick() }, enabled = sendEnabled) {
                            Icon(imageVector = Icons.Filled.Send, contentDescription = stringResource(R.string.send))
                        }
                    },
                )
            },
        ) { paddingValues ->
            MissionEmail(
                replyToEmail = emails?.replyEmail.orEmpty(),
                ccEmail = emails?.ccEmail?.takeIf { it.isNotEmpty() },
                ccFlow = viewModel.ccStateFlow,
                onCcClicked = { viewModel.toggleCc() },
                subjectFlow = viewModel.subjectStateFlow,
                onSubjectChanged = { viewModel.onSubjectChange(it) },
                maxSubjectLength = settings.maxSubjectLength,
                messageFlow = viewModel.messageStateFlow,
                onMessageChanged = { viewModel.onMessageChange(it) },
                maxMessageLength = settings.maxMessageLength,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            )
        }
    }
}

/**
 * The form takes flows and callbacks rather than plain values, so the current values are read
 * inside this composable. Edits appear only after the caller's callback pushes the new text back
 * into subjectFlow or messageFlow.
 */
@Composable
fun MissionEmail(
    replyToEmail: List<String>,
    ccEmail: List<String>?,
    ccFlow: StateFlow<Boolean>,
    onCcClicked: () -> Unit,
    subjectFlow: StateFlow<String>,
    onSubjectChanged: (String) -> Unit,
    maxSubjectLength: Int,
    messageFlow: StateFlow<String>,
    onMessageChanged: (String) -> Unit,
    maxMessageLength: Int,
    modifier: Modifier = Modifier,
) {
    // Typing therefore recomposes this form, and Content does not read the subject or message.
    val cc = ccFlow.collectAsState()
    val subject = subjectFlow.collectAsState()
    val message = messageFlow.collectAsState()

    // Remembered so that one FocusRequester instance lasts across recompositions. The subject
    // field's focusProperties and the message field's focusRequester modifier must refer to this
    // same object.
    val focusRequester = remember { FocusRequester() }

    // The whole column scrolls, so a tall message field does not push the counters out of reach.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

        Text(
            text = stringResource(R.string.reply_email_label),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // Reply to email
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each address adds an icon and a text side by side in the same Row. An empty list
            // leaves the row empty under the label.
            replyToEmail.forEach { replyToEmail ->

                Icon(
                    imageVector = Icons.Default.Email,
                    contentDescription = stringResource(R.string.reply_email_label),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )

                Text(
                    text = replyToEmail,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }

        // A null list hides the switch entirely. Content passes null both when there are no emails
        // and when the CC list is empty. The list itself is the format argument of the description
        // string.
        if (ccEmail != null) {
            // CC Toggle
            SwitchRowItem(
                text = stringResource(R.string.cc_responses),
                checked = cc.value,
                modifier = Modifier.fillMaxWidth(),
                subtext = stringResource(R.string.cc_responses_description, ccEmail),
                onClick = onCcClicked,
            )
        }

        // Separator
        HorizontalDivider()

        // Spacer
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
        )

        // Subject
        DayNightTextField(
            value = subject.value,
            onValueChange = onSubjectChanged,
            modifier = Modifier
                .focusProperties {
                    // Pointing both next and down at the message field's requester makes the IME
                    // Next action and downward focus movement leave the subject for the message
                    // field.
                    next = focusRequester
                    down = focusRequester
                }
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            label = { Text(text = stringResource(R.string.subject)) },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
        )

        // Subject Length
        val subjectLength = subject.value.length
        // The count turns to the error color only after the length passes the limit. With
        // maxSubjectLength 80, 80 characters stays onSurface and 81 turns error. The field itself
        // is given no limit here.
        Text(
            text = stringResource(R.string.character_count_format, subjectLength, maxSubjectLength),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = if (subjectLength <= maxSubjectLength) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.error,
            style = AppTheme.typography.bodySmall,
        )

        // Body
        DayNightTextField(
            value = message.value,
            onValueChange = onMessageChanged,
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .requiredHeightIn(min = dimensionResource(R.dimen.primaryTextSize) * 16)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            label = { Text(text = stringResource(R.string.message)) },
        )

        // Message Length
        val messageLength = message.value.length
        // This counter follows the same rule as the subject counter. With the preview's
        // maxMessageLength of 808, 808 characters still shows onSurface and 809 shows the error
        // color.
        Text(
            text = stringResource(R.string.character_count_format, messageLength, maxMessageLength),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = if (messageLength <= maxMessageLength) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.error,
            style = AppTheme.typography.bodySmall,
        )
    }
}

/**
 * The form's state lives in remembered MutableStateFlows, and the change callbacks assign straight
 * to them. Typing in the preview therefore follows the same flow-and-callback loop as the real
 * screen.
 */
@Composable
fun PreviewMissionEmail() {
    // Without remember, each recomposition would create fresh flows, and the text typed in the
    // preview would reset to the empty string.
    val ccFlow = remember { MutableStateFlow(true) }
    val subjectFlow = remember { MutableStateFlow("") }
    val messageFlow = remember { MutableStateFlow("") }
    AppTheme {
        Surface {
            MissionEmail(
                replyToEmail = listOf("alpha@mail.example", "beta@mail.example"),
                ccEmail = null,
                ccFlow = ccFlow,
                // Only reads the current value; the preview never shows the switch
                onCcClicked = { ccFlow.value != ccFlow.value },
                subjectFlow = subjectFlow,
                onSubjectChanged = { subjectFlow.value = it },
                maxSubjectLength = 80,
                messageFlow = messageFlow,
                onMessageChanged = { messageFlow.value = it },
                maxMessageLength = 808,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

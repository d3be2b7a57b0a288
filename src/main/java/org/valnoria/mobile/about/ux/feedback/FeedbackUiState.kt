package org.valnoria.mobile.about.ux.feedback

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.about.data.AttachmentItem

/**
 * What the feedback form shows and the actions it calls back; FeedbackViewModel fills it in.
 */
data class FeedbackUiState(
    val nameFlow: StateFlow<String> = MutableStateFlow(""),
    val nameOnChange: (String) -> Unit = {},
    val emailFlow: StateFlow<String> = MutableStateFlow(""),
    val emailErrorFlow: StateFlow<String?> = MutableStateFlow(null),
    val emailOnChange: (String) -> Unit = {},
    val categoryFlow: StateFlow<String> = MutableStateFlow(""),
    val categoryErrorFlow: StateFlow<String?> = MutableStateFlow(null),
    val categoryOnChange: (String) -> Unit = {},
    val descriptionFlow: StateFlow<String> = MutableStateFlow(""),
    val descriptionErrorFlow: StateFlow<String?> = MutableStateFlow(null),
    val descriptionOnChange: (String) -> Unit = {},
    val toastMessageFlow: StateFlow<String?> = MutableStateFlow(null),
    val attachmentListFlow: StateFlow<List<AttachmentItem>> = MutableStateFlow(emptyList()),
    val sendEmailIntentFlow: StateFlow<Intent?> = MutableStateFlow(null),
    val fullScreenImageUriFlow: StateFlow<Uri?> = MutableStateFlow(null),
    val onSendClick: () -> Unit = {},
    val onDevSendEmailClick: () -> Unit = {},
    val onAttachedChipClick: (Uri) -> Unit = {},
    val addAttachment: (Uri) -> Unit = {},
    val removeAttachment: (String) -> Unit = {},
    val resetToast: () -> Unit = {},
    val resetSendEmailIntent: () -> Unit = {},
    val resetFullScreenUri: () -> Unit = {},
)

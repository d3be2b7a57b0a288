/*
 * Holds the state of a feedback form and turns a valid submission into an email request. Each
 * field lives in its own MutableStateFlow, and uiState bundles those flows with callbacks that
 * write them, so the screen reads and changes state only through it. setFeedbackDetail must run
 * first, because both send callbacks do nothing while feedbackDetail is null. Submitting validates
 * the fields, saves the sender's name and email to preferences, and hands everything to
 * feedbackUtil along with a callback that sets sendEmailIntentFlow. The screen clears the toast,
 * intent and full-screen URI through the reset callbacks once it has used them.
 */
package org.valnoria.mobile.about.ux.feedback

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.AboutEmailUtil
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.util.FeedbackUtil
import org.valnoria.mobile.about.util.FileUtil
import org.valnoria.mobile.about.util.MimeTypeUtil

class FeedbackViewModel(application: Application) : AndroidViewModel(application) {

    private val feedbackRemoteConfig = FeedbackRemoteConfigSync(application)
    private val feedbackUtil = FeedbackUtil(application)
    private val mimeTypeUtil = MimeTypeUtil(application.contentResolver)
    /**
     * Built on first use, not when the view model is created.
     */
    private val aboutPrefs by lazy { AboutPrefs(application) }

    private val nameFlow = MutableStateFlow("")
    private val emailFlow = MutableStateFlow("")
    /**
     * A null error means the field currently shows no error; each onChange callback below clears
     * its error as the user edits.
     */
    private val emailErrorFlow = MutableStateFlow<String?>(null)
    private val categoryFlow = MutableStateFlow("")
    private val categoryErrorFlow = MutableStateFlow<String?>(null)
    private val descriptionFlow = MutableStateFlow("")
    private val descriptionErrorFlow = MutableStateFlow<String?>(null)
    private val toastMessageFlow = MutableStateFlow<String?>(null)
    private val attachmentListFlow = MutableStateFlow(listOf<AttachmentItem>())
    private val sendEmailIntentFlow = MutableStateFlow<Intent?>(null)
    private val fullScreenImageUriFlow = MutableStateFlow<Uri?>(null)

    /**
     * The send lambdas read feedbackDetail when clicked, not here, so they see the value that
     * setFeedbackDetail assigns later.
     */
    val uiState: FeedbackUiState = FeedbackUiState(
        nameFlow = nameFlow,
        nameOnChange = { nameFlow.value = it },
        emailFlow = emailFlow,
        emailErrorFlow = emailErrorFlow,
        emailOnChange = {
            emailFlow.value = it
            emailErrorFlow.value = null
        },
        categoryFlow = categoryFlow,
        categoryErrorFlow = categoryErrorFlow,
        categoryOnChange = {
            categoryFlow.value = it
            categoryErrorFlow.value = null
        },
        descriptionFlow = descriptionFlow,
        descriptionErrorFlow = descriptionErrorFlow,
        descriptionOnChange = {
            descriptionFlow.value = it
            descriptionErrorFlow.value = null
        },
        toastMessageFlow = toastMessageFlow,
        attachmentListFlow = attachmentListFlow,
        sendEmailIntentFlow = sendEmailIntentFlow,
        fullScreenImageUriFlow = fullScreenImageUriFlow,
        onSendClick = { feedbackDetail?.let { submitFeedback(it) } },
        onDevSendEmailClick = { feedbackDetail?.let { submitFeedback(it, true) } },
        onAttachedChipClick = ::onAttachedChipClick,
        addAttachment = ::addAttachment,
        removeAttachment = ::removeAttachment,
        resetToast = { toastMessageFlow.value = null },
        resetSendEmailIntent = { sendEmailIntentFlow.value = null },
        resetFullScreenUri = { fullScreenImageUriFlow.value = null }
    )

    private var feedbackDetail: FeedbackDetail? = null
    /**
     * Makes setFeedbackDetail one-shot: later calls return early and leave the user's edits in
     * place.
     */
    private var initialValuesAlreadySet = false

    init {
        // sync the feedback remote config if it has expired
        viewModelScope.launch { feedbackRemoteConfig.syncFeedbackIfExpired() }
    }

    /**
     * With sendToSender true, the email goes to the sender's own address through
     * overrideRecipientEmail, and the toast is set to an empty string instead of the success
     * message.
     */
    private fun submitFeedback(feedbackDetail: FeedbackDetail, sendToSender: Boolean = false) {
        if (isFormValid()) {
            aboutPrefs.feedbackSenderName = nameFlow.value
            aboutPrefs.feedbackSenderEmail = emailFlow.value
            // Files supplied by the host app become AttachmentItems with FileUtil URIs; this stays
            // null when the detail has no attachments. Images the user picked are passed
            // separately as attachments.
            val attachments = feedbackDetail.attachments?.map { file ->
                AttachmentItem(name = file.name, uri = feedbackDetail.getFileUri(file))
            }
            feedbackUtil.sendFeedback(
                feedbackDetail = feedbackDetail,
                senderName = nameFlow.value,
                senderEmail = emailFlow.value,
                category = categoryFlow.value,
                description = descriptionFlow.value,
                attachments = attachmentListFlow.value,
                appAttachments = attachments,
                overrideRecipientEmail = if (sendToSender) emailFlow.value else null,
                sendEmailIntent = { intent -> sendEmailIntentFlow.value = intent }
            )
            // Set right after sendFeedback returns, whether or not the screen has acted on the
            // intent yet.
            toastMessageFlow.value = if (sendToSender) {
                ""
            } else {
                feedbackUtil.getFeedbackSuccessMessage(feedbackDetail.applicationInformation.name)
            }
        }
    }

    /**
     * Checks all three fields without stopping early, so every invalid field shows its error at
     * once. For example, a valid email with a blank category and description sets two errors and
     * returns false. The name is never checked.
     */
    private fun isFormValid(): Boolean {
        var valid = true
        if (!AboutEmailUtil.isValidEmailAddress(emailFlow.value)) {
            emailErrorFlow.value = getApplication<Application>().getString(R.string.feedback_email_reminder)
            valid = false
        }
        if (categoryFlow.value.isBlank()) {
            categoryErrorFlow.value = getApplication<Application>().getString(R.string.feedback_category_reminder)
            valid = false
        }
        if (descriptionFlow.value.isBlank()) {
            descriptionErrorFlow.value = getApplication<Application>().getString(R.string.feedback_description_error)
            valid = false
        }

        return valid
    }

    private fun addAttachment(uri: Uri) {
        val mimeType = mimeTypeUtil.getMimeType(uri)
        // Only PNG and JPEG pass; any other type, including an unknown one, falls through to the
        // failure toast.
        if (mimeType == MimeTypeUtil.MediaType.PNG.mimeType || mimeType == MimeTypeUtil.MediaType.JPEG.mimeType) {
            val name = feedbackUtil.getImageName(uri)
            // A new list is assigned instead of mutating the current one, because StateFlow emits
            // only when the new value differs from the old.
            val updatedAttachments = attachmentListFlow.value.toMutableList()
            // An item equal to one already in the list is ignored, so picking the same image twice
            // adds it once.
            if (updatedAttachments.contains(AttachmentItem(name, uri))) {
                return
            }
            updatedAttachments.add(AttachmentItem(name, uri))
            attachmentListFlow.value = updatedAttachments
        } else {
            // Shown directly here rather than through toastMessageFlow.
            Toast.makeText(getApplication(), feedbackUtil.getAttachmentFailedMessage(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Removes every attachment with this name, so two images sharing a name are both dropped. A
     * name that matches nothing still reassigns an equal list, which StateFlow does not emit.
     */
    private fun removeAttachment(name: String) {
        val updatedAttachments = attachmentListFlow.value.toMutableList()
        val iterator = updatedAttachments.iterator()
        while (iterator.hasNext()) {
            val attachment = iterator.next()
            if (attachment.name == name) {
                iterator.remove()
            }
        }
        attachmentListFlow.value = updatedAttachments
    }

    private fun onAttachedChipClick(uri: Uri) {
        val mimeTypeUtil = MimeTypeUtil(
            getApplication<Application>().contentResolver
        )
        // Only images open full screen; clicks on any other chip do nothing.
        if (mimeTypeUtil.isUriAnImage(uri)) {
            fullScreenImageUriFlow.value = uri
        }
    }

    /**
     * Uses the receiver's authority and package name to build the URI for a file.
     */
    private fun FeedbackDetail.getFileUri(file: File): Uri = FileUtil.getFileUri(
        context = getApplication<Application>(),
        file = file,
        authority = authority,
        packageName = applicationInformation.packageName,
    )

    fun setFeedbackDetail(feedbackDetail: FeedbackDetail) {
        if (initialValuesAlreadySet) return

        this.feedbackDetail = feedbackDetail
        val initialName = feedbackDetail.initialName
        val initialEmail = feedbackDetail.initialEmail
        val initialCategoryId = feedbackDetail.initialCategory

        // A saved preference wins over the initial value. With a saved name "B" and an initial
        // name "A", the field shows "B". If both are blank, the blank preference value is used.
        if (!initialName.isNullOrBlank() && aboutPrefs.feedbackSenderName.isBlank()) {
            nameFlow.value = initialName
        } else {
            nameFlow.value = aboutPrefs.feedbackSenderName
        }
        if (!initialEmail.isNullOrBlank() && aboutPrefs.feedbackSenderEmail.isBlank()) {
            emailFlow.value = initialEmail
        } else {
            emailFlow.value = aboutPrefs.feedbackSenderEmail
        }
        // With no initial category, the field keeps its current value.
        if (!initialCategoryId.isNullOrBlank()) {
            categoryFlow.value = initialCategoryId
        }

        initialValuesAlreadySet = true
    }
}

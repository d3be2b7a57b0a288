/*
 * Applies a completed photo upload to one message: its action overrides and alternate-message flag
 * are added, then the pending upload is reset; otherwise nothing happens.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

internal fun handleUploadPhotoWorkerCompletion(
    workerCompleted: Boolean,
    messageIdentifier: MessageIdentifier?,
    addOverrideActionsArgsFlow: (MessageIdentifier) -> Unit,
    addShowAlternateMessageFlow: (MessageIdentifier) -> Unit,
    resetPendingPhotoUploadForMessageFlow: () -> Unit,
) {
    if (workerCompleted && messageIdentifier != null) {
        addOverrideActionsArgsFlow(messageIdentifier)
        addShowAlternateMessageFlow(messageIdentifier)
        resetPendingPhotoUploadForMessageFlow()
    }
}

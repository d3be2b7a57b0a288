/*
 * Models the bottom sheets the recommend actions can open as a sealed type, so a when over
 * ActionBottomSheet must cover ChangeStatus, ChangeFormat and AddPhoto. Each case carries its own
 * data and callbacks, so the sheet UI reads everything it needs from the value. Equality of these
 * data classes also compares the callback references.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.R

/**
 * The bottom sheet an action of the recommend details opens; null in the sheet flow means none is
 * shown. Each sheet reports its choice and its dismissal through its own callbacks.
 */
sealed interface ActionBottomSheet {

    data class ChangeStatus(
        val titleId: Int?,
        val options: List<ChangeStatusOption>,
        val onClicked: (ChangeStatusOption) -> Unit,
        val onDismissed: () -> Unit,
    ) : ActionBottomSheet

    data class ChangeStatusOption(
        val status: TempleRecommendStatus,
        val text: String,
        val subText: String?,
    )

    data class ChangeFormat(
        val titleId: Int?,
        val data: RecommendAction.ChangeFormat,
        val onAction: () -> Unit,
        val onDismissed: () -> Unit,
    ) : ActionBottomSheet

    /**
     * options defaults to every AddPhotoAction in declaration order: take photo, then upload
     * photo.
     */
    data class AddPhoto(
        val options: List<AddPhotoAction> = AddPhotoAction.entries,
        val onDismissed: () -> Unit,
        val onAction: (AddPhotoAction) -> Unit,
    ) : ActionBottomSheet

    enum class AddPhotoAction(val stringResId: Int) {
        TAKE_PHOTO(R.string.take_photo),
        UPLOAD_PHOTO(R.string.upload_photo),
    }
}

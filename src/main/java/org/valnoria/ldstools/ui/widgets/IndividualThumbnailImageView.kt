/*
 * Image view that shows a circle-cropped photo of a person, loaded with Coil from either a local
 * file or a URL. The same placeholder covers loading, errors and null data. Only the file-based
 * loadPhoto records whether the photo file exists, and showCircleOutline reads that flag, so the
 * outline can appear only after a file load has found an existing file. resetImage puts the
 * placeholder back and clears the outline.
 */
package org.valnoria.ldstools.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import coil.transform.CircleCropTransformation
import okio.Path.Companion.toOkioPath
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.model.config.UiConfig

class IndividualThumbnailImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Only the file-based loadPhoto sets this. The URL overload leaves the previous value in
     * place.
     */
    private var photoExists: Boolean = false

    @Deprecated("Don't use this just pass the data")
    var individualUuid: String = ""

    @Deprecated("Don't use this just pass the data")
    var householdUuid: String = ""

    private fun showCircleOutline(show: Boolean) {
        // Resource 0 clears the background.
        setBackgroundResource(if (show && photoExists) R.drawable.circle_outline else 0)
    }

    fun resetImage() {
        setImageResource(UiConfig.placeholder)
        showCircleOutline(false)
    }

    override fun getTransitionName(): String {
        return context.getString(R.string.transition_name_individual_image)
    }

    fun loadPhoto(unitNumber: Long? = null, eraId: String? = null, uuid: String, showCircleOutline: Boolean = false, proxy: Boolean = false) {
        scaleType = ScaleType.CENTER_CROP

        // unitNumber takes precedence over eraId. If neither is given, the no-image file from
        // FileUtil2 is loaded instead.
        val photoFile = when {
            unitNumber != null -> {
                FileUtil2.getPhotoPath(context, FeatureType.MEMBERS_PHOTOS, unitNumber, uuid, proxy)
            }

            eraId != null      -> FileUtil2.getPhotoPath(context, FeatureType.RETURNED_MISSIONARIES_PHOTOS, uuid, proxy)

            else -> FileUtil2.getNoImageFile().toOkioPath()
        }.toFile()

        photoExists = photoFile.exists()

        val placeholderDrawable = UiConfig.placeholder
        load(photoFile) {
            placeholder(placeholderDrawable)
            error(placeholderDrawable)
            fallback(placeholderDrawable)
            transformations(CircleCropTransformation())
        }

        showCircleOutline(showCircleOutline)
    }

    fun loadPhoto(
        url: String?,
        showCircleOutline: Boolean = false,
    ) {
        scaleType = ScaleType.CENTER_CROP

        val placeholderDrawable = UiConfig.placeholder
        load(url) {
            placeholder(placeholderDrawable)
            error(placeholderDrawable)
            fallback(placeholderDrawable)
            transformations(CircleCropTransformation())
        }

        showCircleOutline(showCircleOutline)
    }
}

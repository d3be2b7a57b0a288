/*
 * Shows a confirmation dialog with the photo terms and, when OK is pressed, asks the view model to
 * upload a photo. newInstance packs the photo type, UUID and unit number into the fragment
 * arguments, and onCreateDialog reads them back. The type travels as its enum name through a
 * Bundle property delegate.
 */
package org.valnoria.ldstools.ux.photo

import android.app.Dialog
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.config.ToolsConfig
import org.valnoria.ldstools.model.data.photo.PhotoType
import androidx.fragment.app.DialogFragment

@AndroidEntryPoint(DialogFragment::class)
class PhotoTermsDialogFragment : Hilt_PhotoTermsDialogFragment() {
    @Inject lateinit var toolsConfig: ToolsConfig

    private val viewModel: PhotoUploadViewModel by viewModels()

    companion object {
        // Arguments survive fragment recreation, so the dialog can be rebuilt from them without
        // constructor parameters.
        fun newInstance(type: PhotoType, uuid: String, unitNumber: Long) = PhotoTermsDialogFragment().apply {
            arguments = Bundle().apply {
                // Goes through the delegate under the key "type", the property name, so
                // PhotoType.HOUSEHOLD is stored as the string "HOUSEHOLD".
                this.type = type
                putString(UUID, uuid)
                putLong(UNIT_NUMBER, unitNumber)
            }
        }

        // Extension property on Bundle backed by typeDelegate, which uses the property name as the
        // key for both reads and writes.
        private var Bundle.type: PhotoType? by typeDelegate

        private const val UUID = "UUID"
        private const val UNIT_NUMBER = "UNIT_NUMBER"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing or unrecognised type string reads as null here, and dialog creation then
        // fails.
        val type = arguments?.type ?: throw IllegalArgumentException("Missing Photo Type")
        val uuid = arguments?.getString(UUID) ?: throw IllegalArgumentException("Missing UUID")
        val unitNumber = arguments?.getLong(UNIT_NUMBER) ?: throw IllegalArgumentException("Missing UNIT_NUMBER")

        // The guidelines URL fills the terms string's format placeholder before the result is
        // parsed as HTML.
        val photoTermsHtml = String.format(getString(R.string.photo_terms), toolsConfig.photoGuidelinesUrl)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage(HtmlCompat.fromHtml(photoTermsHtml, HtmlCompat.FROM_HTML_MODE_LEGACY))
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.uploadPhoto(type, uuid, unitNumber)
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
        return dialog
    }

}

private val typeDelegate = object: ReadWriteProperty<Bundle, PhotoType?> {
    override fun getValue(thisRef: Bundle, property: KProperty<*>): PhotoType? =
        thisRef.getString(property.name)?.let {
            try {
                // valueOf throws for a name that PhotoType does not contain, and that failure is
                // turned into null.
                PhotoType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    // A null value stores a null string, which getValue reads back as null.
    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: PhotoType?) =
        thisRef.putString(property.name, if (value == null) null else value.name)
}

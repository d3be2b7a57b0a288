/*
 * Shows a confirmation dialog with OK and Cancel buttons, forwarding each press to a callback the
 * caller assigns.
 */
package org.valnoria.ldstools.ux.additionalunit.sync

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment

import com.afollestad.materialdialogs.MaterialDialog

import org.valnoria.ldstools.R

class RemoveAdditionalUnitDialogFragment : DialogFragment() {

    /**
     * Defaults are no-ops; each is read only when its button is pressed, so assigning it any time
     * before then takes effect.
     */
    var onPositiveListener: () -> Unit = {}
    var onNegativeListener: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context!!
        return MaterialDialog.Builder(context).apply {
            title(R.string.sync_remove_additional_unit)
            content(R.string.sync_remove_additional_unit_message)
            // Back press and outside taps cannot close it, so the user must choose a button.
            cancelable(false)
            canceledOnTouchOutside(false)
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
            onPositive { _, _ -> onPositiveListener() }
            onNegative { _, _ -> onNegativeListener() }
        }.build()
    }

    companion object {
        val TAG = "RemoveAdditionalUnitDialogFragment"
    }
}

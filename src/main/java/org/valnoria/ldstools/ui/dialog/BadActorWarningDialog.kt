/*
 * Shows a warning dialog the user cannot cancel, whose single OK button asks the injected
 * SecurityManager to record that the warning was shown. Hilt fills securityManager when the
 * fragment attaches, so it is ready before the button can be pressed.
 */
package org.valnoria.ldstools.ui.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.security.SecurityManager

@AndroidEntryPoint(DialogFragment::class)
class BadActorWarningDialog : Hilt_BadActorWarningDialog() {

    @Inject
    lateinit var securityManager: SecurityManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With fragment-level cancel off, back presses and outside taps do not close the dialog,
        // leaving OK as the way out.
        this.isCancelable = false
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.move_bad_actor_warning)
            .setPositiveButton(R.string.ok) { _, _ ->
                // Use securityManager to set badActorWarningShown=true
                securityManager.setBadActorWarningShownAsync(true)
            }
            .setCancelable(false)
            .create()
    }

    companion object {
        const val TAG = "BadActorWarningDialog"
        fun newInstance() = BadActorWarningDialog()
    }
}

/*
 * Hosts a Compose email screen inside a fragment and turns one-shot events from the view model
 * into navigation and dialogs. Events are collected against the view lifecycle and handled one at
 * a time: each is taken from the head of the event list and then removed. A sent email's id is
 * handed back to the previous destination through its saved state handle.
 */
package org.valnoria.ldstools.ux.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class MissionEmailFragment : Hilt_MissionEmailFragment() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    private val viewModel: MissionEmailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    MissionEmailScreen.Content(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModelObservers()
    }
    
    private fun setupViewModelObservers() {
        // Bound to the view lifecycle rather than the fragment's, because the view can be
        // destroyed and recreated while the fragment stays alive.
        with(LifecycleGroup(viewLifecycleOwner)) {
            viewModel.eventFlow.collectLatestWhenStarted {
                // Only the first pending event is handled per emission, and an empty list does
                // nothing.
                it.firstOrNull()?.let { event ->
                    handleEvent(event)
                    // consume the event so it is not handled again
                    viewModel.eventFlow.remove(event)
                }
            }
        }
    }

    private fun handleEvent(event: MissionEmailViewModel.Event) {
        when (event) {
            MissionEmailViewModel.Event.Pop -> findNavController().popBackStack()
            MissionEmailViewModel.Event.ShowDiscard -> showDiscardDialog()
            is MissionEmailViewModel.Event.SetMessageSent -> setEmailId(event.emailId)
        }
    }

    private fun showDiscardDialog() {
        // If the fragment is already detached, no dialog is shown.
        val context = context ?: return
        // Cancel only dismisses the dialog, while Discard passes the choice to the view model.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.discard_email)
            .setMessage(R.string.discard_email_message)
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(R.string.discard) { _, _ -> viewModel.onDiscardClick() }
            .show()
    }

    private fun setEmailId(emailId: String) {
        // If there is no previous back stack entry, the id is silently dropped.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(SENT_EMAIL_ID, emailId)
    }

    companion object {
        /**
         * The previous destination reads the sent id from its saved state under this key.
         */
        const val SENT_EMAIL_ID = "SENT_EMAIL_ID"
    }
}

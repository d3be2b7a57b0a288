/*
 * Shows a form for adding a friend to a progress record and keeps the screen in step with its view
 * model. The fragment inflates a data-bound layout, then gives the binding the view model and the
 * view's lifecycle owner. While the view is started, it collects a flow that enables the save
 * button and reads events from a channel. Verification events set error text, counters and a
 * missing-contact message. The exit event pops back to the details screen.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.AddFriendFormFragmentBinding
import org.valnoria.ldstools.ux.progressrecord.detail.friend.AddFriendFormViewModel.Event
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class AddFriendFormFragment : Hilt_AddFriendFormFragment() {

    /**
     * Set in onCreateView, so reading it before the view exists throws because the property is
     * lateinit.
     */
    private lateinit var binding: AddFriendFormFragmentBinding

    private val viewModel: AddFriendFormViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddFriendFormFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The view's lifecycle owner is used rather than the fragment's, so bound expressions stop
        // updating when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)

        with(viewModel) {
            // launchWhenStarted suspends collection while the view is below STARTED, so the button
            // state is only written while the screen is visible.
            group.lifecycleOwner.lifecycleScope.launchWhenStarted {
                enableSaveFlow.collect { enable -> binding.addFriendButton.isEnabled = enable }
            }
            group.lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Events are received one at a time and handled in arrival order until the channel
                // closes.
                for (event in eventChannel) {
                    handleEvent(event)
                }
            }
        }
    }

    internal fun handleEvent(event: Event) {
        when (event) {
            is Event.VerificationError -> showErrors(event)
            // With inclusive set to false, the details destination stays on the back stack and
            // only the screens above it are removed.
            Event.ExitBackToDetails -> findNavController().popBackStack(R.id.progressRecordDetailsFragment, false)
        }
    }

    private fun showErrors(event: Event.VerificationError) {

        binding.nameTextInputLayout.error =
            if (event.nameIsBlank) getString(R.string.referral_message_include_contact_name) else null
        binding.nameTextInputLayout.isErrorEnabled = event.nameIsBlank

        // The counter appears only when a value is over its limit, and the limit comes from the
        // event, so the view model owns the maximum sizes.
        binding.emailTextInputLayout.isCounterEnabled = event.emailSizeExceedsMax
        binding.emailTextInputLayout.counterMaxLength = event.emailMaxSize
        binding.phoneTextInputLayout.isCounterEnabled = event.phoneSizeExceedsMax
        binding.phoneTextInputLayout.counterMaxLength = event.phoneMaxSize

        binding.emailTextInputLayout.error =
            if (event.emailIsInvalid) getString(R.string.error_invalid_email_address) else null
        binding.emailTextInputLayout.isErrorEnabled = event.emailIsInvalid
        // GONE rather than INVISIBLE, so the hidden message takes no layout space.
        binding.missingContactInfoTextView.visibility = if (event.missingContact) View.VISIBLE else View.GONE
    }
}

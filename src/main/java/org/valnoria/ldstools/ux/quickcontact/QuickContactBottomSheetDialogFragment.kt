/*
 * Shows a contact's phone, email, address and photo in a bottom sheet, and turns taps on them into
 * calls, messages, emails, map actions or screen navigation. The view model supplies contact info,
 * the unit and one-shot events. The fragment binds the first two into the data-binding layout and
 * routes each event through handleEvent to the injected phone, email and address helpers. Calling
 * needs a permission request, which keeps one pending callback until the launcher's result
 * arrives. newInstance puts the individual and household UUIDs into the arguments bundle.
 */
package org.valnoria.ldstools.ux.quickcontact

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.QuickContactDialogFragmentBinding
import org.valnoria.ldstools.model.data.map.toToolsMapItem
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.directory.detail.household.HouseholdFragment
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel.Event
import org.valnoria.mobile.ext.LifecycleGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class QuickContactBottomSheetDialogFragment : Hilt_QuickContactBottomSheetDialogFragment(), PhoneNumberUtil.CallPermissionRequester {

    /**
     * viewModels scopes the view model to this fragment instance, so it lives as long as the
     * fragment rather than its view.
     */
    private val viewModel by viewModels<QuickContactViewModel>()
    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: QuickContactDialogFragmentBinding

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil
    @Inject
    lateinit var addressUtil: AddressUtil
    @Inject
    lateinit var emailUtil: EmailUtil

    /**
     * Holds at most one pending caller. A second request made before a result arrives replaces the
     * first callback, which then never runs.
     */
    private var callPermissionResultCallback: ((Boolean) -> Unit)? = null
    /**
     * Registered as a field initializer, so registration happens when the fragment is constructed,
     * before it is created, as the Activity Result API requires.
     */
    private val callPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            callPermissionResultCallback?.invoke(isGranted)
            // Cleared after use so that a later, unrelated result cannot invoke an old callback.
            callPermissionResultCallback = null
        }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog host attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.quick_contact_dialog_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the observers start, so layout expressions that read the view model have
        // it from the first binding pass.
        binding.viewModel = viewModel

        setupLiveDataObservers()
    }

    private fun setupLiveDataObservers() {
        // Tied to viewLifecycleOwner rather than the fragment, so collection follows the view's
        // lifecycle and does not outlive the views behind binding.
        LifecycleGroup(viewLifecycleOwner).run {
            viewModel.contactInfo.collectWhenStarted { contactInfo ->
                if (contactInfo != null) {
                    binding.contactInfo = contactInfo
                    binding.phoneNumber = contactInfo.phone
                    binding.contactInfoView.phonePrivate = contactInfo.isPhonePrivate
                    binding.email = contactInfo.email
                    binding.contactInfoView.emailPrivate = contactInfo.isEmailPrivate
                    // A null individualId is passed to loadPhoto as an empty string.
                    binding.thumbnailImageView.loadPhoto(
                        contactInfo.unitNumber,
                        contactInfo.individualId?.toString() ?: "",
                        true
                    )
                    binding.contactInfoView.addressPrivate = contactInfo.isAddressPrivate
                } else {
                    // Contact no longer available
                    dismissAllowingStateLoss()
                }
            }

            viewModel.unit.collectWhenStarted { unit ->
                binding.unit = unit
            }

            // Events come from a channel, so each one is received once, unlike the state values
            // above, which bind the latest contact and unit.
            viewModel.eventChannel.receiveWhenStarted { handleEvent(it) }
        }
    }

    /**
     * Every phone, email and address action is tagged with the QUICK_INFO analytics source.
     */
    internal fun handleEvent(event: Event) {
        when (event) {

            is Event.CallPhone -> phoneNumberUtil.callNumber(
                context,
                this@QuickContactBottomSheetDialogFragment,
                event.number,
                Analytics.Phone.Source.QUICK_INFO
            )
            is Event.ShowPhoneMenu -> {
                // Passes this fragment as the CallPermissionRequester so the helper can request
                // CALL_PHONE through requestCallPermission. The menu is anchored to the phone row.
                phoneNumberUtil.showPopupMenu(
                    context,
                    this@QuickContactBottomSheetDialogFragment, binding.contactInfoView.phoneRow,
                    event.number, Analytics.Phone.Source.QUICK_INFO, event.name, event.isPrivate
                )
            }
            is Event.SendSms -> phoneNumberUtil.messageNumber(
                context,
                event.number,
                Analytics.Phone.Source.QUICK_INFO,
            )

            is Event.SendEmail -> emailUtil.sendEmail(
                context,
                event.email,
                Analytics.Email.Source.QUICK_INFO
            )
            is Event.ShowEamilMenu -> {
                // The email menu is anchored to the email row of the contact info view.
                emailUtil.showPopupMenu(
                    binding.contactInfoView.emailRow, event.email, event.name,
                    Analytics.Email.Source.QUICK_INFO, event.isPrivate
                )
            }

            is Event.ShowAddress -> addressUtil.showAddress(
                lifecycleScope,
                context,
                findNavController(),
                event.contactInfo.toToolsMapItem()
            )

            is Event.ShowAddressMenu -> addressUtil.showPopupMenu(
                lifecycleScope,
                event.view,
                findNavController(),
                event.contactInfo.toToolsMapItem(),
                event.isPrivate
            )
            is Event.Navigate -> addressUtil.navigateAddress(context, event.contactInfo.toToolsMapItem())

            is Event.ShowIndividual -> {
                // Navigation uses a URI built from both UUIDs instead of a fragment transaction.
                findNavController().navigate(IndividualFragment.getUri(event.householdUuid, event.individualUuid))
            }

            is Event.ShowHousehold -> {
                findNavController().navigate(HouseholdFragment.getUri(event.householdUuid))
            }

        }
    }

    /**
     * Stores the callback first, because the launcher's result lambda reads it when the permission
     * answer comes back.
     */
    override fun requestCallPermission(callback: (Boolean) -> Unit) {
        callPermissionResultCallback = callback
        callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
    }

    companion object {
        /**
         * individualUuid is optional, while householdUuid is required.
         */
        fun newInstance(
            individualUuid: String? = null,
            householdUuid: String
        ): QuickContactBottomSheetDialogFragment {
            return QuickContactBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    // A null individualUuid is still written, so the key exists with a null value.
                    putString("INDIVIDUAL_UUID", individualUuid)
                    putString("HOUSEHOLD_UUID", householdUuid)
                }
            }
        }
    }
}

/*
 * Shows one friend's details in a bottom sheet and sends every tap to FriendBottomSheetViewModel,
 * which answers through a flow of FriendDetail and a channel of events. onViewCreated wires the
 * click listeners first and then starts two collectors tied to the view lifecycle. One collector
 * renders the friend or dismisses the sheet. The other turns each event into navigation, or a
 * phone, SMS, email or address action, through the injected helpers. Phone actions that need
 * CALL_PHONE come back through requestCallPermission, which keeps a one-shot callback until the
 * permission launcher answers.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.detail

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.FriendBottomSheetBinding
import org.valnoria.ldstools.model.data.map.toToolsMapItem
import org.valnoria.ldstools.model.db.member.covenantpath.friend.FriendDetail
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.mobile.ext.LifecycleGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class FriendBottomSheet : Hilt_FriendBottomSheet(), PhoneNumberUtil.CallPermissionRequester {

    private lateinit var binding: FriendBottomSheetBinding
    private val viewModel: FriendBottomSheetViewModel by viewModels()

    /**
     * Holds the pending caller between requestCallPermission and the permission result. Only one
     * slot exists, so a second request made before the first result replaces the first callback.
     */
    private var callPermissionResultCallback: ((Boolean) -> Unit)? = null

    @Inject
    lateinit var emailUtil: EmailUtil

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    @Inject
    lateinit var addressUtil: AddressUtil

    /**
     * registerForActivityResult has to run before the fragment reaches CREATED, which is why it
     * sits in a field initializer and not in onViewCreated. Clearing the callback after invoking
     * it makes each result reach its caller only once.
     */
    private val callPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            callPermissionResultCallback?.invoke(granted)
            callPermissionResultCallback = null
        }

    /**
     * PhoneNumberUtil calls this when it receives the sheet as its requester. The user's answer is
     * passed to the callback as true or false.
     */
    override fun requestCallPermission(callback: (Boolean) -> Unit) {
        callPermissionResultCallback = callback
        callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
    }

    companion object {
        fun getUri(friendId: String, isUser: Boolean): Uri =
            "membertools://report/covenantPath/friend/${friendId}/$isUser".toUri()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FriendBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header background and the thumbnail both lead to the same view-model handler.
        binding.headerBackground.setOnClickListener { viewModel.onHeaderClickClicked() }
        binding.thumbnailImageView.setOnClickListener { viewModel.onHeaderClickClicked() }

        binding.removeButton.setOnClickListener { viewModel.removeFriendClicked() }

        setupContactView()
        setupViewModelObservers()
    }

    private fun setupContactView() {
        binding.contactInfoView.setOnAddressClickListener { viewModel.onAddressClick() }
        // The long-click listeners use method references, so the view's arguments reach the view
        // model unchanged. The plain click lambdas drop their arguments.
        binding.contactInfoView.setOnAddressLongClickListener(viewModel::onAddressLongClick)
        binding.contactInfoView.setOnDirectionsClickListener { viewModel.onDirectionsClick() }
        binding.contactInfoView.setOnEmailClickListener { viewModel.onEmailClick() }
        binding.contactInfoView.setOnEmailLongClickListener(viewModel::onEmailLongClick)
        binding.contactInfoView.setOnMessageClickListener { viewModel.onMessageClick() }
        binding.contactInfoView.setOnPhoneClickListener { viewModel.onPhoneClick() }
        binding.contactInfoView.setOnPhoneLongClickListener(viewModel::onPhoneLongClick)
    }

    private fun setupViewModelObservers() {
        // Both collectors run in the view lifecycle's scope, so they stop when the view is
        // destroyed. launchWhenStarted pauses them while the sheet is below STARTED.
        LifecycleGroup(viewLifecycleOwner).apply {
            val friendFlow = viewModel.friendFlow
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                // A missing friend (e.g. after removal) closes the sheet
                friendFlow.collect { friendDetail ->
                    if (friendDetail != null)
                        setData(friendDetail)
                    else
                        dismiss()
                }
            }

            val eventChannel = viewModel.eventChannel
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Each event is taken from the channel once and handled in order. The loop ends
                // only when the channel closes or the scope is cancelled.
                for (event in eventChannel) {
                    handleEvent(event)
                }
            }
        }
    }

    private fun setData(friendDetail: FriendDetail) {
        // The values are copied to locals so the null checks below smart-cast them for loadPhoto.
        val unitNumber = friendDetail.unitNumber
        val individualId = friendDetail.individualId

        // The photo loads only when both the unit number and the individual id are known.
        // Otherwise the thumbnail is set to gone, so it takes no space, rather than left empty.
        if (unitNumber != null && individualId != null) {
            binding.thumbnailImageView.loadPhoto(unitNumber, individualId.toString())
            binding.thumbnailImageView.isVisible = true
        } else {
            binding.thumbnailImageView.isGone = true
        }

        binding.nameTextView.text = friendDetail.displayName
        binding.unitNameTextView.text = friendDetail.unitName

        binding.contactInfoView.setAddress(friendDetail.address)
        binding.contactInfoView.setAddressPrivate(friendDetail.isAddressPrivate)
        binding.contactInfoView.setEmailAddress(friendDetail.email)
        binding.contactInfoView.setEmailPrivate(friendDetail.isEmailPrivate)
        binding.contactInfoView.setPhoneNumber(friendDetail.phone)
        binding.contactInfoView.setPhonePrivate(friendDetail.isPhonePrivate)
    }

    private fun handleEvent(event: FriendBottomSheetViewModel.Event) {
        // The context passed below is the nullable fragment context, given to the helpers as it
        // is. The address actions use the fragment's lifecycleScope rather than the view's scope.
        when (event) {
            is FriendBottomSheetViewModel.Event.ShowIndividual -> {
                // Navigates by deep-link Uri built from the household and individual UUIDs, not by
                // a generated direction.
                findNavController().navigate(
                    IndividualFragment.getUri(
                        householdUuid = event.householdUuid,
                        individualUuid = event.individualUuid
                    )
                )
            }

            is FriendBottomSheetViewModel.Event.CallPhone -> phoneNumberUtil.callNumber(
                context = context,
                requester = this,
                number = event.number,
                analyticsSource = Analytics.Phone.Source.QUICK_INFO
            )

            is FriendBottomSheetViewModel.Event.ShowPhoneMenu -> phoneNumberUtil.showPopupMenu(
                context = context,
                requester = this,
                view = event.view,
                number = event.number,
                analyticsSource = Analytics.Phone.Source.QUICK_INFO,
                name = event.name,
                isPrivate = event.isPrivate
            )

            is FriendBottomSheetViewModel.Event.SendSms -> phoneNumberUtil.messageNumber(
                context = context,
                number = event.number,
                analyticsSource = Analytics.Phone.Source.QUICK_INFO
            )

            is FriendBottomSheetViewModel.Event.SendEmail -> emailUtil.sendEmail(
                context = context,
                email = event.email,
                analyticsSource = Analytics.Email.Source.QUICK_INFO
            )

            is FriendBottomSheetViewModel.Event.ShowEmailMenu -> emailUtil.showPopupMenu(
                view = event.view,
                email = event.email,
                name = event.name,
                analyticsSource = Analytics.Email.Source.QUICK_INFO,
                isPrivate = event.isPrivate
            )

            is FriendBottomSheetViewModel.Event.ShowAddress -> addressUtil.showAddress(
                scope = lifecycleScope,
                context = context,
                navController = findNavController(),
                toolsMapItem = event.friendDetail.toToolsMapItem(),
            )

            is FriendBottomSheetViewModel.Event.ShowAddressMenu -> addressUtil.showPopupMenu(
                scope = lifecycleScope,
                view = event.view,
                navController = findNavController(),
                toolsMapItem = event.friendDetail.toToolsMapItem(),
                isPrivate = event.isPrivate
            )

            is FriendBottomSheetViewModel.Event.Navigate -> addressUtil.navigateAddress(
                context = context,
                toolsMapItem = event.friendDetail.toToolsMapItem()
            )

            is FriendBottomSheetViewModel.Event.ConfirmRemove -> showConfirmDialog(
                friendDetail = event.friendDetail,
                isUser = event.isUser
            )
        }
    }

    /**
     * Only opens the confirmation dialog, handing it the FriendDetail and isUser. When the friend
     * is later removed, friendFlow emits null and the collector above dismisses this sheet.
     */
    private fun showConfirmDialog(friendDetail: FriendDetail, isUser: Boolean) {
        findNavController().navigate(
            FriendBottomSheetDirections.showRemoveFriendDialogFragment(
                friendDetail = friendDetail,
                isUser = isUser
            )
        )
    }
}

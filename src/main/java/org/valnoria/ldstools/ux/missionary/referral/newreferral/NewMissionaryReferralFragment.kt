/*
 * Hosts the form for creating a new missionary referral, connecting the view model's flows and
 * one-shot events to the views and to navigation. onViewCreated binds the view model, sends both
 * the close button and system back through discardOrExit, and starts the collectors. A chosen
 * location leaves through an activity result contract and re-enters the view model, which
 * republishes it on mapLocationFlow for the lite map to draw. The chosen language comes back
 * through this destination's own saved state, while the final result is written into the previous
 * entry's saved state just before popping. A nested progress dialog shares the same view model and
 * closes once the save status reaches data or error.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.NewMissionaryReferralFragmentBinding
import org.valnoria.ldstools.model.component.PinDropType
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoFragment
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapActivityArgs
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralViewModel.Event
import org.valnoria.mobile.ext.isData
import org.valnoria.mobile.ext.isError
import org.valnoria.mobile.ext.withLifecycleOwner
import androidx.fragment.app.Fragment

/**
 * Hilt injects prefs and analytics after construction; both are only read when the user is sent
 * off to edit their profile.
 */
@AndroidEntryPoint(Fragment::class)
class NewMissionaryReferralFragment : Hilt_NewMissionaryReferralFragment() {

    /**
     * Keys written into the previous back stack entry's saved state by setResultAndExit, so the
     * calling screen must read these exact strings.
     */
    companion object {
        const val REFERRAL_UUID = "REFERRAL_UUID"
        const val DISCARDED = "DISCARDED"
    }

    /**
     * Lazy, so requireContext runs only on first use, which comes after onMapReady has confirmed a
     * context; the descriptor is then reused for every later marker.
     */
    private val pinBitmapDescriptor: BitmapDescriptor by lazy {
        val bitmap = MapUtil.getBitmapFromVectorDrawable(requireContext(), R.drawable.ic_map_pin_selected)
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
    /**
     * Scoped to this fragment; SaveDialogFragment gets this same instance by naming the parent
     * fragment as owner.
     */
    private val viewModel: NewMissionaryReferralViewModel by viewModels()
    /**
     * Holds the most recent map handed over by getMapAsync; each new location overwrites it.
     */
    private var map: GoogleMap? = null
    private lateinit var binding: NewMissionaryReferralFragmentBinding
    @Inject
    lateinit var prefs: Prefs
    @Inject
    lateinit var analytics: Analytics

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment reaches STARTED. Every field of the result is forwarded, including
     * whether the user saved, and the view model decides what to do with it.
     */
    private val dropPinOnMap = registerForActivityResult(DropPinOnMapContract()) {
        viewModel.onUserSelectedLocationFromMap(
            userConfirmedLocation = it.save,
            selectedLocation = it.location,
            selectedLatLng = it.latLng,
            latLngZoomLevel = it.zoomLevel,
            searchViewEntry = it.searchValue,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewMissionaryReferralFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the interception is removed along with the view and is
        // not added twice when the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
            discardOrExit()
        }

        // Lets layout expressions call the view model directly, so some clicks never pass through
        // this class.
        binding.viewModel = viewModel

        binding.toolbar.toolbar.setNavigationOnClickListener { discardOrExit() }
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
        binding.toolbar.toolbar.setTitle(R.string.referral_new_referral)

        setupViewModelObservers()
        setupResultObservers()
    }

    /**
     * A true result means the view model dealt with back itself; false pops straight out without
     * writing REFERRAL_UUID or DISCARDED.
     */
    private fun discardOrExit() {
        if (!viewModel.onBackPressed()) {
            findNavController().popBackStack()
        }
    }

    private fun setupViewModelObservers() {
        withLifecycleOwner(viewLifecycleOwner) {
            viewModel.canShowMapFlow.collectWhenStarted {
                binding.referralLocationLayout.isVisible = it
            }

            // With a null user both values become blank. For example, phone "555" and a blank
            // email shows only the phone line and the form. When both are blank, only the
            // add-personal-info prompt shows and the form stays hidden.
            viewModel.currentUserFlow.collectWhenStarted { currentUser ->
                val phone = currentUser?.phone ?: ""
                val email = currentUser?.email ?: ""
                val isPersonalContactInfoEmpty = phone.isBlank() && email.isBlank()
                binding.personalPhoneTextView.text = phone
                binding.personalPhoneTextView.isVisible = phone.isNotBlank()
                binding.personalEmailTextView.text = email
                binding.personalEmailTextView.isVisible = email.isNotBlank()
                binding.addPersonalInformationLayout.isVisible = isPersonalContactInfoEmpty
                binding.personalContactInformationGroup.isVisible = isPersonalContactInfoEmpty.not()
                binding.referralFormConstraintLayout.isVisible = isPersonalContactInfoEmpty.not()
            }

            // A null location only hides the card. Each non-null emission reruns
            // showSelectedLocation, which calls onCreate on the lite map again.
            viewModel.mapLocationFlow.collectWhenStarted { mapLocation ->
                when {
                    mapLocation == null -> {
                        binding.locationMapCardView.isVisible = false
                    }

                    else -> {
                        with(mapLocation) {
                            showSelectedLocation(
                                latLng = latLng,
                                latLngZoomLevel = latLngZoomLevel,
                                mapType = mapType,
                                formattedAddress = formattedAddress,
                            )
                        }
                    }
                }
            }

            // Events arrive through a channel, so each one is handled once rather than replayed to
            // a new collector the way a state flow would be.
            viewModel.eventChannel.receiveWhenStarted { event ->
                when (event) {
                    is Event.UpdatePersonalContactInfo -> {
                        updateCurrentUserInfo(event)
                    }

                    is Event.ConfirmDiscardReferral -> {
                        showDiscardReferralDialog()
                    }

                    is Event.RemoveSelectedLocation -> {
                        removeSelectedLocation(event)
                    }

                    is Event.Finish -> {
                        setResultAndExit(
                            referralUuid = event.personUuid,
                            discarded = event.discarded,
                        )
                    }

                    is Event.ShowLanguageSelector -> {
                        showPreferredLanguageSelector()
                    }

                    is Event.ReferralFailed -> {
                        showProcessReferralFailed()
                    }

                    is Event.ShowSaveDialog -> {
                        showSaveDialog()
                    }

                    is Event.VerificationError -> {
                        showErrors(event)
                    }

                    is Event.LaunchMap -> {
                        // The args field is a non-null Float, so a missing zoom level is sent as
                        // -1f.
                        val mapArgs = DropPinOnMapActivityArgs(
                            pinDropType = PinDropType.REFERRAL,
                            locationInfo = event.location,
                            latLng = event.latLng,
                            searchViewEntry = event.searchValue,
                            latLngZoomLevel = event.latLngZoomLevel ?: -1f,
                        )
                        dropPinOnMap.launch(mapArgs)
                    }

                    is Event.ScrollToMap -> {
                        scrollMapToTop()
                    }
                }
            }
        }
    }

    private fun setupResultObservers() {
        // getBackStackEntry throws if this destination id is not on the back stack. The LiveData
        // hands its stored value to each new observer, so languageSelected can be called again
        // after the view is recreated.
        findNavController().getBackStackEntry(R.id.newMissionaryReferralFragment).savedStateHandle
            .getLiveData<Int>("SELECTED_LANGUAGE")
            .observe(viewLifecycleOwner) { choice ->
                viewModel.languageSelected(choice)
            }
    }

    /**
     * When there is no previous entry, the values are dropped but the pop still happens.
     * referralUuid may be null.
     */
    private fun setResultAndExit(referralUuid: String?, discarded: Boolean) {
        findNavController().apply {
            previousBackStackEntry?.savedStateHandle?.run {
                set(REFERRAL_UUID, referralUuid)
                set(DISCARDED, discarded)
            }
            popBackStack()
        }
    }

    private fun updateCurrentUserInfo(event: Event.UpdatePersonalContactInfo) {
        analytics.logEvent("Update Profile", Analytics.UpdateProfile.getParams(true))
        // Stores the current epoch millis before leaving for the profile editor.
        prefs.timeOfLastProfileUpdateSuppression = System.currentTimeMillis()
        // Builds a deep link URI from the event's ids and navigates with it, not with a generated
        // direction.
        val action = EditDirectoryInfoFragment.getUri(
            unitNumber = event.unitNumber,
            householdUuid = event.householdUuid,
            individualUuid = event.individualUuid,
        )
        findNavController().navigate(action)
    }

    private fun scrollMapToTop() {
        // Posting waits for layout, so the header's top is measured; reading it right away could
        // give a stale position such as 0.
        binding.scrollView.post {
            binding.scrollView.scrollTo(0, binding.referralsLocationHeaderTextView.top)
        }
    }

    /**
     * The Pair holds latitude first and longitude second, which is the order the LatLng below is
     * built in.
     */
    private fun showSelectedLocation(latLng: Pair<Double, Double>, latLngZoomLevel: Float, mapType: Int, formattedAddress: CharSequence?) {
        binding.addressTextView.text = formattedAddress ?: ""
        binding.locationMapCardView.isVisible = true
        binding.liteMapView.apply {
            // The MapView needs onCreate before getMapAsync, and this runs on every location
            // emission.
            onCreate(null)
            getMapAsync { googleMap ->
                onMapReady(googleMap, LatLng(latLng.first, latLng.second), latLngZoomLevel, mapType)
            }
        }
    }

    private fun onMapReady(
        googleMap: GoogleMap?,
        latLng: LatLng,
        latLngZoomLevel: Float,
        mapType: Int,
    ) {
        // If the fragment has lost its context before the async callback fires, nothing is drawn.
        val context = context ?: return
        MapsInitializer.initialize(context)

        if (googleMap != null) {
            map = googleMap
            googleMap.uiSettings.isMapToolbarEnabled = false
            // A tap on the lite map is passed to the view model instead of opening map UI, because
            // the map toolbar is disabled just above.
            googleMap.setOnMapClickListener {
                viewModel.referralLocationClick()
            }
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.maps_style))
            map?.also {
                // The camera moves to the pin at the stored zoom before the marker and the stored
                // map type are applied.
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, latLngZoomLevel))
                it.addMarker(
                    MarkerOptions().position(latLng)
                        .icon(pinBitmapDescriptor)
                )
                it.mapType = mapType
            }
        }
    }

    /**
     * The card is hidden at once. Undo resends the saved fields but leaves out the search text, so
     * the view model's default for that parameter applies.
     */
    private fun removeSelectedLocation(event: Event.RemoveSelectedLocation) {
        binding.locationMapCardView.isVisible = false

        Snackbar.make(binding.newReferralConstraintLayout, R.string.referral_location_removed, Snackbar.LENGTH_LONG)
            .setAction(R.string.undo) {
                viewModel.onUserSelectedLocationFromMap(
                    userConfirmedLocation = event.userConfirmedLocation,
                    selectedLocation = event.selectedLocation,
                    selectedLatLng = event.selectedLatLng,
                    latLngZoomLevel = event.latLngZoomLevel,
                )
            }.show()
    }

    private fun showErrors(event: Event.VerificationError) {
        with(binding) {
            // Every field is set on each event, so errors from an earlier attempt clear whenever
            // their flag is now false.
            referralMessageIncludeInformationTextView.isVisible = event.hasErrors

            nameTextInputLayout.error =
                if (event.nameIsBlank) getString(R.string.referral_message_include_contact_name) else null
            nameTextInputLayout.isErrorEnabled = event.nameIsBlank

            // The counter appears only when the size is over the limit, but the max length is
            // updated every time, so it is already right when the counter turns on.
            emailTextInputLayout.isCounterEnabled = event.emailSizeExceedsMax
            emailTextInputLayout.counterMaxLength = event.emailMaxSize

            phoneTextInputLayout.isCounterEnabled = event.phoneSizeExceedsMax
            phoneTextInputLayout.counterMaxLength = event.phoneMaxSize

            referralMessageIncludeAddressTextView.isVisible = event.addressIsInvalid

            emailTextInputLayout.error =
                if (event.emailIsInvalid) getString(R.string.error_invalid_email_address) else null
            emailTextInputLayout.isErrorEnabled = event.emailIsInvalid

        }
    }

    private fun showPreferredLanguageSelector() {
        // Uses a generated Safe Args direction, unlike the profile editor, which is reached by
        // URI.
        val action = NewMissionaryReferralFragmentDirections.actionToPreferredLanguageFragment()
        findNavController().navigate(action)
    }

    private fun showSaveDialog() {
        // The child fragment manager makes this fragment the dialog's parent, which the dialog's
        // requireParentFragment lookup depends on.
        SaveDialogFragment().show(childFragmentManager, SaveDialogFragment.TAG)
    }

    private fun showProcessReferralFailed() {
        Snackbar.make(
            binding.newReferralConstraintLayout,
            R.string.referral_add_failed,
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun showDiscardReferralDialog() {
        // With no context no dialog appears. Cancel has an empty handler, so it only dismisses.
        context?.let {
            MaterialAlertDialogBuilder(it).apply {
                setTitle(R.string.referral_discard_header)
                setMessage(R.string.referral_discard_body)
                setPositiveButton(R.string.discard) { _, _ ->
                    viewModel.discard()
                }
                setNegativeButton(R.string.cancel) { _, _ -> }
            }.show()
        }
    }

    /**
     * Shows an indeterminate spinner while the referral is sent and closes only when the save
     * finishes.
     */
    class SaveDialogFragment : DialogFragment() {
        private val viewModel: NewMissionaryReferralViewModel by viewModels(ownerProducer = { requireParentFragment() })

        /**
         * Back and outside taps cannot cancel it, so only a finished save status closes the
         * dialog.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext()).also {
                it.setMessage(R.string.referral_sending)
                val progressBar = ProgressBar(requireContext())
                progressBar.isIndeterminate = true
                it.setView(progressBar)
            }.setCancelable(false)

            return alertDialogBuilder.create().apply {
                setCanceledOnTouchOutside(false)
                // Collection follows the dialog fragment's lifecycle. States that are neither data
                // nor error are ignored, and a finished status is passed to the view model before
                // dismissing.
                withLifecycleOwner(this@SaveDialogFragment) {
                    viewModel.saveStateStatusFlow.collectWhenStarted {
                        if (it.isData || it.isError) {
                            viewModel.onNewReferralResult(it)
                            this@SaveDialogFragment.dismiss()
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * The same tag is used when showing the dialog and can be used to find it in the child
             * fragment manager.
             */
            val TAG: String = SaveDialogFragment::class.java.simpleName
        }
    }
}

/*
 * Shows one meetinghouse map location: its address, its phone, and a list of the wards that meet
 * there with their meeting times, under a Compose toolbar whose title and menu come from the view
 * model. onCreateView inflates the binding, and onViewCreated then sets up click listeners, the
 * toolbar and the observers. Clicks only notify the view model, which replies through its event
 * channel, and handleEvent turns each event into navigation, a share, a dial, directions or a map
 * display. Location data arrives as store responses, and loadData rebuilds the screen only from
 * Data responses.
 */
package org.valnoria.ldstools.ux.meetinghouse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dropbox.android.external.store4.StoreResponse
import dagger.hilt.android.AndroidEntryPoint
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.MapsLocationDetailsFragmentBinding
import org.valnoria.ldstools.model.webservice.tools.map.MapMarkerLocation
import org.valnoria.ldstools.model.webservice.tools.map.toMapMarkerLocation
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.ext.appendIfNotEmpty
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ui.widgets.TitleWithSubtitleClickableView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.navigation.navigate
import androidx.fragment.app.Fragment

/**
 * Hilt generates the Hilt_ base class, which injects the lateinit fields below.
 */
@AndroidEntryPoint(Fragment::class)
class MapsLocationDetailsFragment : Hilt_MapsLocationDetailsFragment() {

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var mapUtil: MapUtil

    /**
     * Scoped to this fragment through viewModels(), so it survives view recreation and
     * configuration changes.
     */
    internal val viewModel: MapsLocationDetailsViewModel by viewModels()
    /**
     * Set in onCreateView, so any access before that throws an uninitialized-property exception.
     */
    private lateinit var binding: MapsLocationDetailsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MapsLocationDetailsFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is already set for every setup call below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupToolbar()

        setupViewModelObservers()
    }

    private fun setupToolbar() {
        // Title and menu items are collected as lifecycle-aware state, so the toolbar recomposes
        // whenever either flow emits.
        binding.toolbarCompose.setContent {
            AppTheme {
                ToolsAppBar(
                    title = viewModel.nameFlow.collectAsStateWithLifecycle().value,
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        NavUpIcon({ findNavController().navigateUp() })
                    },
                    actions = {
                        AppBarMenu(viewModel.menuItemsFlow.collectAsStateWithLifecycle().value)
                    },
                )
            }
        }
    }

    /**
     * Each listener only reports the click, and the resulting action comes back later as a view
     * model event.
     */
    private fun setupClickListeners() {
        binding.unitPhoneLayout.setOnClickListener {
            viewModel.meetinghousePhoneClicked()
        }

        binding.meetinghouseAddressLayout.setOnClickListener {
            viewModel.meetinghouseAddressClicked()
        }

        binding.directionsImageView.setOnClickListener {
            viewModel.navigateClicked()
        }
    }

    private fun setupViewModelObservers() {
        // Both collections are tied to the view's lifecycle owner rather than the fragment's, so
        // they end when the view is destroyed.
        with(LifecycleGroup(viewLifecycleOwner)) {
            viewModel.getLocationDetailsFlow().collectWhenStarted {
                // Loading and error responses are ignored, so the last rendered data stays on
                // screen.
                if (it is StoreResponse.Data) loadData(it.value.toMapMarkerLocation())
            }

            viewModel.eventChannel.receiveWhenStarted { event ->
                handleEvent(event)
            }
        }
    }

    /**
     * Each event type maps to exactly one external action or navigation call.
     */
    private fun handleEvent(event: MapsLocationDetailsViewModel.Event) {
        when (event) {
            is MapsLocationDetailsViewModel.Event.Navigate ->
                findNavController().navigate(event.route)

            is MapsLocationDetailsViewModel.Event.ShareLocation ->
                externalIntents.share(
                    context = activity,
                    subject = event.title,
                    text = event.details
                )

            is MapsLocationDetailsViewModel.Event.CallPhone ->
                externalIntents.dialNumber(
                    context = activity,
                    phoneNumber = event.number,
                    phoneSource = Analytics.Phone.Source.WARD_DETAILS
                )

            is MapsLocationDetailsViewModel.Event.GetDirections ->
                externalIntents.navigateAddress(
                    context = activity,
                    position = event.latLng,
                    mapItemType = event.layer
                )

            is MapsLocationDetailsViewModel.Event.ShowInMaps ->
                mapUtil.showLocation(
                    coroutineScope = lifecycleScope,
                    context = context,
                    navController = findNavController(),
                    mapMarker = event.location.toMapMarkerLocation()
                )
        }
    }

    /**
     * Every row's visibility is set from the location on each call, so a later emission can change
     * it.
     */
    private fun loadData(location: MapMarkerLocation) {
        val formatted = location.addressStructured?.formatted
        if (!formatted.isNullOrBlank()) {
            binding.mapAddressTextView.text = formatted

            // The divider appears only when both an address and a phone are present.
            binding.unitContactInfoDivider.visibility =
                if (location.phone.isNullOrBlank()) View.GONE else View.VISIBLE
        } else {
            // With no usable address, the address row and the divider are both hidden.
            binding.meetinghouseAddressLayout.isVisible = false
            binding.unitContactInfoDivider.isVisible = false
        }

        // The phone row is hidden for a null or blank number, so its click never fires with
        // nothing to dial.
        binding.mapPhoneTextView.text = location.phone
        binding.unitPhoneLayout.visibility =
            if (location.phone.isNullOrBlank()) View.GONE else View.VISIBLE

        // A Sunday meeting day gives null, so times show without a day. For SATURDAY in an English
        // locale the short name is "Sat", and the times read as "Sat" followed by the formatted
        // time.
        val regularMeetingDayName = location.meetingDay?.let {
            if (it != DayOfWeek.SUNDAY) {
                it.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            } else null
        }

        val unitsAtThisLocation = location.wards
        binding.unitsAtThisLocationHeaderTextView.isVisible = !unitsAtThisLocation.isNullOrEmpty()
        binding.unitsAtThisLocationLayout.isVisible = !unitsAtThisLocation.isNullOrEmpty()
        // Clears ward rows from earlier emissions so a new Data response does not duplicate them.
        binding.unitsAtThisLocationLayout.removeAllViews()
        location.wards?.forEach {
            val ward = it.toMapMarkerLocation()
            // A ward with no name is skipped entirely and gets no row.
            val name = it.name ?: return@forEach
            // Prefixes the optional day name. A time that cannot be formatted is passed on as an
            // empty string.
            val firstMeetingTime = buildString {
                appendIfNotEmpty(regularMeetingDayName)
                    .appendWithPrefix(
                        " ",
                        dateUtil.formatLocalTime(ward.firstMeeting) ?: ""
                    )
            }

            val sacramentMeetingTime = buildString {
                appendIfNotEmpty(regularMeetingDayName)
                    .appendWithPrefix(" ", dateUtil.formatLocalTime(ward.sacrament) ?: "")
            }

            val language = ""

            addAssignedWard(
                wardName = name,
                firstMeetingTime = firstMeetingTime,
                sacramentMeetingTime = sacramentMeetingTime,
                language = language,
                wardId = it.id
            )
        }
    }

    private fun addAssignedWard(
        wardName: String,
        firstMeetingTime: String,
        sacramentMeetingTime: String,
        language: String,
        wardId: String?
    ) {
        // If the fragment is no longer attached to a context, the row is silently not added.
        val context = context ?: return
        val tView = TitleWithSubtitleClickableView(context)
        tView.setTitle(wardName)
        // The subtitle lists the first meeting, then the sacrament meeting on a new line. Blank
        // times drop their line.
        tView.setSubtitle(buildString {
            if (firstMeetingTime.isNotBlank()) {
                val firstMeetingString = getString(R.string.maps_first_meeting, firstMeetingTime)
                append(firstMeetingString)
            }
            if (sacramentMeetingTime.isNotBlank()) {
                val sacramentString =
                    getString(R.string.maps_sacrament_meeting, sacramentMeetingTime)

                appendWithPrefix("\n", sacramentString)
            }
            appendWithPrefix("\n", language)
        })
        // The ward id may be null. It is passed to the view model together with the name.
        tView.setOnClickListener { viewModel.wardClicked(wardId, wardName) }
        binding.unitsAtThisLocationLayout.addView(tView)
    }
}

/*
 * Shows a Google map with a bottom sheet and acts as the view layer for NewMapViewModel.
 * onViewCreated wires the toolbar, click listeners and the event observer, then requests the map
 * asynchronously; setupMap stores it and tells the view model it is connected. The view model
 * sends Events, and handleEvent routes them to marker creation, camera moves, bottom sheet content
 * and navigation. The map field stays null until getMapAsync answers, so map-dependent events that
 * arrive earlier do nothing. Camera fitting measures the visible area above the bottom sheet and
 * shrinks the padding until the markers can fit.
 */
package org.valnoria.ldstools.ux.map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.touchlab.kermit.Logger
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.StringUtil
import org.valnoria.ldstools.databinding.MapFragmentBinding
import org.valnoria.ldstools.decodeArg
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.model.data.map.ToolsMapItem
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.MapMenuViewUtil
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.navigate
import org.valnoria.mobile.ui.util.LdsUiUtil
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ToolsMapFragment : Hilt_ToolsMapFragment() {

    companion object {
        /**
         * Density-independent value; cameraPadding converts it to pixels once. NO_CAMERA_PADDING
         * is returned when no map view exists or halving drives the padding below 1.
         */
        const val DEFAULT_CAMERA_PADDING_DP = 100
        const val NO_CAMERA_PADDING = 0
    }

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: MapFragmentBinding
    /**
     * Assigned in setupPage. The back callback, dismissBottomSheet and showBottomSheet read it,
     * and each of them can only run after onViewCreated has called setupPage.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    @Inject
    lateinit var externalIntents: ExternalIntents

    /**
     * The view model is scoped to this fragment instance, so it outlives view recreation.
     */
    private val viewModel: NewMapViewModel by viewModels()

    @Inject
    lateinit var mapMenuViewUtil: MapMenuViewUtil

    @Inject
    lateinit var mapUtil: MapUtil

    @Inject
    lateinit var uiUtil: LdsUiUtil

    /**
     * Null until the getMapAsync callback runs setupMap.
     */
    private var map: GoogleMap? = null
    /**
     * Outlives view recreation on this fragment instance. The first setupMap reports false and
     * later ones report true.
     */
    private var mapPopulated: Boolean = false
    /**
     * Lazy, so the dp-to-pixel conversion runs once, on first camera fitting; requireContext
     * throws if the fragment is detached at that moment.
     */
    private val cameraPadding: Int by lazy {
        uiUtil.dpToPx(requireContext(), DEFAULT_CAMERA_PADDING_DP)
    }
    /**
     * Caches for the thumbnail size, filled on first use by getPhotoWidth and getPhotoHeight.
     */
    private var photoWidth: Int? = null
    private var photoHeight: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here because the fragment framework attaches the returned root
        // itself.
        binding = MapFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is registered enabled, so it handles back presses while the view exists.
        // It tells the view model whether the sheet is currently
        // hidden.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
            // The enabled callback consumes the press, so the default back action never runs.
            // Leaving the screen depends on the view model, for example by sending Close.
            viewModel.backPressed(bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN)
        }

        setupToolbar()
        setupPage()
        // Observers are registered after setupPage so bottomSheetBehavior exists before any bottom
        // sheet event is handled.
        setupViewModelObservers()

        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment)
        // If the child fragment is missing or of another type, map stays null and every map event
        // is ignored.
        if (mapFragment is SupportMapFragment) {
            mapFragment.getMapAsync { googleMap ->
                setupMap(googleMap)
            }
        }
    }

    /**
     * For the passed in GoogleMap object, configure the map interactions and styling then signal to the ViewModel that
     * the map view is set up and ready to work.
     */
    private fun setupMap(googleMap: GoogleMap?) {
        // When detached, the map is neither stored nor reported to the view model.
        val context = context ?: return

        map = googleMap
        googleMap?.run {
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isMapToolbarEnabled = false

            setOnMapClickListener { viewModel.mapClicked(context) }
            // Both map and marker taps go to the view model. Returning true consumes the marker
            // tap, so the map's default info window and camera centering do not happen.
            setOnMarkerClickListener { marker ->
                viewModel.markerClicked(context, marker)
                true
            }

            // Applies a JSON style read from a raw resource.
            setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.maps_style))
        }

        // Passes the value from before this call, then marks the map as populated for any later
        // view recreation.
        viewModel.mapConnected(mapPopulated)
        mapPopulated = true
    }

    private fun setupToolbar() {
        binding.toolbarCompose.setContent {
            AppTheme {
                // The title comes from the "title" argument run through decodeArg, falling back to
                // the nav_maps string. The subtitle stays null when its argument is absent.
                val title = arguments?.getString("title")?.let { RouteUtil.decodeArg(it) }?.toString() ?: stringResource(R.string.nav_maps)
                val subTitle = arguments?.getString("subtitle")?.let { RouteUtil.decodeArg(it) }?.toString()
                ToolsAppBar(
                    title = title,
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon({ findNavController().navigateUp() }) },
                    subtitle = subTitle,
                )
            }
        }
    }

    private fun setupPage() {
        binding.bottomSheet.setOnClickListener { viewModel.bottomSheetClicked() }
        binding.navigationImageView.setOnClickListener { viewModel.navigateClicked() }
        binding.reorientMapFab.setOnClickListener { viewModel.orientMapClicked() }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The sheet starts hidden and only appears when a ShowBottomSheet or
        // ShowHouseholdBottomSheet event arrives.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        binding.layersMiniFab.setOnClickListener { view -> onLayersClicked(view) }
    }

    private fun onLayersClicked(view: View) {
        // The popup is built in a coroutine on the fragment's lifecycle scope, which is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch {
            val popup = PopupMenu(view.context, view)
            mapMenuViewUtil.createMapViewItems(popup.menuInflater, popup.menu)
            popup.setOnMenuItemClickListener { menuItem ->
                mapMenuViewUtil.mapViewItemSelected(menuItem)
                // Returning true marks the item as handled.
                true
            }
            popup.show()
        }
    }

    private fun setupViewModelObservers() {
        // Collection is tied to the view lifecycle owner, so events are handled only against the
        // current view.
        LifecycleGroup(viewLifecycleOwner).apply {
            viewModel.eventChannel.receiveWhenStarted { event -> handleEvent(event) }
        }
    }

    private fun handleEvent(event: NewMapViewModel.Event) {
        // The when is exhaustive over Event. DismissBottomSheet and Close are single objects, so
        // they are matched without is.
        when (event) {
            is NewMapViewModel.Event.Navigate -> findNavController().navigate(event.route)
            is NewMapViewModel.Event.AddMarker -> addMarker(
                event.item,
                event.markerData,
                event.isItemOfInterest,
                event.clickOnAdd
            )
            is NewMapViewModel.Event.SetMapType -> setMapType(event.mapType)
            is NewMapViewModel.Event.FocusOnPosition -> focusOnPosition(event.position)
            is NewMapViewModel.Event.OrientMapForMarkers -> orientMapForMarkers(event.markers, event.animate)
            is NewMapViewModel.Event.OrientMapForPositions -> orientMapForPositions(event.positions, event.animate)
            NewMapViewModel.Event.DismissBottomSheet -> dismissBottomSheet()
            is NewMapViewModel.Event.ShowBottomSheet -> showBottomSheet(event.item)
            is NewMapViewModel.Event.ShowHouseholdBottomSheet -> showHouseholdBottomSheet(event.household)
            NewMapViewModel.Event.Close -> findNavController().popBackStack()
            is NewMapViewModel.Event.GetDirections -> navigate(event.item)
        }
    }

    private fun addMarker(mapItem: ToolsMapItem, markerData: MapUtil.MarkerData, isItemOfInterest: Boolean, clickOnAdd: Boolean) {
        val context = context ?: return
        // Markers requested before the map is ready are dropped.
        val googleMap = map ?: return

        // The created Marker is handed back to the view model, so later marker clicks can be
        // linked to their item. If addMarker returns null, pinAdded is not called.
        googleMap.addMarker(mapUtil.buildMarkerOptions(context, markerData))?.let { newMarker ->
            viewModel.pinAdded(context, newMarker, mapItem, isItemOfInterest, clickOnAdd)
        }
    }

    private fun setMapType(mapType: Int) {
        // Assignment is skipped when the type already matches; with a null map, the safe call
        // makes the assignment a no-op.
        if (map?.mapType != mapType) {
            map?.mapType = mapType
        }
    }

    private fun focusOnPosition(position: LatLng) {
        // Moves instantly, without animation, to a fixed zoom of 15.5 with north at the top.
        CameraPosition.Builder()
            .target(position)
            .zoom(15.5f)
            .bearing(0f)
            .build()
            .let {
                map?.moveCamera(CameraUpdateFactory.newCameraPosition(it))
            }
    }

    private fun orientMapForMarkers(itemsOfInterest: List<Marker>, animate: Boolean) {
        // Returns early because LatLngBounds.Builder.build throws when no point was included.
        if (itemsOfInterest.isEmpty()) return
        orientMapForPositions(itemsOfInterest.map { it.position }, animate)
    }

    private fun orientMapForPositions(positions: List<LatLng>, animate: Boolean) {
        if (positions.isEmpty()) return
        val googleMap = map ?: return

        // The bounds enclose every position; a single position gives zero-size bounds.
        val builder = LatLngBounds.Builder()
        positions.forEach { marker -> builder.include(marker) }
        val bounds = builder.build()

        // When the map view exists, the bounds are fitted into its width and the height left above
        // the sheet, with reduced padding. Otherwise the map's own size and the full cameraPadding
        // are used.
        val update = getMapWidthHeight()?.let {
            val padding: Int = getAppropriatePadding()
            Logger.d { "padding to be used: $padding" }
            CameraUpdateFactory.newLatLngBounds(bounds, it.first, it.second, padding)
        } ?: CameraUpdateFactory.newLatLngBounds(bounds, cameraPadding)

        if (animate) {
            googleMap.animateCamera(update)
        } else {
            googleMap.moveCamera(update)
        }
    }

    /**
     * Get the viewable width and height of the map, excluding the area covered by the bottom sheet.
     *
     * @return Pair where first dimension is the width and second dimension is the height
     */
    private fun getMapWidthHeight(): Pair<Int, Int>? {
        // Example: a 1080 by 1920 map view under a 600 pixel sheet gives 1080 by 1320. The sheet's
        // laid-out height is subtracted whatever state it is in.
        val fragment = childFragmentManager.findFragmentById(R.id.mapFragment)
        fragment?.view?.let {
            val viewportWidth = it.width
            val viewportHeight = it.height - binding.bottomSheet.height
            return Pair(viewportWidth, viewportHeight)
        }

        return null
    }


    /**
     * Get the most appropriate value for "padding" that can be used when building the Marker List/Boundary. Ensure that
     * the padding value is small enough to be able to fit the Markers in the allotted area.
     *
     * @return padding value as Integer
     */
    private fun getAppropriatePadding(): Int {
        val fragment = childFragmentManager.findFragmentById(R.id.mapFragment)
        fragment?.view?.let {
            return adjustPadding(cameraPadding, it)
        }

        return NO_CAMERA_PADDING
    }

    /**
     * Halves the padding recursively until it is less than half of both viewport sides. Example:
     * padding 300 with a 1080 by 600 viewport: 600/2 is 300, which is not above 300, so it retries
     * with 150. Then 300 and 540 both exceed 150, so 150 is returned. Integer halving eventually
     * reaches 0, which stops the recursion even when the viewport height is zero or negative.
     */
    private fun adjustPadding(padding: Int, mapView: View): Int {
        if (padding < 1) return NO_CAMERA_PADDING

        val viewportHeight = mapView.height - binding.bottomSheet.height
        val viewportWidth = mapView.width

        return if (viewportHeight / 2 <= padding || viewportWidth / 2 <= padding) {
            adjustPadding(padding / 2, mapView)
        } else {
            padding
        }
    }

    private fun dismissBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun showBottomSheet(mapItem: ToolsMapItem) {
        // The simple address layout and the household layout share the sheet, so each show method
        // hides the other one.
        binding.householdLayout.visibility = View.GONE
        binding.simpleAddressLayout.visibility = View.VISIBLE

        binding.mapItemTitle.text = mapItem.name
        binding.mapItemSubtitle.text = mapItem.address

        showBottomSheet()
    }

    private fun showBottomSheet() {
        // Only assigns when the sheet is not already expanded.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun showHouseholdBottomSheet(item: DisplayHouseholdWithMembers) {
        // When detached, the sheet contents are left unchanged and the sheet is not shown.
        val context = context ?: return

        binding.simpleAddressLayout.visibility = View.GONE
        binding.householdLayout.visibility = View.VISIBLE

        binding.householdItem.householdNameTextView.text =
            StringUtil.getHighlightedLastName(item.household.displayName)

        val parentThumbnailsLayout = binding.householdItem.parentsThumbnailsLinearLayout
        // Clearing first keeps repeated shows from stacking thumbnails from earlier households.
        parentThumbnailsLayout.removeAllViews()
        for (member in item.headsOfHousehold) {
            val imageView = IndividualThumbnailImageView(context)
            // When downloads are disabled, the view is reset instead of loading a photo.
            if (item.downloadEnabled) {
                imageView.loadPhoto(member.unitNumber, uuid = member.individualUuid)
            } else {
                imageView.resetImage()
            }
            val width = getPhotoWidth(binding.root.context)
            val height = getPhotoHeight(binding.root.context)
            parentThumbnailsLayout.addView(imageView, width, height)
        }

        val childThumbnailsLayout = binding.householdItem.otherHouseholdMembersFlowLayout
        childThumbnailsLayout.removeAllViews()
        // Other members use the same rules as the heads of household, but they also pass the
        // member's proxy to loadPhoto.
        for (member in item.householdMembers) {
            val imageView = IndividualThumbnailImageView(context)
            if (item.downloadEnabled) {
                imageView.loadPhoto(
                    member.unitNumber,
                    uuid = member.individualUuid,
                    proxy = member.proxy
                )
            } else {
                imageView.resetImage()
            }
            val width = getPhotoWidth(binding.root.context)
            val height = getPhotoHeight(binding.root.context)
            childThumbnailsLayout.addView(imageView, width, height)
        }

        binding.householdItem.householdMemberNamesTextView.text = item.childrenNames
        // The names text and its divider are hidden together when there are no children names.
        binding.householdItem.householdMemberNamesTextView.visibility =
            if (item.childrenNames.isNotEmpty()) View.VISIBLE else View.GONE
        binding.householdItem.dividerView.visibility =
            if (item.childrenNames.isNotEmpty()) View.VISIBLE else View.GONE

        showBottomSheet()
    }

    /**
     * Reads the dimension on first call and caches it. Width and height use the same resource, so
     * thumbnails are square.
     */
    private fun getPhotoWidth(context: Context): Int = photoWidth ?: context.resources.getDimensionPixelSize(
        R.dimen.thumbnailPhotoSize
    ).also { photoWidth = it }

    private fun getPhotoHeight(context: Context): Int = photoHeight ?: context.resources.getDimensionPixelSize(
        R.dimen.thumbnailPhotoSize
    ).also { photoHeight = it }

    /**
     * Hands the item's coordinates and type, plus the current, possibly null, context, to
     * externalIntents.
     */
    private fun navigate(mapItem: ToolsMapItem) =
        externalIntents.navigateAddress(
            context,
            mapItem.latLng,
            mapItem.mapItemType
        )

}

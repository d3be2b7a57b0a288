/*
 * Shows one individual's directory detail screen with their name, unit, individual and household
 * photos, a tabbed pager, an edit button and an add-to-contacts menu action. onViewCreated creates
 * the pager adapter before calling the superclass, then wires the click listeners, the toolbar
 * menu and a set of coroutines tied to the view lifecycle. Most coroutines copy one view-model
 * flow into the binding. A null individual closes the screen, the tabs flow also restores a saved
 * pager position, and the event channel becomes navigation or an external contacts intent.
 */
package org.valnoria.ldstools.ux.directory.detail.individual

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import coil.transform.BlurTransformation
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.individual.DisplayIndividual
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.repository.photo.HouseholdPhotoInfo
import org.valnoria.ldstools.util.TabLayoutUtil
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailTab
import org.valnoria.ldstools.ux.directory.detail.ScrimImageViewTarget
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualViewModel.Event
import org.valnoria.ldstools.ux.security.SecurityMessage
import org.valnoria.mobile.ext.LifecycleGroup
import timber.log.Timber

/**
 * The annotation argument names DirectoryDetailFragment as the superclass that the
 * Hilt_IndividualFragment base extends, so binding, analytics and the tab callbacks come from
 * there.
 */
@AndroidEntryPoint(DirectoryDetailFragment::class)
class IndividualFragment : Hilt_IndividualFragment() {

    companion object {

        fun getUri(householdUuid: String, individualUuid: String): Uri {
            return "membertools://directory/household/${householdUuid}/individual/${individualUuid}".toUri()
        }
    }

    // View Model
    private val viewModel: IndividualViewModel by viewModels()

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var tabLayoutUtil: TabLayoutUtil

    /**
     * This is a lateinit override, so reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var pagerAdapter: IndividualPagerAdapter

    init {
        // This is requested in the constructor, so it is already set before the fragment is
        // attached.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is created before super.onViewCreated, so it is already set if the
        // superclass's view setup reads it.
        pagerAdapter = IndividualPagerAdapter(this)
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("Individual")

        setupClickListeners()
        setupToolbarMenu()
        setupLiveDataObservers()
    }

    override fun tabSelected(tab: DirectoryDetailTab) = viewModel.onTabSelected(tab)

    /**
     * A null canEdit counts as false.
     */
    override fun canEditContact(): Boolean = viewModel.canEdit == true

    private fun setupClickListeners() {
        binding.householdPhoto.setOnClickListener { onHouseholdPhotoClick() }
        binding.individualPhoto.setOnClickListener { onIndividualPhotoClick() }
        binding.editFab.setOnClickListener {
            viewModel.onEditClick()
        }
    }

    private fun onHouseholdPhotoClick() {
        // If the individual has not loaded yet, the tap does nothing.
        viewModel.individual?.also { individual ->
            findNavController().navigate(
                IndividualFragmentDirections.actionToImagePreviewFragment(
                    household = individual.householdUuid,
                    individual = individual.uuid,
                    recordNumber = individual.unitNumber,
                    photoType = PhotoType.HOUSEHOLD
                )
            )
        }
    }

    private fun onIndividualPhotoClick() {
        viewModel.individual?.also { individual ->
            findNavController().navigate(
                IndividualFragmentDirections.actionToImagePreviewFragment(
                    household = individual.householdUuid,
                    individual = individual.uuid,
                    recordNumber = individual.unitNumber,
                    photoType = PhotoType.INDIVIDUAL
                )
            )
        }
    }

    private fun setupLiveDataObservers() {
        // Each block below runs only while the view lifecycle is at least STARTED. It is suspended
        // below that and cancelled when the view is destroyed.
        val viewLifecycleOwnerGroup = LifecycleGroup(viewLifecycleOwner)

        viewLifecycleOwnerGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.individualFlow.collect { individual ->
                individual?.also {
                    binding.name.text = individual.preferredName
                } ?: run {
                    // Individual is no longer available
                    findNavController().also { navController ->
                        navController.popBackStack()
                        // The stale detail screen is popped first, so the message is shown over
                        // the screen that came before it, not over this one.
                        navController.navigate(
                            MainNavDirections.actionGlobalSecurityMessageActivity(
                                SecurityMessage.INFO_UNAVAILABLE
                            )
                        )
                    }
                }
            }
        }

        viewLifecycleOwnerGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.canEditFlow.collect { canEdit ->
                binding.editFab.isVisible = canEdit
            }
        }

        viewLifecycleOwnerGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.unitFlow
                .collect { unit -> binding.unitName.text = unit?.unitDisplayName ?: "" }
        }

        viewLifecycleOwnerGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.tabsFlow
                .collect { (individual, tabs) ->
                    Timber.d("Tabs: ${tabs.size}")
                    // The adapter receives the individual together with the tab list, so the pages
                    // and their data always arrive together.
                    pagerAdapter.setData(individual, tabs)
                    tabs.size.also { tabCount ->
                        binding.tabs.tabMode = when {
                            // tabLayoutUtil chooses fixed or scrollable mode from the tab count
                            // and the resources. The tab strip is then hidden when there are 0 or
                            // 1 tabs.
                            tabLayoutUtil.isFixed(tabCount, resources) -> TabLayout.MODE_FIXED
                            else -> TabLayout.MODE_SCROLLABLE
                        }
                        binding.tabs.isVisible = tabCount > 1
                    }

                    // PAGER_POSITION is read from this back stack entry's saved state. It is
                    // removed after use, so later tab emissions do not jump the pager again.
                    findNavController().currentBackStackEntry?.savedStateHandle?.also {
                        if (it.contains("PAGER_POSITION")) {
                            // A stored null falls back to position 0.
                            val position = it.get<Int>("PAGER_POSITION") ?: 0
                            // The call is posted so the jump happens after the pager has applied
                            // the adapter's new data. Passing false skips the scroll animation.
                            binding.individualViewPager.post {
                                binding.individualViewPager.setCurrentItem(position, false)
                            }
                            it.remove<Int>("PAGER_POSITION")
                        }
                    }
                }
        }

        viewLifecycleOwnerGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.displayIndividualFlow
                .collect { updateIndividualPhoto(it) }
        }

        viewLifecycleOwnerGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.householdPhoto
                .collect { updateHouseholdPhoto(it) }
        }

        viewLifecycleOwnerGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event is received once from the channel. The loop ends when the channel closes
            // or the coroutine is cancelled.
            for (event in viewModel.eventChannel) {
                handleEvent(event)
            }
        }

    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.AddToContacts -> {
                // If the fragment is detached, the context is null and the event is dropped.
                context?.also { context ->
                    val intent = externalIntents.insertOrEditContact(event.individual, event.household)
                    // resolveActivity returns null when no installed app handles the intent.
                    // Calling startActivity anyway would throw ActivityNotFoundException, so the
                    // error is only logged.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        startActivity(intent)
                    } else {
                        Timber.e("No Contacts App")
                    }
                }
            }
            is Event.EditIndividual -> {
                // The edit screen is keyed by the same household uuid, individual uuid and unit
                // number that the photo preview uses.
                findNavController().also { navController ->
                    navController.navigate(
                        IndividualFragmentDirections.actionToEditDirectoryInfoFragment(
                            householdUuid = event.individual.householdUuid,
                            individualUuid = event.individual.uuid,
                            recordNumber = event.individual.unitNumber
                        )
                    )
                }
            }
        }
    }

    private fun updateIndividualPhoto(individual: DisplayIndividual) {
        binding.individualPhoto.also { view ->
            view.visibility = View.VISIBLE
            // Both uuids are set on the view before loadPhoto is called, with the individual id
            // passed as a string.
            view.individualUuid = individual.uuid
            view.householdUuid = individual.householdUuid
            view.loadPhoto(
                individual.unitNumber,
                individual.individualId.toString(),
                true
            )
        }
    }

    private fun setupToolbarMenu() {
        binding.abToolbar.also { toolbar ->
            toolbar.inflateMenu(R.menu.menu_individual_new)
            toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
        }
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The event is logged before the view model is asked. The view model answers through the
        // AddToContacts event handled above.
        R.id.ind_menu_add_contact -> {
            analytics.logEvent("Shared Contact")
            viewModel.addToContacts()
            // Returning true marks the item as handled. Other ids return false so other listeners
            // can handle them.
            true
        }
        else -> false
    }

    private fun updateHouseholdPhoto(householdPhotoInfo: HouseholdPhotoInfo) {
        // A local photo file is preferred over the remote URL.
        val data = householdPhotoInfo.photoFile ?: householdPhotoInfo.photoUrl

        // blurred background
        binding.householdPhotoBlurred.also {
            // The same data is loaded twice. This blurred copy fills the background view.
            val request = ImageRequest.Builder(it.context)
                .data(data)
                .target(it)
                .transformations(BlurTransformation(binding.householdPhotoBlurred.context))
                .build()
            Coil.imageLoader(it.context).enqueue(request)
        }

        // photo
        binding.householdPhoto.also { imageView ->
            val request = ImageRequest.Builder(imageView.context)
                .data(data)
                .target(
                    ScrimImageViewTarget(
                        imageView,
                        binding.householdPhotoScrimTop,
                        binding.householdPhotoScrimBottom
                    )
                )
                .build()
            // The second request targets a ScrimImageViewTarget, which receives the photo view
            // together with the top and bottom scrim views.
            Coil.imageLoader(imageView.context).enqueue(request)
        }
    }

}

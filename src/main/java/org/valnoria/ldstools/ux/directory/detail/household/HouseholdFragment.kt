/*
 * Shows one household's detail screen. The pager adapter is created first, then the shared
 * superclass setup runs. View-model flows then fill in the name, unit, edit button, photo and
 * tabs. Clicks go to the view model, or they navigate directly, and the view model sends back edit
 * events on a channel. When the household flow emits null, the screen closes and shows a security
 * message instead. A pager position stored in the back-stack entry's saved state is applied once
 * and then cleared.
 */
package org.valnoria.ldstools.ux.directory.detail.household

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.BlurTransformation
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.db.member.household.Household
import org.valnoria.ldstools.model.repository.photo.HouseholdPhotoInfo
import org.valnoria.ldstools.util.TabLayoutUtil
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailTab
import org.valnoria.ldstools.ux.directory.detail.ScrimImageViewTarget
import org.valnoria.ldstools.ux.security.SecurityMessage
import org.valnoria.mobile.ext.LifecycleGroup

/**
 * The annotation's argument names DetailContactFragment as the base class, and the generated
 * Hilt_HouseholdFragment extends it.
 */
@AndroidEntryPoint(DetailContactFragment::class)
class HouseholdFragment : Hilt_HouseholdFragment() {
    @Inject
    lateinit var tabLayoutUtil: TabLayoutUtil
    private val viewModel: HouseholdViewModel by viewModels()
    override lateinit var pagerAdapter: HouseholdPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so the lateinit property is already set if the
        // superclass reads it during its own setup, since reading it unset would throw.
        pagerAdapter = HouseholdPagerAdapter(this)

        super.onViewCreated(view, savedInstanceState)
        analytics.logScreen("Household")

        setupClickListeners()
        setupLiveDataObservers()
    }

    private fun setupLiveDataObservers() {
        // Every collector and receiver below is tied to the view's lifecycle owner rather than the
        // fragment's, so they belong to this view instance only.
        LifecycleGroup(viewLifecycleOwner).apply {
            viewModel.householdFlow.collectWhenStarted { household: Household? ->
                if (household == null) {
                    // The screen is popped before the security message opens, so going back from
                    // the message does not return to an empty detail screen.
                    findNavController().run {
                        popBackStack()
                        navigate(MainNavDirections.actionGlobalSecurityMessageActivity(SecurityMessage.INFO_UNAVAILABLE))
                    }
                } else {
                    binding.name.text = household.familyName
                }
            }

            viewModel.canEditFlow.collectWhenStarted { canEdit ->
                binding.editFab.isVisible = canEdit
            }

            viewModel.householdPhotoFlow.collectWhenStarted { householdPhotoInfo: HouseholdPhotoInfo ->
                updateHouseholdPhoto(householdPhotoInfo)
            }

            viewModel.unitFlow.collectWhenStarted { unit: ChurchUnit? ->
                binding.unitName.text = unit?.unitDisplayName.orEmpty()
            }

            viewModel.tabsFlow.collectWhenStarted { (household: Household, tabList: MutableList<DirectoryDetailTab>) ->
                pagerAdapter.setData(household, tabList)

                // Set the tab mode, tab layout visibility, and default tab selected
                binding.run {
                    // The mode depends on the tab count and resources, as judged by tabLayoutUtil.
                    // A single tab hides the tab bar entirely.
                    tabs.tabMode = if (tabLayoutUtil.isFixed(tabList.size, resources)) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
                    tabs.isVisible = tabList.size > 1

                    // The position is restored only when the key exists. For example, a saved 2
                    // jumps straight to page 2 without animation. The jump is posted so it runs
                    // after this pass, once the adapter has new data.
                    if (findNavController().currentBackStackEntry?.savedStateHandle?.contains("PAGER_POSITION") == true) {
                        val position =
                            findNavController().currentBackStackEntry?.savedStateHandle?.get<Int>("PAGER_POSITION") ?: 0
                        individualViewPager.post { individualViewPager.setCurrentItem(position, false) }
                        // The key is removed so later emissions of tabsFlow do not pull the pager
                        // back to the saved page.
                        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Int>("PAGER_POSITION")
                    }
                }
            }

            viewModel.eventChannel.receiveWhenStarted {
                handleEvent(it)
            }
        }
    }

    private fun handleEvent(event: HouseholdViewModel.Event) {
        when (event) {
            is HouseholdViewModel.Event.EditHousehold -> {
                findNavController().navigate(
                    HouseholdFragmentDirections.actionToEditDirectoryInfoFragment(
                        spiritualId = event.household.uuid,
                        unitNumber = event.household.unitNumber
                    )
                )
            }
        }
    }

    private fun setupClickListeners() {
        binding.householdPhoto.setOnClickListener {
            onHouseholdPhotoClick()
        }

        binding.editFab.setOnClickListener {
            viewModel.onEditClick()
        }
    }

    override fun tabSelected(tab: DirectoryDetailTab) {
        viewModel.onTabSelected(tab)
    }

    override fun canEditContact(): Boolean {
        // Compared with true so that a null canEdit counts as not editable.
        return viewModel.canEdit == true
    }

    private fun updateHouseholdPhoto(householdPhotoInfo: HouseholdPhotoInfo) {
        // A local photo file takes priority over the remote URL.
        val model = householdPhotoInfo.photoFile ?: householdPhotoInfo.photoUrl

        binding.householdPhotoBlurred.run {
            // The same model is loaded twice: a blurred copy here for the background, and an
            // unblurred copy below.
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(model)
                    .target(this)
                    .transformations(
                        BlurTransformation(binding.householdPhotoBlurred.context)
                    )
                    .build()
            )
        }

        binding.householdPhoto.run {
            // ScrimImageViewTarget receives the photo view together with both scrim views.
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(model)
                    .target(
                        target = ScrimImageViewTarget(
                            binding.householdPhoto,
                            binding.householdPhotoScrimTop,
                            binding.householdPhotoScrimBottom
                        )
                    )
                    .build()
            )
        }
    }

    private fun onHouseholdPhotoClick() {
        // The click does nothing until the household has loaded.
        viewModel.household?.let {
            findNavController().navigate(
                HouseholdFragmentDirections.actionToImagePreviewFragment(
                    spiritualId = it.uuid,
                    unitNumber = it.unitNumber,
                    photoType = PhotoType.HOUSEHOLD
                )
            )
        }
    }

    companion object {
        /**
         * The UUID is inserted into the deep-link path as given, without escaping.
         */
        fun getUri(householdUuid: String) = "membertools://directory/household/${householdUuid}".toUri()
    }
}

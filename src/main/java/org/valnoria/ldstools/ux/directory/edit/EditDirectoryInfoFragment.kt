/*
 * Runs the screen for editing a household's directory information: a toolbar with close and save
 * actions, a swipe-refresh progress indicator and a ViewPager2 of tabs linked to a TabLayout. User
 * actions go to EditDirectoryInfoViewModel, where back presses and close call discard() and save
 * taps call save(). Results come back through the view model's tabs, connection and load-status
 * flows and its event channel, which fill the pager, toggle the save item and open dialogs. The
 * companion builds the membertools URI that addresses this screen.
 */
package org.valnoria.ldstools.ux.directory.edit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.EditDirectoryInfoFragmentBinding
import org.valnoria.ldstools.model.data.household.HouseholdSaveData
import org.valnoria.ldstools.model.data.individual.IndividualSaveData
import org.valnoria.ldstools.util.TabLayoutUtil
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ext.isData
import org.valnoria.mobile.ext.isError
import org.valnoria.mobile.ext.isLoading
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class EditDirectoryInfoFragment : Hilt_EditDirectoryInfoFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation
     * but not the fragment.
     */
    private val viewModel: EditDirectoryInfoViewModel by viewModels()
    private lateinit var binding: EditDirectoryInfoFragmentBinding
    /**
     * Set when a menu is inflated; updateSaveMenuItem uses a safe call, so updates that arrive
     * while this is still null change nothing.
     */
    private var saveMenuItem: MenuItem? = null

    @Inject
    lateinit var tabLayoutUtil: TabLayoutUtil

    /**
     * The same adapter instance is attached to the pager and later receives each tab list from
     * tabsFlow.
     */
    private val pagerAdapter: EditDirectoryInfoPagerAdapter by lazy {
        EditDirectoryInfoPagerAdapter(this@EditDirectoryInfoFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditDirectoryInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Let the view model decide how to handle back presses
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.discard()
        }

        with(analytics) { logScreen("Individual Edit") }

        setupToolbar()

        // Configure swipe refresh layout initial values
        with(binding.swipeRefreshLayout) {
            // Pull-to-refresh is turned off; the layout only shows progress driven by
            // loadStatusFlow.
            isEnabled = false
            val context = view.context
            setColorSchemeColors(LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.colorPrimary))
            setProgressBackgroundColorSchemeColor(LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.swipeRefreshBackground))
        }

        with(binding.viewPager) {
            adapter = pagerAdapter
            // A limit of the tab count minus one keeps every page created; with three tabs the
            // limit is 2, so from either end both other pages stay alive while swiping.
            offscreenPageLimit = EditDirectoryInfoTab.values().size - 1
        }

        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        // Titles are read from the adapter at bind time, so labels follow whatever tab list the
        // adapter currently holds.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(pagerAdapter.getTab(position).titleId)
        }.attach()

        setupViewModelObservers()
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.apply {
            setTitle(R.string.edit_information)
            setNavigationIcon(R.drawable.ic_close_24dp)
            setNavigationOnClickListener {
                viewModel.discard()
            }

            inflateMenu(R.menu.edit_menu)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_item_save -> viewModel.save()
                }
                true
            }

            // Fails fast if edit_menu has no save item.
            saveMenuItem = menu.findItem(R.id.menu_item_save) ?: throw IllegalStateException("Missing save menu item")
        }
    }

    private fun setupViewModelObservers() {
        with(LifecycleGroup(viewLifecycleOwner)) {
            val tabsFlow = viewModel.tabsFlow
            // launchWhenStarted suspends collection while the view is below STARTED and resumes it
            // afterwards.
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                tabsFlow.collect { tabs ->
                    pagerAdapter.tabs = tabs

                    // The tab strip is hidden when there is only one tab or none.
                    binding.tabLayout.isVisible = tabs.size > 1
                }
            }

            val connectionFlow = viewModel.connectionFlow
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                connectionFlow.collect {
                    // The emitted value is ignored; updateSaveMenuItem rereads
                    // viewModel.isConnected itself.
                    updateSaveMenuItem()
                }
            }

            val loadStatusFlow = viewModel.loadStatusFlow
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                loadStatusFlow.collect { storeResponse ->
                    binding.swipeRefreshLayout.isRefreshing = storeResponse?.isLoading() == true
                    // An error also stops the spinner and offers a retry snackbar through onError.
                    if (storeResponse?.isError() == true) {
                        onError()
                    }

                    // Rerun on every status change, because the save item depends on whether the
                    // load holds data.
                    updateSaveMenuItem()
                }
            }

            val mainEventChannel = viewModel.mainEventChannel
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Each event is received once; the loop suspends until the view model sends the
                // next one.
                for (event in mainEventChannel) {
                    handleEvent(event)
                }
            }
        }
    }

    private fun handleEvent(event: EditDirectoryInfoViewModel.Event) {
        when (event) {
            // Finish closes the screen without asking.
            EditDirectoryInfoViewModel.Event.Finish -> findNavController().popBackStack()

            // Closing only happens if the user confirms; cancel keeps the editor open.
            EditDirectoryInfoViewModel.Event.ConfirmDiscard -> showConfirmDiscardDialog()

            is EditDirectoryInfoViewModel.Event.Save -> showSavingDialog(
                event.unitNumber,
                event.householdSaveData,
                event.individualSaveData
            )

            EditDirectoryInfoViewModel.Event.ShowError -> showErrorDialog()
        }
    }

    private fun showConfirmDiscardDialog() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setMessage(R.string.discard_or_keep_editing)
                .setPositiveButton(R.string.ok) { _, _ ->
                    findNavController().popBackStack()
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        }
    }

    private fun showSavingDialog(
        unitNumber: Long,
        householdSaveData: HouseholdSaveData?,
        individualSaveData: IndividualSaveData?
    ) {
        // With neither household nor individual changes there is nothing to send, so no dialog
        // opens.
        if (householdSaveData == null && individualSaveData == null) return
        // Shown on childFragmentManager so the dialog belongs to this fragment.
        EditSaveDialogFragment.newInstance(unitNumber, householdSaveData, individualSaveData)
            .show(childFragmentManager, null)
    }

    private fun showErrorDialog() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setMessage(R.string.failed_to_update)
                .setPositiveButton(R.string.ok) { _, _ ->
                    activity?.finish()
                }
                .show()
        }
    }

    private fun updateSaveMenuItem() {
        val isConnected = viewModel.isConnected
        // Null when no status has been emitted yet; the check below treats that as no data.
        val hasData = viewModel.loadStatusFlow.value?.isData()

        // For example, a connected device whose status is still loading leaves save disabled until
        // data arrives.
        saveMenuItem?.isEnabled = isConnected && hasData == true
    }

    /** Function that gets called when Async Load fails */
    private fun onError() {
        // Stops the spinner; the indefinite snackbar stays until the user taps retry.
        binding.swipeRefreshLayout.isRefreshing = false
        Snackbar
            .make(binding.root, R.string.error_download_failed, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry) { viewModel.retryLoadData() }
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_menu, menu)
        // Keeps saveMenuItem pointing at the item from the most recently inflated options menu.
        saveMenuItem = menu.findItem(R.id.menu_item_save) ?: throw IllegalStateException("Missing save menu item")
    }

    @Suppress("unused")
    companion object {
        fun getUri(unitNumber: Long, householdUuid: String, individualUuid: String? = null): Uri {
            val uri = Uri.Builder()
                .scheme("membertools")
                .authority("directory")
                .appendPath("household")
                .appendPath(householdUuid)
                .appendPath("edit")
                .appendPath(unitNumber.toString())
            // Without an individual the query parameter is left off.
            if (individualUuid != null) {
                uri.appendQueryParameter("individual", individualUuid)
            }
            return uri.build()
        }
    }
}

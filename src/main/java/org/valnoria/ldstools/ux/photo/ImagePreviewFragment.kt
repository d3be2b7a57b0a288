/*
 * Hosts a two-tab photo preview in a ViewPager2 whose pages come from PhotoPagerAdapter and whose
 * position is kept in step with PhotoPreviewViewModel. User tab choices flow into the view model
 * through the page-change callback. The view model's tabs and selectedTab flows flow back into the
 * adapter and pager. The view must exist before setupLiveDataObservers runs, since both collectors
 * touch binding and pagerAdapter.
 */
package org.valnoria.ldstools.ux.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ImagePreviewFragmentBinding
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint(LdsBaseFragment::class)
class ImagePreviewFragment : Hilt_ImagePreviewFragment() {

    private lateinit var binding: ImagePreviewFragmentBinding
    private var pagerAdapter: PhotoPagerAdapter? = null

    internal val viewModel: PhotoPreviewViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImagePreviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swiping is off, so the page changes only through a tab tap (via TabLayoutMediator) or
        // the selectedTab collector below.
        binding.pager.isUserInputEnabled = false

        analytics.logScreen("Image Preview")

        pagerAdapter = PhotoPagerAdapter(this)
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each selection is reported to the view model, and the options menu is rebuilt so
                // it can reflect the new page.
                viewModel.onTabSelected(position)
                activity?.invalidateOptionsMenu()
            }
        })

        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setText(
                when (pagerAdapter?.types?.get(position)) {
                    PhotoType.INDIVIDUAL -> R.string.individual
                    PhotoType.HOUSEHOLD -> R.string.household
                    else -> R.string.empty_string
                }
            )
        }.attach()

        setupLiveDataObservers()
    }

    private fun setupLiveDataObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)

        val tabsFlow = viewModel.tabs
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            tabsFlow.collect { tabs ->
                pagerAdapter?.types = tabs
                // The tab strip appears only with exactly two types, e.g. INDIVIDUAL and
                // HOUSEHOLD; with one type it is hidden.
                binding.tabs.isVisible = tabs.size == 2
                // Called after the adapter's types are replaced, so the selection is processed
                // against the new page list.
                viewModel.touchSelectedTab()
            }
        }

        val selectedTabFlow = viewModel.selectedTab
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            selectedTabFlow.collect { tab ->
                if (binding.pager.currentItem != tab) {
                    binding.pager.setCurrentItem(tab, false)
                }
            }
        }
    }
}

/*
 * Builds the shared detail screen: a collapsing app bar with a photo and information block above a
 * tabbed ViewPager2. Subclasses supply the pager adapter, react to tab selection and decide
 * whether editing is allowed. onCreateView must inflate the binding before onViewCreated wires up
 * the pager, the tab titles, the app-bar offset listener and back navigation. As the app bar
 * collapses, the photo shrinks and the information margins move toward the toolbar margins.
 */
package org.valnoria.ldstools.ux.directory.detail

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.abs
import kotlin.math.max
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.DirectoryDetailFragmentBinding
import org.valnoria.ldstools.ui.fragment.ToolsFragment

/**
 * Subclasses pick the adapter type T, which maps each page position to its tab.
 */
abstract class DirectoryDetailFragment<T : DirectoryDetailPagerAdapter<*>> : ToolsFragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: DirectoryDetailFragmentBinding
        protected set

    private val fullThumbnailSize by lazy { resources.getDimensionPixelSize(R.dimen.thumbnail_size) }
    private val informationViewStartMargin by lazy { resources.getDimensionPixelSize(R.dimen.information_view_start_margin) }
    private val informationViewEndMargin by lazy { resources.getDimensionPixelSize(R.dimen.information_view_end_margin) }
    private val toolbarStartMargin by lazy { resources.getDimensionPixelSize(R.dimen.toolbar_start_margin) }
    private val toolbarEndMargin by lazy { resources.getDimensionPixelSize(R.dimen.toolbar_end_margin) }
    /**
     * The distance the start margin travels from its expanded information-view value to its
     * collapsed toolbar value; the end margin range below is computed the same way.
     */
    private val startMarginRange by lazy { toolbarStartMargin - informationViewStartMargin }
    private val endMarginRange by lazy { toolbarEndMargin - informationViewEndMargin }
    /**
     * Read through TypedValue because this resource is a plain float, compared against a fraction
     * of the scroll range rather than used as a pixel size.
     */
    private val endPinningMovement: Float by lazy {
        TypedValue().also { resources.getValue(R.dimen.endPinningMovement, it, true) }.float
    }
    private val beginPinningMovement: Float by lazy {
        TypedValue().also { resources.getValue(R.dimen.beginPinningMovement, it, true) }.float
    }
    private val pinningMovementRange: Float by lazy { endPinningMovement - beginPinningMovement }

    abstract val pagerAdapter: T

    abstract fun tabSelected(tab: DirectoryDetailTab)

    abstract fun canEditContact(): Boolean

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DirectoryDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()

        // Setup Appbar listeners
        binding.appbar?.addOnOffsetChangedListener(scrollInfoToTopListener)

        // Setup local toolbar
        binding.abToolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun setupViewPager() {
        // Attaches the adapter only when the pager has none, so an adapter already in place is
        // kept.
        if (binding.individualViewPager.adapter == null) {
            binding.individualViewPager.adapter = pagerAdapter
        }
        binding.individualViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tab = pagerAdapter.getTab(position)
                tabSelected(tab)
                // Records the selected page in the current back-stack entry's saved state under
                // PAGER_POSITION.
                findNavController().currentBackStackEntry?.savedStateHandle?.set(PAGER_POSITION, position)
            }
        })
        // Labels each tab with the title string resource of the tab the adapter gives for that
        // position.
        TabLayoutMediator(binding.tabs, binding.individualViewPager) { tab, position ->
            tab.setText(pagerAdapter.getTab(position).title)
        }.attach()
    }

    private val scrollInfoToTopListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        // Update the photo and information layout margins
        val scrollRangeFraction = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
        // Maps scroll progress to how expanded the header is. For example, with begin 0.2 and end
        // 0.6, a fraction of 0.1 gives 1 (fully expanded), 0.4 gives (0.4-0.2)/0.4 = 0.5, and
        // anything above 0.6 gives 0.
        val inverseContractionPercent = if (scrollRangeFraction <= endPinningMovement) {
            var pinningMovement = max(0f, scrollRangeFraction - beginPinningMovement)
            pinningMovement /= pinningMovementRange
            if (pinningMovement == 0f) 1f else abs(1f - pinningMovement)
        } else 0f
        // The photo never shrinks below half of its full size
        val desiredImageSize = (max(inverseContractionPercent, 0.5f) * fullThumbnailSize).toInt()

        // Opacity climbs from 0 to 1 as the header goes from fully to half expanded, then stays at
        // 1. In the example above, 0.4 already gives 1, so the margins reach the toolbar values.
        val opacity = ((1 - inverseContractionPercent) * 2f).coerceAtMost(1f)
        val newStartMargin = startMarginRange * opacity + informationViewStartMargin
        val newEndMargin = endMarginRange * opacity + informationViewEndMargin

        binding.individualPhoto.layoutParams = binding.individualPhoto.layoutParams
            .also {
                it.height = desiredImageSize
                it.width = desiredImageSize
            }
        // The cast requires the information view's layout params to be margin params.
        binding.individualInformation.layoutParams = (binding.individualInformation.layoutParams as ViewGroup.MarginLayoutParams)
            .also {
                it.marginStart = newStartMargin.toInt()
                it.marginEnd = newEndMargin.toInt()
            }
    }

    fun updateFab(canShowFab: Boolean) {
        // The edit button shows only when the caller allows it and the subclass permits editing.
        if (!canShowFab || !canEditContact()) {
            binding.editFab.hide()
        } else {
            binding.editFab.show()
        }
    }

    companion object {
        const val PAGER_POSITION = "PAGER_POSITION"
    }
}

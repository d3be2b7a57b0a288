/*
 * Shows the temple screens as three swipeable pages with matching tabs: details for the user's
 * temple, a nearest-temples list and a list of all temples. onViewCreated picks the temple id,
 * builds the pager adapter, links the tab titles to the pager and logs a screen name whenever a
 * page is selected. The TemplesTab enum's declaration order sets the page positions for both the
 * adapter and the tab titles. When the fragment is opened from a navigation deep link, it logs
 * that event, and if sign-in is required it opens the temples web page and finishes the activity
 * stack.
 */
package org.valnoria.ldstools.ux.temple

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.TemplesFragmentBinding
import org.valnoria.ldstools.model.config.ToolsConfig
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.ux.temple.detail.EmbeddedTempleDetailsFragment
import org.valnoria.ldstools.ux.temple.list.AllTemplesListFragment
import org.valnoria.ldstools.ux.temple.nearest.NearestTemplesListFragment

/**
 * Hilt fills the four injected fields before the fragment's views are created, so onViewCreated
 * can use them.
 */
@AndroidEntryPoint(Fragment::class)
class TemplesFragment : Hilt_TemplesFragment() {

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var toolsConfig: ToolsConfig

    @Inject
    lateinit var analytics: Analytics

    /**
     * Only the deep-link branch reads src from these arguments.
     */
    private val args by navArgs<TemplesFragmentArgs>()

    /**
     * binding is set in onCreateView and first read in onViewCreated, so it is always set before
     * use there.
     */
    private lateinit var binding: TemplesFragmentBinding
    private lateinit var pagerAdapter: TempleSectionsPagerAdapter

    /**
     * Declaration order is the tab order: position 0 is MINE, 1 is NEAREST and 2 is ALL.
     * Reordering the constants moves a page and its title together.
     */
    enum class TemplesTab(@StringRes val title: Int) {
        MINE(R.string.temples_mine),
        NEAREST(R.string.temples_nearest),
        ALL(R.string.temples_all)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TemplesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first assigned temple is shown. With no temples assigned, the constant defined
        // below is used instead.
        val templeId = userPrefs.assignedTemples.firstOrNull() ?: SALT_LAKE_TEMPLE_UNIT_NUMBER

        // The adapter must be set before TabLayoutMediator.attach(), which throws if the
        // ViewPager2 has no adapter.
        pagerAdapter = TempleSectionsPagerAdapter(this, templeId)
        binding.viewPager.adapter = pagerAdapter

        // Fixed mode gives the three tabs equal widths across the bar, with no scrolling.
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                tab.setText(pagerAdapter.getTab(position).title)
            }).attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (pagerAdapter.getTab(position)) {
                    TemplesTab.MINE -> analytics.logScreen("My Temple")
                    TemplesTab.ALL -> analytics.logScreen("All Temples")
                    TemplesTab.NEAREST -> analytics.logScreen("Nearest Temples")
                }
            }
        })

        // Handle external deep links
        if (arguments?.containsKey("android-support-nav:controller:deepLinkIntent") == true) {
            // Navigation stores the incoming intent under this argument key, so this code runs
            // only when the screen was opened from a link.
            val mustSignIn = baseSecurityManager.mustSignIn()
            analytics.logEvent(
                "Deep Link Received",
                Analytics.DeepLinkReceived.getParams("Temples", args.src, mustSignIn)
            )
            // When sign-in is required, the web page replaces the in-app screen. finishAffinity()
            // closes this activity and those below it in the task that share its affinity.
            if (mustSignIn) {
                externalIntents.showUri(context, Uri.parse(toolsConfig.templesUrl))
                activity?.finishAffinity()
            }
        }
    }

    /**
     * Both the page count and the page types come from TemplesTab. Because the when below must
     * cover every constant, adding a constant requires a new branch.
     */
    private inner class TempleSectionsPagerAdapter(fragment: TemplesFragment, private val templeId: Long) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount() = TemplesTab.values().size

        override fun createFragment(position: Int): Fragment =
            when (getTab(position)) {
                // Only the MINE page receives templeId.
                TemplesTab.MINE -> EmbeddedTempleDetailsFragment.newInstance(templeId)
                TemplesTab.NEAREST -> NearestTemplesListFragment()
                TemplesTab.ALL -> AllTemplesListFragment()
            }

        /**
         * A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
         */
        fun getTab(position: Int): TemplesTab = TemplesTab.values()[position]
    }

    companion object {
        const val SALT_LAKE_TEMPLE_UNIT_NUMBER = 790834L
    }
}

/*
 * Shows the unit's missionary lists as swipeable tabs inside a drawer activity, with a floating
 * button for starting a new missionary referral. onCreate hands a SectionsPagerAdapter to the
 * pager and tab layout. The adapter picks its tab list from the current unit every time it is
 * asked, so a UnitChangedEvent only has to refresh the adapter and the tabs. A successful referral
 * result stores a person guid that onResume posts on the bus and then clears. A coaching overlay
 * on the button keeps coming back until the user acknowledges it.
 */
package org.valnoria.ldstools.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.support.design.widget.Snackbar
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_viewpager_with_drawer.*
import kotlinx.coroutines.experimental.delay
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.greenrobot.eventbus.Subscribe
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.types.MissionaryType
import org.valnoria.ldstools.domain.types.MissionaryType.ASSIGNED
import org.valnoria.ldstools.domain.types.MissionaryType.REFERRALS
import org.valnoria.ldstools.domain.types.MissionaryType.SERVING
import org.valnoria.ldstools.domain.types.MissionaryType.WARD
import org.valnoria.ldstools.event.NewReferralSubmitted
import org.valnoria.ldstools.event.UnitChangedEvent
import org.valnoria.ldstools.ui.menu.UnitViewMode
import org.valnoria.ldstools.util.TabLayoutUtil
import org.valnoria.ldstools.util.ViewPagerOnPageSelected
import org.valnoria.ldstools.ux.missionary.assigned.AssignedMissionariesFragment
import org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListFragment
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralContract
import org.valnoria.ldstools.ux.missionary.serving.ServingMissionariesFragment
import org.valnoria.ldstools.ux.missionary.ward.WardMissionariesFragment
import org.valnoria.mobile.util.LdsNetworkUtil

import timber.log.Timber

class MissionaryListActivity : LDSToolsDrawerActivity() {

    companion object {
        /**
         * Wait before showing the coaching overlay when the user returns to the first tab.
         */
        private const val COACHING_DELAY_MILLIS = 200L
        private const val SNACKBAR_DELAY_MILLIS = 500L
    }

    init {
        Injector.get().inject(this)
    }

    @Inject
    lateinit var tabLayoutUtil: TabLayoutUtil

    @Inject
    lateinit var networkUtil: LdsNetworkUtil

    private lateinit var pageAdapter: SectionsPagerAdapter
    /**
     * Set in onActivityResult and consumed in onResume. Android delivers the result before
     * resuming the activity, so the guid is ready when onResume runs.
     */
    private var newReferralPersonGuid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewpager_with_drawer)

        analytics.postScreen("Missionary List")

        internalIntents.onStartRootActivity(MissionaryListActivity::class.java, this)

        setSupportActionBar(ab_toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupUnitNavigation(R.string.nav_missionary, UnitViewMode.ALL)

        val fragmentManager = supportFragmentManager
        pageAdapter = SectionsPagerAdapter(fragmentManager)
        pager.adapter = pageAdapter

        // Give the TabLayout the ViewPager
        tabs.setupWithViewPager(pager)
        // The mode is chosen only here, from the tab count at creation: three tabs for a stake,
        // four for a ward.
        tabs.tabMode = if (tabLayoutUtil.isFixed(pageAdapter.count, resources)) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        setToolbarExpandStickyView(tabs)

        pager.addOnPageChangeListener(ViewPagerOnPageSelected {
            onPageSelected(it)
        })

        fab.setOnClickListener {
            addReferralClicked()
        }
        fab.show()

        // Skipped when the activity is restored from saved state, so the overlay does not reappear
        // after a rotation. It also stops once the user has acknowledged it.
        if (savedInstanceState == null && !prefs.isUserAwareOfMissionaryReferrals) {
            showMissionaryReferralCoaching()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with any other request code, or with result codes other than the two below, are
        // ignored.
        if (requestCode == 100) {
            when {
                (resultCode == Activity.RESULT_OK) -> {
                    // If data is null the guid becomes null, and onResume posts nothing.
                    newReferralPersonGuid = data?.run { NewMissionaryReferralContract.ActivityResultOptions.getPersonGuid(this) }
                }
                (resultCode == NewMissionaryReferralContract.ActivityResultOptions.DISCARDED) -> {
                    showDiscardedMessage()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Clearing the guid after posting means later resumes do not post the same referral again.
        newReferralPersonGuid?.run { bus.post(NewReferralSubmitted(this)) }
        this.newReferralPersonGuid = null

    }

    private fun showMissionaryReferralCoaching() {
        val target = TapTarget.forView(fab,
                getString(R.string.referral_coaching_title),
                getString(R.string.referral_coaching))
                .transparentTarget(true)
                .outerCircleColor(R.color.purple_status)

        // Both handlers record the acknowledgement. A tap on the target also continues into the
        // referral flow, while a tap on the outer circle only dismisses the overlay.
        TapTargetView.showFor(this, target,
                object : TapTargetView.Listener() {
                    override fun onTargetClick(view: TapTargetView) {
                        super.onTargetClick(view)

                        referralCoachingAcknowledged()

                        addReferralClicked()
                    }

                    override fun onOuterCircleClick(view: TapTargetView?) {
                        super.onOuterCircleClick(view)

                        referralCoachingAcknowledged()
                        view?.dismiss(false)
                    }
                })

    }

    /**
     * Once this flag is set, onCreate and onPageSelected no longer show the coaching overlay.
     */
    fun referralCoachingAcknowledged() {
        Timber.d("User acknowledged coaching")
        prefs.isUserAwareOfMissionaryReferrals = true
    }

    override fun getDrawerIconType(): DrawerIconType {
        return DrawerIconType.HAMBURGER
    }

    private fun onPageSelected(position: Int) {
        when {
            // Position 0 is REFERRALS in both the ward and stake lists, so the button is visible
            // only on the referrals tab.
            position != 0 -> fab.hide()
            else -> {
                fab.show()

                if (prefs.isUserAwareOfMissionaryReferrals) return

                // Every return to the first tab schedules the overlay again until the user
                // acknowledges it.
                addJob(launch(cc.ui) {
                    delay(COACHING_DELAY_MILLIS)

                    showMissionaryReferralCoaching()
                })
            }
        }
    }

    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * The order of these lists decides the tab positions. The stake list has no WARD tab.
         */
        private val wardList: List<MissionaryType> by lazy { listOf(REFERRALS, ASSIGNED, WARD, SERVING) }
        private val stakeList: List<MissionaryType> by lazy { listOf(REFERRALS, ASSIGNED, SERVING) }

        override fun getItem(position: Int): Fragment {
            val missionaryType = getMissionaryType(position)
            // The when is exhaustive over MissionaryType, so adding a type means adding a branch
            // here.
            return when (missionaryType) {
                REFERRALS -> MissionaryReferralListFragment.newInstance()
                ASSIGNED -> AssignedMissionariesFragment.newInstance()
                SERVING -> ServingMissionariesFragment.newInstance()
                WARD -> WardMissionariesFragment.newInstance()
            }
        }

        /**
         * The count follows the current unit at each call, which is what lets notifyDataSetChanged
         * switch between three and four tabs.
         */
        override fun getCount(): Int = getTabs().size

        override fun getPageTitle(position: Int): CharSequence {
            val missionaryType = getMissionaryType(position)
            return getString(missionaryType.title)
        }

        /**
         * For example, position 2 resolves to WARD for a ward but to SERVING for a stake.
         */
        fun getMissionaryType(position: Int) = getTabs()[position]

        private fun getTabs() = if (isStake()) stakeList else wardList

        /**
         * Returning POSITION_NONE makes the pager discard every existing fragment. Without it, a
         * unit change could leave a ward fragment on a position that now means a different type.
         */
        override fun getItemPosition(`object`: Any): Int {
            // Force recreation of fragments on notifyDataSetChanged()
            return PagerAdapter.POSITION_NONE
        }
    }

    fun addReferralClicked() {
        addJob(launch(cc.ui) {
            // The connectivity check runs on the common pool, and the result is used back on the
            // UI context.
            val connected: Boolean = run(coroutineContext + cc.commonPool) {
                networkUtil.isConnected()
            }
            if (connected) {
                internalIntents.showNewMissionaryReferralForResult(this@MissionaryListActivity)
            } else {
                Snackbar.make(fab,
                        R.string.referral_data_connection_snackbar,
                        Snackbar.LENGTH_LONG)
                        .setAction(R.string.menu_settings) {
                            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                            // Request code 0 does not match the code onActivityResult reacts to,
                            // so returning from settings does nothing. The user must tap the
                            // button again.
                            startActivityForResult(intent, 0)
                        }
                        .setActionTextColor(ContextCompat.getColor(this@MissionaryListActivity, R.color.snackbar_action))
                        .show()
            }
        }
        )
    }

    private fun showDiscardedMessage() {
        addJob(launch(cc.ui) {
            // The snackbar is shown after a delay, once this activity has come back to the
            // foreground.
            delay(SNACKBAR_DELAY_MILLIS)

            Snackbar.make(fab,
                    R.string.referral_discard_success,
                    Snackbar.LENGTH_LONG)
                    .show()
        })
    }

    private fun isStake(): Boolean {
        // Reads the unit id from prefs at each call, so the tab list always reflects the latest
        // unit change.
        return unitManager.isStake(prefs.currentUnitId)
    }

    /**
     * Jumps back to the first tab and links the tab layout to the pager again, so the titles come
     * from the new tab list.
     */
    @Subscribe
    fun handle(@Suppress("UNUSED_PARAMETER") event: UnitChangedEvent) {
        pageAdapter.notifyDataSetChanged()
        pager.setCurrentItem(0, true)
        tabs.setupWithViewPager(pager)
    }

}

/*
 * Shows one temple's details in a RecyclerView with pull-to-refresh, plus a temple recommend
 * reminder card and an opt-in dialog. Dependencies are injected at construction, the adapter is
 * built in onViewCreated, and templeId is bound in onActivityCreated. That order matters because
 * onStart reads the adapter and loads data for templeId. Data loading, refresh checks and address
 * lookups run as coroutines started on cc.ui and registered through addJob. Their blocking work is
 * switched to cc.commonPool with run, and the result is applied back on the UI context. Click
 * callbacks from the adapter go to private handlers that post analytics events and open screens
 * through the intent helpers.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.util.Pair
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_temple_details.*
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.joda.time.DateTime
import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.api.maps.LDSMapItem
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryView
import org.valnoria.ldstools.domain.templedetails.TempleDetails
import org.valnoria.ldstools.glide.GlideApp
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.adapter.TempleDetailsAdapter
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.TempleRecommendUtil
import org.valnoria.ldstools.util.TemplesUtil

import pocketknife.BindArgument
import pocketknife.PocketKnife

class TempleDetailsFragment : LDSToolsFragment() {
    @Inject
    lateinit var addressUtil: AddressUtil
    @Inject
    lateinit var externalIntents: ExternalIntents
    @Inject
    lateinit var internalIntents: InternalIntents
    @Inject
    lateinit var prefs: Prefs
    @Inject
    lateinit var templeRecommendUtil: TempleRecommendUtil
    @Inject
    lateinit var templesUtil: TemplesUtil

    /**
     * Stays 0 until PocketKnife.bindArguments in onActivityCreated copies ARG_TEMPLE_ID into it,
     * so any read before that sees 0.
     */
    @BindArgument
    var templeId: Long = 0

    /**
     * Created in setupRecyclerView from onViewCreated. onStart and every click handler use it, so
     * they must not run before the view exists.
     */
    private lateinit var adapter: TempleDetailsAdapter

    init {
        // Runs in the constructor, before any lifecycle callback, so the injected fields are ready
        // by onViewCreated.
        Injector.get().inject(this)
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_temple_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding here sets templeId before onStart calls loadData. A fragment built without
        // arguments (not through newInstance) fails here with IllegalStateException.
        PocketKnife.bindArguments(this)
    }

    override fun onStart() {
        super.onStart()
        // Re-read on every start so the reminder card matches the current reminder state.
        adapter.includeTempleRecommendReminder = templeRecommendUtil.showTempleRecommendReminderNotification()
        swipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color)
        // A swipe forces a check with true. The listener is cleared in onStop.
        swipeRefreshLayout.setOnRefreshListener { refreshData(true) }
        // loadData shows stored data at once. refreshData(false) then checks for updates and calls
        // loadData again only if something changed.
        loadData()
        refreshData(false)
        setupTempleRecommendAwarenessDialog()
    }

    override fun onStop() {
        super.onStop()
        swipeRefreshLayout.setOnRefreshListener(null)
    }

    private fun setupRecyclerView() {
        adapter = TempleDetailsAdapter(GlideApp.with(this), true).apply {
            onGotItClicked = { onGotItClicked() }
            onRemindMeLaterClicked = { onRemindMeLaterClicked() }
            onContactBishopricClicked = { onContactBishopricClicked() }
            onTempleOrdinanceScheduleClickListener = { onOrdinanceScheduleClick(it) }
            onTempleScheduleUrlClickListener = { onTempleScheduleUrlClick(it) }
            onPartialClosureClickHandler = { onLimitedHoursClick(it) }
            onAddressClickListener = { v, it -> onTempleAddressClick(v, it) }
            onAddressLongClickListener = { v, it -> onTempleAddressLongClick(v, it) }
            // The navigation callback's view argument is dropped because onTempleNavigationClick
            // needs only the temple.
            onNavigationClickListener = { _, it -> onTempleNavigationClick(it) }
        }
        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(activity)
    }

    private fun onOrdinanceScheduleClick(templeId: Long?) {
        analytics.postEvent("Temple Schedule Clicked")
        // A null id still posts the analytics event but opens nothing.
        templeId?.let {
            internalIntents.showTempleSchedule(context, it)
        }
    }

    private fun onTempleScheduleUrlClick(url: String?) {
        analytics.postEvent("Temple Schedule Url Clicked")
        url?.let {
            externalIntents.showWebsite(context, it)
        }
    }

    private fun onTempleAddressClick(v: View, it: TempleDetails) {
        // The analytics post and addLatLong run off the UI thread. showAddress runs back on cc.ui
        // only after they return, so LDSMapItem is built from the TempleDetails after addLatLong
        // has handled it.
        addJob(launch(cc.ui) {
            run(coroutineContext + cc.commonPool) {
                analytics.postEvent("Temple Address Clicked")

                templesUtil.addLatLong(it)

            }

            addressUtil.showAddress(context, LDSMapItem(it))
        })
    }

    private fun onTempleAddressLongClick(v: View, it: TempleDetails): Boolean {
        // Same order as the plain click: addLatLong finishes on the common pool before the popup
        // menu is shown, anchored to the pressed view.
        addJob(launch(cc.ui) {
            run(coroutineContext + cc.commonPool) {
                analytics.postEvent("Temple Address Long Clicked")

                templesUtil.addLatLong(it)

            }

            addressUtil.showPopupMenu(v, LDSMapItem(it))
        })

        // Returns true at once, before the coroutine finishes, to report the long click as
        // handled.
        return true
    }

    private fun onTempleNavigationClick(it: TempleDetails) {
        // addLatLong finishes on the common pool before navigation starts on the UI thread.
        addJob(launch(cc.ui) {
            run(coroutineContext + cc.commonPool) {
                analytics.postEvent("Temple Address Navigation Clicked")

                templesUtil.addLatLong(it)

            }

            addressUtil.navigateAddress(context, LDSMapItem(it))
        })
    }

    private fun onLimitedHoursClick(v: TempleClosureSummaryView) {
        // With a null startDate nothing happens, not even the analytics event.
        v.startDate?.let {
            internalIntents.showTempleSchedule(context, v.templeId, v.startDate ?: DateTime.now())
            analytics.postEvent("Temple Limited Hours Clicked")
        }
    }

    private fun refreshData(forceCheck: Boolean) {
        addJob(launch(cc.ui) {
            // forceCheck is true for a swipe and false for the check made on start.
            val refreshResult = run(coroutineContext + cc.commonPool) {
                templesUtil.getRefreshResult(coroutineContext, forceCheck)
            }

            // The spinner is stopped whether or not the data changed.
            if (refreshResult.isDataUpdated) loadData()

            swipeRefreshLayout.isRefreshing = false
        })
    }

    internal fun loadData() {
        addJob(launch(cc.ui) {
            // Fetches all data for the bound templeId off the main thread, then hands it to the
            // adapter on cc.ui.
            val templeData = run(coroutineContext + cc.commonPool) {
                templesUtil.getAllTempleData(coroutineContext, templeId)
            }

            adapter.setTempleData(templeData)
        })
    }

    private fun setupTempleRecommendAwarenessDialog() {
        // The dialog builder needs a context, which is null while the fragment is detached.
        if (context == null) return

        // The dialog appears only when the user is not yet marked aware, the reminder setting
        // should be shown, and the reminder is off. Both buttons lead to userOptedIn.
        if (!templeRecommendUtil.isUserAwareOfTempleRecommendReminder) {
            if (templeRecommendUtil.showTempleRecommendReminderSetting()) {
                if (!templeRecommendUtil.isTempleRecommendReminderEnabled) {
                    MaterialDialog
                            .Builder(context!!)
                            .title(R.string.temple_recommend_set_a_reminder_title)
                            .content(R.string.temple_recommend_set_a_reminder_text)
                            .positiveText(R.string.temple_recommend_yes_reminder)
                            .onPositive { _, _ -> userOptedIn(true) }
                            .negativeText(R.string.temple_recommend_no_reminder)
                            .onNegative { _, _ -> userOptedIn(false) }
                            .show()
                }
            }
        }
    }

    private fun userOptedIn(opt: Boolean) {
        // Pair here is the support-library Pair, typed <String, Any> so the Boolean choice fits
        // the event's value.
        analytics.postEvent("Temple Recommend Reminder Opt In", Pair<String, Any>("User Opted In", opt))

        templeRecommendUtil.setUserAwareOfTempleRecommendReminder()
        templeRecommendUtil.enableTempleRecommendExpirationReminder(opt)

        // Adds the card only if a notification should now show, for example after opting in.
        if (templeRecommendUtil.showTempleRecommendReminderNotification()) adapter.addTempleRecommendNotification()

        val messageRes = if (opt) R.string.temple_recommend_reminder_set else R.string.temple_recommend_reminders_turned_off
        // The colour is resolved only while attached. Otherwise the snackbar keeps its default
        // action colour.
        val snackbarActionTextColor = if (context != null) ContextCompat.getColor(context!!, R.color.snackbar_action) else null
        val snackbar = Snackbar
                .make(recycler_view, messageRes, Snackbar.LENGTH_LONG)
                .setAction(R.string.change) { internalIntents.showSettings(activity) }
        // The "change" action opens settings so the user can reverse the choice just made.
        snackbarActionTextColor?.let { snackbar.setActionTextColor(it) }
        snackbar.show()
    }

    private fun onContactBishopricClicked() {
        analytics.postEvent("Temple Recommend Dismiss Reminder Clicked", Pair<String, Any>("Selected Option", "Contact Bishopric"))

        // Removes the card, snoozes the reminder with no end date, then opens the organization
        // list for the current unit filtered to the bishopric type id.
        adapter.removeTempleRecommendReminder()
        templeRecommendUtil.snoozeIndefinitely()

        internalIntents.showOrganizationList(activity, prefs.currentUserUnitId, OrganizationTypeEnum.BISHOPRIC.orgTypeId, 0)
    }

    private fun onRemindMeLaterClicked() {
        analytics.postEvent("Temple Recommend Dismiss Reminder Clicked", Pair<String, Any>("Selected Option", "Remind Me Later"))

        adapter.removeTempleRecommendReminder()
        // Uses snooze rather than snoozeIndefinitely, unlike the other two dismiss options, and
        // says so in a snackbar.
        templeRecommendUtil.snooze()

        val snackbarActionTextColor = if (context != null) ContextCompat.getColor(context!!, R.color.snackbar_action) else null
        val snackbar = Snackbar
                .make(recycler_view, R.string.temple_recommend_reminding_again_later, Snackbar.LENGTH_LONG)
                .setAction(R.string.change) { internalIntents.showSettings(activity) }
        snackbarActionTextColor?.let { snackbar.setActionTextColor(it) }
        snackbar.show()
    }

    private fun onGotItClicked() {
        analytics.postEvent("Temple Recommend Dismiss Reminder Clicked", Pair<String, Any>("Selected Option", "Got It"))

        // Same as contact bishopric: the card is removed and the reminder snoozed indefinitely,
        // but no screen is opened.
        adapter.removeTempleRecommendReminder()
        templeRecommendUtil.snoozeIndefinitely()
    }

    companion object {
        /**
         * Must equal the key that the bundle adapter reads, or binding throws because the key is
         * missing.
         */
        val ARG_TEMPLE_ID = "ARG_TEMPLE_ID"

        @JvmStatic
        fun newInstance(templeId: Long): TempleDetailsFragment {
            return TempleDetailsFragment()
                    .apply {
                        // Supplying the id here is what lets PocketKnife.bindArguments find its
                        // required value.
                        arguments = Bundle().apply { putLong(ARG_TEMPLE_ID, templeId) }
                    }
        }
    }

}

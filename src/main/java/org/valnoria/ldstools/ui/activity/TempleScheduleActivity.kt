/*
 * Shows a temple's ordinance schedule as one swipeable page per day, from today to the last date
 * the schedule manager reports, with filters for ordinance type and, for endowments only,
 * language. onCreate first binds the temple id and date from the intent and then lets saved state
 * override them. After that it builds the pager, jumps to the selected day and starts a background
 * refresh. Every change of date, type or language ends in updateFilters, which redraws the header
 * and, when asked, makes the pager adapter refresh each live fragment through getItemPosition.
 * Lookups run on the pool context and resume on the UI context, and each job is handed to addJob.
 */
package org.valnoria.ldstools.ui.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.util.Pair
import android.support.v4.view.ViewPager
import android.view.MenuItem
import android.view.View

import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_temple_schedule.*
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.joda.time.DateTime
import org.joda.time.Days
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Parameter
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType.ALL
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType.BAPTISM
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType.ENDOWMENT
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType.INITIATORY
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType.SEALING
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceScheduleManager
import org.valnoria.ldstools.sync.AllTempleDetailsSync
import org.valnoria.ldstools.sync.AllTempleSchedulesSync
import org.valnoria.ldstools.ui.adapter.DialogMenuItem
import org.valnoria.ldstools.ui.adapter.DialogMenuItemAdapter
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.TemplesUtil
import org.valnoria.ldstools.util.ViewPagerOnPageSelected
import org.valnoria.ldstools.util.ViewPagerScrollStateChanged
import org.valnoria.mobile.ui.ext.setVisible

import pocketknife.BindExtra
import pocketknife.PocketKnife
import pocketknife.SaveState

class TempleScheduleActivity : LDSToolsDrawerActivity() {

    @BindExtra var templeId: Long = 0
    @BindExtra @SaveState var selectedDateInMillis: Long = 0
    @SaveState var templeOrdinanceScheduleType: TempleOrdinanceScheduleType = TempleOrdinanceScheduleType.ALL
    @SaveState var templeLanguage: LDSLanguage? = null
    @SaveState lateinit var lastAvailableOrdinanceDate: DateTime

    @Inject lateinit var templesUtil: TemplesUtil
    @Inject lateinit var templeOrdinanceScheduleManager: TempleOrdinanceScheduleManager
    @Inject lateinit var templeDetailsManager: TempleDetailsManager
    @Inject lateinit var dateUtil: DateUtil
    @Inject lateinit var allTempleSchedulesSync: AllTempleSchedulesSync
    @Inject lateinit var allTempleDetailsSync: AllTempleDetailsSync

    private var pageAdapter: SectionsPagerAdapter? = null
    private var pagerPreviousState: Int = 0

    /**
     * Injection runs in the constructor, so the injected managers and utilities are set before
     * onCreate uses them.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temple_schedule)
        PocketKnife.bindExtras(this)
        // Restoring after binding extras lets a saved selected date replace the one from the
        // intent on recreation.
        PocketKnife.restoreInstanceState(this, savedInstanceState)

        analytics.postScreen("Temple Schedule")

        setSupportActionBar(getToolbar())
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.temple_ordinance_schedule)
        }

        loadName()

        // setupPage assigns lastAvailableOrdinanceDate again, replacing any restored value, and it
        // must run before onDateSelected and updateFilters read that field.
        setupPage()

        onDateSelected(DateTime(selectedDateInMillis))

        // If the refresh reports updated data, the filters are redrawn and the visible fragments
        // are refreshed.
        refreshData(forceCheck = false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        PocketKnife.saveInstanceState(this, outState)
    }

    override val drawerIconType: DrawerIconType
        get() = DrawerIconType.BACK_ARROW

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupPage() {
        lastAvailableOrdinanceDate = retrieveLastAvailableOrdinanceDate()

        val today = DateTime.now().withTimeAtStartOfDay()
        val endDate = lastAvailableOrdinanceDate.withTimeAtStartOfDay()
        // Both ends are truncated to midnight, so the count is whole calendar days. For example,
        // if the last available day is nine days after today, daysBetween gives 9 and there are 10
        // pages: index 0 for today and index 9 for the last day.
        val days = Days.daysBetween(today, endDate)
        val pages = days.days + 1

        pageAdapter = SectionsPagerAdapter(supportFragmentManager, pages)

        viewPager.adapter = pageAdapter
        viewPager.addOnPageChangeListener(ViewPagerScrollStateChanged(::onPageScrollStateChanged))
        viewPager.addOnPageChangeListener(ViewPagerOnPageSelected(::onPageSelected))

        ordinanceSelectorView.setOnClickListener(OrdinanceTypeClickListener())
        endowmentTypeSelectorView.setOnClickListener(LanguageClickListener())
    }

    private fun onPageSelected(position: Int) {
        // Page 0 stores the current time instead of midnight, following the same rule as
        // onDateSelected; every other page stores midnight plus position days.
        selectedDateInMillis = if (position != 0)
            DateTime.now().withTimeAtStartOfDay().plusDays(position).millis
        else
            DateTime.now().millis
        updateFilters(true)
    }

    private fun onPageScrollStateChanged(state: Int) {
        // A finger swipe moves DRAGGING to SETTLING when it is released. A pager move started from
        // code enters SETTLING without a prior drag, so it is not counted as a swipe.
        if (pagerPreviousState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
            analytics.postEvent("Temple Schedule Swiped")
        }
        pagerPreviousState = state
    }

    internal fun updateFilters(notifyPagerAdapter: Boolean) {
        // Update the filter texts
        val selectedDate = DateTime(selectedDateInMillis)
        // The start and end passed are the same day; the fourth argument is true only when that
        // day falls outside the current year.
        val dateStr = dateUtil.formatDayEventDateRange(selectedDate, selectedDate, true, !dateUtil.isCurrentYear(selectedDate), true)
        dateTextView.text = dateStr
        ordinanceTextView.setText(templeOrdinanceScheduleType.label)

        // If we have a selected language, we will display it in the drop down.  If not, it will default to "All Languages"
        endowmentTypeTextView.setText(templeLanguage?.languageCodeStringRes ?: R.string.temple_endowment_all_languages)
        // The language selector is shown only for endowments. The language likewise applies only
        // to endowments (see templeLanguageToDisplay).
        endowmentTypeSelectorView.setVisible(templeOrdinanceScheduleType == ENDOWMENT)

        // Set the navigation arrows based on the date itself
        val isCurrentDate = dateUtil.isToday(selectedDate)
        // Each arrow is swapped for its disabled image at its end of the range: back on today,
        // forward on the last available day. INVISIBLE is passed as the hidden state so the header
        // layout keeps its space.
        val isLastDate = dateUtil.isSameDay(selectedDate, lastAvailableOrdinanceDate)
        previousNavigationDisabledImageView.setVisible(isCurrentDate, View.INVISIBLE)
        previousNavigationImageView.setVisible(!isCurrentDate, View.INVISIBLE)
        nextNavigationImageView.setVisible(!isLastDate, View.INVISIBLE)
        nextNavigationDisabledImageView.setVisible(isLastDate, View.INVISIBLE)

        if (notifyPagerAdapter) {
            // notifyDataSetChanged makes the adapter call getItemPosition on each live fragment,
            // which is where those fragments pick up the new type and language.
            viewPager.adapter?.notifyDataSetChanged()
        }
    }

    private fun loadName() {
        // The name lookup runs on the pool context, and the subtitle is set back on the UI
        // context; if no details are found for the temple, the subtitle is left unchanged.
        val getNameJob = launch(cc.ui) {
            val templeDetails = run(coroutineContext + cc.commonPool) {
                templeDetailsManager.findByTempleId(templeId)
            }

            templeDetails?.let {
                setActionBarSubtitle(it.name)
            }
        }
        addJob(getNameJob)
    }

    private fun refreshData(forceCheck: Boolean) {
        val job = launch(cc.ui) {
            val templeDataRefreshResult = run(coroutineContext + cc.commonPool) {
                // The coroutine's own context is passed into getRefreshResult along with the
                // forceCheck flag.
                templesUtil.getRefreshResult(coroutineContext, forceCheck)
            }

            if (templeDataRefreshResult.isDataUpdated) {
                updateFilters(true)
            }
        }
        addJob(job)
    }

    /**
     * The page count is fixed when the adapter is built. Type and language are read each time a
     * fragment is created, so fragments built later start with the current filters.
     */
    private inner class SectionsPagerAdapter(fragmentManager: FragmentManager, private val count: Int) : FragmentStatePagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment =
                TempleScheduleFragment.newInstance(templeId, // ID
                    if (position != 0)
                        DateTime.now().withTimeAtStartOfDay().plusDays(position)// Date
                    else
                        DateTime.now(),
                        templeOrdinanceScheduleType,
                        templeLanguageToDisplay
                )

        override fun getCount(): Int = count

        /**
         * Refreshes the fragment in place and returns the parent's result, so the fragment is kept
         * rather than rebuilt.
         */
        override fun getItemPosition(obj: Any): Int {
            (obj as? TempleScheduleFragment)?.refresh(templeOrdinanceScheduleType, templeLanguageToDisplay)
            return super.getItemPosition(obj)
        }
    }

    @OnClick
    fun onDateSelectorClick() {
        val currentDate = DateTime(selectedDateInMillis)
        val year = currentDate.year
        // Joda months run from 1 to 12, while the picker's run from 0 to 11. June is 6 in Joda and
        // 5 in the picker, and the listener adds the 1 back.
        val month = currentDate.monthOfYear - 1 // Month is 0 based in DatePickerDialog
        val day = currentDate.dayOfMonth

        val dialog = DatePickerDialog(this, { _, yearValue, monthOfYear, dayOfMonth ->
            onDateSelected(yearValue, monthOfYear + 1, dayOfMonth)
        }, year, month, day)
        // Cannot select a date that is in the past
        dialog.datePicker.minDate = DateTime.now().minusSeconds(1).millis
        // The upper bound is fetched from the manager again rather than read from the cached
        // field.
        dialog.datePicker.maxDate = retrieveLastAvailableOrdinanceDate().millis

        dialog.setTitle(null)
        dialog.show()
    }

    @OnClick
    fun onLeftNavigationClick() {
        // Stepping keeps the stored time of day. From today at 14:30, the forward arrow stores
        // tomorrow at 14:30, and the page index still depends only on the day.
        val date = DateTime(selectedDateInMillis).minusDays(1)
        onDateSelected(date)

        analytics.postEvent("Temple Schedule Stepper Clicked", Pair<String, Any>("Direction", "Backward"))
    }

    @OnClick
    fun onRightNavigationClick() {
        val date = DateTime(selectedDateInMillis).plusDays(1)
        onDateSelected(date)

        analytics.postEvent("Temple Schedule Stepper Clicked", Pair<String, Any>("Direction", "Forward"))
    }

    private fun retrieveLastAvailableOrdinanceDate(): DateTime {
        return templeOrdinanceScheduleManager.getLastAvailableOrdinanceDate(templeId)
    }

    private fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        // Builds midnight in the default zone; if that is today's midnight, onDateSelected stores
        // the current time instead.
        val asDate = DateTime(year, month, dayOfMonth, 0, 0)
        onDateSelected(asDate)

        // Today gives 0, and tomorrow gives 1.
        val daysInFuture = Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), asDate).days
        analytics.postEvent("Temple Schedule Calendar Selected", Pair<String, Any>("Days in Future", daysInFuture))
    }

    private fun onDateSelected(date: DateTime) {
        // Today is stored with the current time instead of midnight
        selectedDateInMillis = if (date.isEqual(DateTime.now().withTimeAtStartOfDay()))
            DateTime.now().millis
        else
            date.millis

        // If moving the pager changes the page, onPageSelected runs and sets selectedDateInMillis
        // again from the page position.
        updateFilters(true)
        moveViewPagerToSelectedDate(date)
    }

    fun moveViewPagerToSelectedDate(dateTime: DateTime) {
        val today = DateTime.now().withTimeAtStartOfDay()
        val endDate = dateTime.withTimeAtStartOfDay()
        // Counts whole days from today's midnight; a date three days ahead, at any hour, gives
        // page index 3.
        val pageIndex = Days.daysBetween(today, endDate).days
        viewPager.currentItem = pageIndex
    }

    private val templeLanguageToDisplay: LDSLanguage?
        get() = when (templeOrdinanceScheduleType) {
            // Only ENDOWMENT uses the chosen language, but templeLanguage itself is kept for when
            // the user switches back to endowments.
            ENDOWMENT -> templeLanguage
            else -> null
        }

    private inner class OrdinanceTypeClickListener : View.OnClickListener {

        private var dialog: MaterialDialog? = null

        override fun onClick(view: View) {
            val adapter = DialogMenuItemAdapter(this@TempleScheduleActivity).apply {
                setOnItemClickListener { item -> onItemClick(item) }
                // Item ids are enum ordinals, which lets onItemClick map a clicked id straight
                // back with values(). The current type's ordinal marks the checked row.
                setMenuItems(listOf(buildMenuItem(ALL),
                                buildMenuItem(ENDOWMENT),
                                buildMenuItem(BAPTISM),
                                buildMenuItem(INITIATORY),
                                buildMenuItem(SEALING)),
                                templeOrdinanceScheduleType.ordinal.toLong())
            }

            dialog = MaterialDialog.Builder(this@TempleScheduleActivity)
                    .title(R.string.ordinance_title)
                    .adapter(adapter, null)
                    .show()
        }

        private fun buildMenuItem(type: TempleOrdinanceScheduleType): DialogMenuItem {
            return DialogMenuItem(type.ordinal.toLong(), getString(type.label))
        }

        internal fun onItemClick(item: DialogMenuItem): Boolean {
            // The id is an ordinal assigned by buildMenuItem, so it always indexes a valid type.
            val newType = TempleOrdinanceScheduleType.values()[item.id.toInt()]

            // Picking the type already selected skips the redraw, but the dialog is still
            // dismissed and the choice is still reported.
            if (templeOrdinanceScheduleType != newType) {
                templeOrdinanceScheduleType = newType
                updateFilters(true)
            }

            dialog?.dismiss()
            reportAnalytics(newType)
            return true
        }

        private fun reportAnalytics(type: TempleOrdinanceScheduleType) {
            analytics.postEvent("Temple Ordinance Schedule Type Selected",
                    Pair<String, Any>("Temple Ordinance Schedule Type", Parameter.getOrdinanceScheduleTypeValue(type)))
        }
    }

    private inner class LanguageClickListener : View.OnClickListener {
        internal var dialog: MaterialDialog? = null

        override fun onClick(view: View) {

            val showLanguagesJob = launch(cc.ui) {
                val menuItemList: List<DialogMenuItem> = run(coroutineContext + cc.commonPool) {
                    // Languages are sorted by their displayed name. They are then appended to a
                    // list that already holds the all-languages entry, so that entry is always
                    // first.
                    templeOrdinanceScheduleManager.findAllLanguagesByTempleId(templeId)
                            .sortedBy { getString(it.languageCodeStringRes) }
                            .mapTo(mutableListOf(DialogMenuItem(ALL_LANGUAGES, getString(R.string.temple_endowment_all_languages)))) {
                                DialogMenuItem(it.ordinal.toLong(), getString(it.languageCodeStringRes))
                            }
                }

                // With no language chosen, the all-languages row is the checked one.
                val checkedItem: Long = templeLanguage?.let { it.ordinal.toLong() } ?: ALL_LANGUAGES

                val adapter = DialogMenuItemAdapter(this@TempleScheduleActivity).apply {
                    setOnItemClickListener { item -> onItemClick(item) }
                    setMenuItems(menuItemList, checkedItem)
                }

                dialog = MaterialDialog.Builder(this@TempleScheduleActivity)
                        .title(R.string.language)
                        .adapter(adapter, null)
                        .show()
            }
            addJob(showLanguagesJob)
        }

        internal fun onItemClick(item: DialogMenuItem): Boolean {
            // A negative id marks the all-languages row, which clears the filter; any other id is
            // an LDSLanguage ordinal.
            val selectedLanguage = if (item.id < 0) null else LDSLanguage.values()[item.id.toInt()]

            if (templeLanguage != selectedLanguage) {
                templeLanguage = selectedLanguage
                updateFilters(true)
            }

            dialog?.dismiss()

            reportAnalytics(selectedLanguage)

            return true
        }

        private fun reportAnalytics(selectedLanguage: LDSLanguage?) {
            analytics.postEvent("Temple Ordinance Language Selected",
                    Pair<String, Any>("Temple Ordinance Language", selectedLanguage?.name ?: "All Languages"))
        }
    }

    companion object {
        /**
         * Negative, so it can never equal an enum ordinal.
         */
        private val ALL_LANGUAGES: Long = -1L
        /**
         * These values match the keys the intent adapter reads, so callers must put both extras
         * under these names.
         */
        const val EXTRA_TEMPLE_ID = "EXTRA_TEMPLE_ID"
        const val EXTRA_SELECTED_DATE_IN_MILLIS = "EXTRA_SELECTED_DATE_IN_MILLIS"
    }
}

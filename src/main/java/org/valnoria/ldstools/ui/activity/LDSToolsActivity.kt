/*
 * Abstract base activity that ties injected services to the Android lifecycle. It registers with
 * the event bus between onStart and onStop, and on resume it runs a chain of database, security,
 * sync and update checks. Subclasses must call setContentView with a layout id, which binds views
 * and installs the toolbar, before any unit navigation is set up. setupUnitNavigation loads units
 * for a UnitViewMode and shows them in an expandable toolbar; tapping one goes through selectUnit,
 * which stores the choice, posts UnitChangedEvent, updates the subtitle and starts thumbnail
 * downloads. Runtime permission results are routed to listeners keyed by request code, and tracked
 * coroutine jobs are cancelled in onDestroy.
 */
package org.valnoria.ldstools.ui.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import butterknife.ButterKnife
import butterknife.Unbinder

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.experimental.Job

import org.valnoria.ldstools.App
import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.event.DoNothingEvent
import org.valnoria.ldstools.event.UnitChangedEvent
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.sync.SyncUtil
import org.valnoria.ldstools.task.IndividualThumbnailsDownloadTask
import org.valnoria.ldstools.ui.adapter.UnitListAdapter
import org.valnoria.ldstools.ui.menu.UnitViewMode
import org.valnoria.ldstools.util.AdditionalSecurityUtil
import org.valnoria.ldstools.util.PlayServicesUtil
import org.valnoria.ldstools.util.TipsUtil
import org.valnoria.ldstools.util.UpdateUtil
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.ui.activity.LiveDataObserverActivity
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpand
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout
import org.valnoria.mobile.util.AsyncUtil

import pocketbus.Bus

import timber.log.Timber

abstract class LDSToolsActivity : LiveDataObserverActivity() {
    /**
     * Callback used by requestPermission; granted is true only for a single granted result, or
     * immediately when the permission is already held.
     */
    interface OnPermissionResultListener {
        fun onPermissionResult(requestCode: Int, granted: Boolean)
    }

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var cc: CoroutineContextProvider

    @Inject
    lateinit var unitManager: LdsUnitManager

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    @Inject
    lateinit var individualThumbnailsDownloadTaskProvider: Provider<IndividualThumbnailsDownloadTask>

    @Inject
    lateinit var asyncUtil: AsyncUtil<Void>

    @Inject
    lateinit var playServicesUtil: PlayServicesUtil

    @Inject
    lateinit var databaseManagerForBase: DatabaseManager

    @Inject
    lateinit var tipsUtil: TipsUtil

    @Inject
    lateinit var internalIntentsForBase: InternalIntents

    @Inject
    lateinit var updateUtilForBase: UpdateUtil

    @Inject
    lateinit var syncUtilForBase: SyncUtil

    @Inject
    lateinit var additionalSecurityUtilForBase: AdditionalSecurityUtil

    @Inject
    lateinit var analytics: Analytics

    /**
     * Set by setupInjections and released in onDestroy; stays null if setContentView with a layout
     * id was never called.
     */
    private var unbinder: Unbinder? = null
    /**
     * Created on first use in showUnitsInList; a row click passes that unit's id to selectUnit.
     */
    private val unitListAdapter by lazy {
        UnitListAdapter().apply {
            onClick = {
                selectUnit(it.id)
            }
        }
    }

    /**
     * These lazy lookups must not run before the layout is set; the non-null views fail if their
     * id is missing, while toolbarExpand is nullable and every use goes through a safe call.
     */
    val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.ab_toolbar) }
    val toolbarExpand: ToolbarExpand? by lazy { findViewById<ToolbarExpand>(R.id.ab_toolbar_content) }
    private val topLayout: ToolbarExpandLayout by lazy { findViewById<View>(R.id.top_layout) as ToolbarExpandLayout }
    private val fadeView: View by lazy { findViewById<View>(R.id.fadeView) as View }
    private val listUnits: RecyclerView by lazy { findViewById<RecyclerView>(R.id.list_units) }
    private val dropArrow: ImageView by lazy { findViewById<ImageView>(R.id.drop_arrow) }

    /**
     * Units last loaded by setupUnitNavigation and shown in the unit list; null until then.
     */
    private var units: List<LdsUnit>? = null
    /**
     * One listener per request code: registering the same code again replaces the earlier
     * listener, and entries stay until unregisterPermissionListener removes them.
     */
    private var permissionListeners = mutableMapOf<Int, OnPermissionResultListener>()
    /**
     * Null until setupUnitNavigation runs; the two calendar modes make selectUnit and
     * showUnitsInList use the calendar unit pref instead of the general one.
     */
    private var mode: UnitViewMode? = null

    /**
     * Jobs passed to addJob are cancelled together in onDestroy.
     */
    private val compositeJob = CompositeJob()

    /**
     * True only when the launching intent carries EXTRA_ON_STARTUP set to true.
     */
    var isStartup: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            if (it.hasExtra(EXTRA_ON_STARTUP)) {
                isStartup = it.getBooleanExtra(EXTRA_ON_STARTUP, false)
                if (isStartup) {
                    playServicesUtil.checkGooglePlayServices(this)

                    if (tipsUtil.showTips()) {
                        internalIntentsForBase.showWhatsNew(this, "3.4.0.2")
                    }
                }
            }
        }
    }

    public override fun onStart() {
        super.onStart()
        bus.register(this)
    }

    public override fun onStop() {
        bus.unregister(this)
        super.onStop()
    }

    /**
     * Binding and toolbar setup happen only through this overload; a subclass using another
     * setContentView overload must call setupInjections itself.
     */
    override fun setContentView(@LayoutRes layoutResID: Int) {
        super.setContentView(layoutResID)
        setupInjections()
    }

    protected fun setupInjections() {
        unbinder = ButterKnife.bind(this)

        //Set up the actual toolbar tied to the expanded toolbar
        setSupportActionBar(toolbar)
    }

    override fun onResume() {
        super.onResume()

        // The sync check runs only when the database needs no update and the additional security
        // check returns false; the update check and the last-use timestamp run on every resume.
        if (!databaseManagerForBase.databaseNeedsUpdate(this, internalIntentsForBase)) {
            if (!additionalSecurityUtilForBase.checkForAdditionalSecurity(this, false)) {
                syncUtilForBase.checkForSync(this, false)
            }
        }

        updateUtilForBase.checkForUpdate(this)
        App.updateLastAppUseTS()
    }

    public override fun onDestroy() {
        unbinder?.unbind()

        compositeJob.cancelAndClearAll()

        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A result counts as granted only when exactly one entry is present and it is
        // PERMISSION_GRANTED, so an empty array from an interrupted request reports false. The
        // listener remains registered.
        if (permissionListeners.containsKey(requestCode)) {
            permissionListeners[requestCode]?.onPermissionResult(requestCode, grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Requests the permission from Android.  The result will come via onRequestPermissionsResult.
     *
     * @param requestCode int requestCode to represent which permission was requested
     * @param permission  String permission that was requested
     * @param listener    LDSToolsActivity.OnPermissionResultListener to be called when the permission result is available
     */
    fun requestPermission(requestCode: Int, permission: String, listener: OnPermissionResultListener) {
        // Registration comes first so the asynchronous result can find the listener; when the
        // permission is already held the listener is called synchronously with true and no dialog
        // is shown.
        registerPermissionListener(requestCode, listener)
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        } else {
            listener.onPermissionResult(requestCode, true)
        }
    }

    fun registerPermissionListener(requestCode: Int, listener: OnPermissionResultListener) {
        permissionListeners[requestCode] = listener
    }

    fun unregisterPermissionListener(requestCode: Int) {
        if (permissionListeners.containsKey(requestCode)) {
            permissionListeners.remove(requestCode)
        }
    }

    fun setToolbarExpandStickyView(view: View) {
        toolbarExpand?.setStickyView(view)
    }

    fun handle(event: DoNothingEvent) {
        // Ignored
    }

    protected fun addJob(job: Job) {
        compositeJob.add(job)
    }

    /**
     * Selects the specified unit
     *
     * @param unitId long of the unit to select
     */
    protected fun selectUnit(unitId: Long): Boolean {
        // Returns false when the unit is already current, e.g. in CUSTOM_CALENDARS with calendar
        // unit 5 stored, selecting 5 changes nothing and posts no event. The toolbar collapses in
        // both cases.
        var isChanged = true
        val currentUnitIdPrefKey =
            if (mode == UnitViewMode.SUBSCRIBED_CALENDARS ||
                mode == UnitViewMode.CUSTOM_CALENDARS) prefs.getCurrentCalendarUnitId()
            else prefs.getCurrentUnitId()
        val currentId = currentUnitIdPrefKey
        if (currentId != unitId) {
            if (mode == UnitViewMode.SUBSCRIBED_CALENDARS ||
                mode == UnitViewMode.CUSTOM_CALENDARS) prefs.setCurrentCalendarUnitId(unitId)
            else prefs.setCurrentUnitId(unitId)
            // The event is posted before the lookup, so listeners hear of the change even when
            // findByRowId returns null; the subtitle and thumbnails are only handled for a found
            // unit.
            bus.post(UnitChangedEvent(unitId))

            val unit = unitManager.findByRowId(unitId)
            if (unit != null) {
                onUnitSelected(unit)
                checkForThumbnails(unit)
            }
        } else {
            isChanged = false
        }
        collapseToolbarExpand()
        return isChanged
    }

    private fun checkForThumbnails(unit: LdsUnit) {
        Timber.d("checkForThumbnails ${unit.unitDisplayName}, downloaded: ${unit.thumbnailsDownloaded}")
        if (unit.thumbnailsDownloaded) {
            return
        }

        // For a stake unit, every unit in that stake without downloaded thumbnails gets its own
        // download; otherwise only the selected unit is downloaded.
        if (unit.isStakeUnit) {
            val units = unitManager.findAllUnitsInStake(unit.id)
                .filter {
                    !it.thumbnailsDownloaded
                }
            units.forEach {
                downloadThumbnails(it)
            }
        } else {
            downloadThumbnails(unit)
        }
    }

    private fun downloadThumbnails(unit: LdsUnit) {
        if (unit.thumbnailsDownloaded) {
            return
        }

        Timber.d("downloadThumbnails: ${unit.unitDisplayName}")
        // Each call takes a fresh task from the Provider, initialises it with the unit and runs it
        // asynchronously.
        asyncUtil.executeAsync(individualThumbnailsDownloadTaskProvider.get().init(unit), null, null)
    }

    protected fun onUnitSelected(unit: LdsUnit) {
        toolbar.subtitle = unit.unitDisplayName
    }

    protected fun setupUnitNavigation(@StringRes titleResId: Int, mode: UnitViewMode) {
        setupUnitNavigation(getString(titleResId), mode)
    }

    protected fun setupUnitNavigation(mode: UnitViewMode) {
        setupUnitNavigation(null, mode, -1L, -1L, null)
    }

    /**
     * JvmOverloads generates the shorter overloads for Java callers. id and typeId are only used
     * by ORGANIZATION_CALLINGS, and the units argument only by CUSTOM_CALENDARS; other modes load
     * from unitManager. A null or blank title keeps the current action bar title.
     */
    @JvmOverloads
    protected fun setupUnitNavigation(title: String?, mode: UnitViewMode, id: Long = -1L, typeId: Long = -1L, units: List<LdsUnit>? = null) {
        if (title?.isNotBlank() == true) {
            supportActionBar?.title = title
        }

        this.mode = mode
        this.units = when (mode) {
            UnitViewMode.ALL -> unitManager.findAll()
            UnitViewMode.QUARTERLY_REPORT -> unitManager.findAllReportUnits()
            UnitViewMode.ORGANIZATION_CALLINGS -> unitManager.findAllByOrgTypeId(id, typeId.toInt())
            UnitViewMode.REPORTS -> unitManager.findAllReportUnits()
            UnitViewMode.SUBSCRIBED_CALENDARS -> unitManager.findAllCalendarUnits(this, true)
            UnitViewMode.CUSTOM_CALENDARS -> units
            UnitViewMode.MISSIONARY_PROGRESS_REPORT -> unitManager.findAllUnitsWithMissionaryProgressReports()
        }
        showUnitsInList()
    }

    /**
     * Enabling restores the subtitle from the general current unit pref, not the calendar one;
     * disabling collapses first, then detaches the toolbar and clears the subtitle.
     */
    protected fun enableOrDisableUnitSelector(enable: Boolean) {
        if (enable) {
            toolbarExpand?.setTopView(toolbar)
            toolbar.subtitle = unitManager.findNameByUnitId(prefs.getCurrentUnitId())
        } else {
            collapseToolbarExpand()
            toolbarExpand?.removeTopView()
            toolbar.subtitle = null
        }
        dropArrow.setVisible(enable)
    }

    protected fun collapseToolbarExpand() {
        toolbarExpand?.collapse()
    }

    private fun showUnitsInList() {
        // Calendar modes look up the stored calendar unit with no fallback, so a missing match
        // leaves the subtitle unchanged; the other modes may fall back to the first unit.
        val currentUnit: LdsUnit? = when (mode) {
            UnitViewMode.ALL,
            UnitViewMode.ORGANIZATION_CALLINGS,
            UnitViewMode.REPORTS,
            UnitViewMode.QUARTERLY_REPORT,
            UnitViewMode.MISSIONARY_PROGRESS_REPORT -> findSelectedUnit(units)
            UnitViewMode.SUBSCRIBED_CALENDARS,
            UnitViewMode.CUSTOM_CALENDARS -> findUnitInList(units, prefs.getCurrentCalendarUnitId())
            else -> findSelectedUnit(units)
        }

        if (currentUnit != null) {
            onUnitSelected(currentUnit)
        }

        // The listener keeps the arrow and fade view in step with expansion, and the current
        // percent is applied at once so the initial state matches; without a toolbarExpand the
        // percent is null and both are skipped.
        toolbarExpand?.setBottomView(topLayout)
        toolbarExpand?.setTopView(toolbar)

        dropArrow.setVisible(true)
        toolbarExpand?.setOnToolbarExpandListener { percent: Float ->
            setArrowRotation(percent)
            setFadeView(percent)
        }
        setArrowRotation(toolbarExpand?.percent)
        setFadeView(toolbarExpand?.percent)

        listUnits.adapter = unitListAdapter
        listUnits.layoutManager = LinearLayoutManager(this)

        // A null unit list shows an empty list.
        unitListAdapter.items = units ?: emptyList()
    }

    /**
     * The fallback writes the first unit's id to prefs: with saved id 42 and units [7, 9], the
     * pref becomes 7 and unit 7 is returned. No UnitChangedEvent is posted and no thumbnails are
     * downloaded for it.
     */
    private fun findSelectedUnit(units: List<LdsUnit>?): LdsUnit? {
        // Try to find the saved unit
        val unit = findUnitInList(units, prefs.getCurrentUnitId())
        if (unit != null) {
            return unit
        }

        // Fall back to the first unit
        if (units?.isNotEmpty() == true) {
            units[0].let {
                prefs.setCurrentUnitId(it.id)
                return it
            }
        }
        return null
    }

    private fun findUnitInList(list: List<LdsUnit>?, unitId: Long) = list?.firstOrNull { it.id == unitId }

    /**
     * A percent of 0 hides the fade view; any positive value shows it with alpha equal to the
     * percent.
     */
    private fun setFadeView(percent: Float?) {
        percent?.let {
            fadeView.alpha = it.toFloat()
            fadeView.setVisible(it > 0)
        }
    }

    /**
     * Rotation is ARROW_ROTATION times the percent, so 0.5 gives -90 degrees and 1 gives -180;
     * nothing changes while the arrow is GONE.
     */
    private fun setArrowRotation(percent: Float?) {
        percent?.let {
            if (dropArrow.visibility == View.GONE) return
            dropArrow.rotation = (ARROW_ROTATION * it)
        }
    }

    companion object {
        /**
         * Intent extra key read in onCreate to decide whether the startup checks run.
         */
        const val EXTRA_ON_STARTUP = "EXTRA_ON_STARTUP"
        private val ARROW_ROTATION = -180
    }
}

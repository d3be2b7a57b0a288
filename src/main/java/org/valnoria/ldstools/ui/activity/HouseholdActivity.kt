/*
 * Shows one household's detail screen: a collapsing app bar with a blurred and a plain household
 * photo, the name and unit, and a tabbed ViewPager whose tabs depend on what data the household
 * has. onCreate binds intent extras and saved state through PocketKnife and computes edit rights
 * once. populatePage then builds the pager, shows the locally stored photo and starts an
 * ImageDownloadTask, whose callback reloads the photo on the UI thread only when the result still
 * applies. The household is resolved from householdId, or from getIndividual() when a subclass
 * supplies an individual, so subclasses reuse the screen by overriding the open hooks. Collapsing
 * the app bar shrinks the thumbnail and slides the information view toward the toolbar margins.
 */
package org.valnoria.ldstools.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.design.widget.AppBarLayout
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import javax.inject.Inject
import javax.inject.Provider

import jp.wasabeef.glide.transformations.BlurTransformation

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.household.Household
import org.valnoria.ldstools.domain.household.HouseholdManager
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipViewManager
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsViewManager
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager
import org.valnoria.ldstools.domain.personalhtvtindividual.PersonalHtvtIndividualManager
import org.valnoria.ldstools.domain.types.ImageType
import org.valnoria.ldstools.glide.GlideApp
import org.valnoria.ldstools.task.ImageDownloadTask
import org.valnoria.ldstools.ui.adapter.IndividualHouseholdPagerAdapter
import org.valnoria.ldstools.ui.adapter.IndividualHouseholdPagerAdapter.Tab
import org.valnoria.ldstools.ui.ext.getFloat
import org.valnoria.ldstools.util.TabLayoutUtil
import org.valnoria.ldstools.util.ViewPagerOnPageSelected
import org.valnoria.mobile.ui.ext.setVisible

import pocketknife.BindExtra
import pocketknife.NotRequired
import pocketknife.PocketKnife
import pocketknife.SaveState

import timber.log.Timber

open class HouseholdActivity : LDSToolsDrawerActivity(), ImageDownloadTask.ImageDownloadListener {

    companion object {
        /**
         * Keys read by the intent adapter to fill householdId and landingTab.
         */
        const val EXTRA_HOUSEHOLD_ID = "EXTRA_HOUSEHOLD_ID"
        const val EXTRA_LANDING_TAB = "EXTRA_LANDING_TAB"

        /**
         * Request code for the photo preview; any activity result repopulates the page.
         */
        const val PHOTO_PREVIEW = 10
    }

    @Inject
    lateinit var householdManager: HouseholdManager
    @Inject
    lateinit var organizationMembersViewManager: OrganizationMembersViewManager
    @Inject
    lateinit var membersWithCallingsViewManager: MembersWithCallingsViewManager
    @Inject
    lateinit var htvtAssignmentViewManager: HtvtAssignmentViewManager
    @Inject
    lateinit var htvtCompanionshipViewManager: HtvtCompanionshipViewManager
    @Inject
    lateinit var personalHtvtIndividualManager: PersonalHtvtIndividualManager
    @Inject
    lateinit var imageDownloadTaskProvider: Provider<ImageDownloadTask>
    @Inject
    lateinit var tabLayoutUtil: TabLayoutUtil
    @Inject
    lateinit var missionaryProgressContactManager: MissionaryProgressContactManager

    private val largeThumbnail by lazy { findViewById<View>(R.id.largeThumbnail) }
    private val informationView by lazy { findViewById<View>(R.id.individualInformation) }

    private val fullThumbnailSize by lazy { resources.getDimensionPixelSize(R.dimen.thumbnail_size) }
    private val informationViewStartMargin by lazy { resources.getDimensionPixelSize(R.dimen.information_view_start_margin) }
    private val informationViewEndMargin by lazy { resources.getDimensionPixelSize(R.dimen.information_view_end_margin) }
    private val toolbarStartMargin by lazy { resources.getDimensionPixelSize(R.dimen.toolbar_start_margin) }
    private val toolbarEndMargin by lazy { resources.getDimensionPixelSize(R.dimen.toolbar_end_margin) }

    /**
     * Distance the start margin travels between expanded and collapsed; for example, a toolbar
     * margin of 72px and an information margin of 16px give 56px.
     */
    private val startMarginRange by lazy { toolbarStartMargin - informationViewStartMargin }
    private val endMarginRange by lazy { toolbarEndMargin - informationViewEndMargin }

    private val endPinningMovement by lazy { resources.getFloat(R.dimen.endPinningMovement) }
    private val beginPinningMovement by lazy { resources.getFloat(R.dimen.beginPinningMovement) }
    /**
     * Fraction of the collapse over which the thumbnail shrinks; for example, begin 0.2 and end
     * 0.7 give 0.5.
     */
    private val pinningMovementRange by lazy { endPinningMovement - beginPinningMovement }

    /**
     * Injection runs at construction, so the lateinit managers are set before any lifecycle method
     * uses them.
     */
    init {
        Injector.get().inject(this)
    }

    private var unit: LdsUnit? = null

    /**
     * Uses unit when set, otherwise looks the unit up by the household's unitId; null when no
     * household resolves.
     */
    protected fun getUnit(): LdsUnit? = unit ?: getHousehold()?.let { unitManager.findByRowId(it.unitId) as LdsUnit? }

    /**
     * The base screen has no individual; a subclass that returns one also lets getHousehold find
     * the household through it.
     */
    protected open fun getIndividual(): Individual? = null
    open fun getPageTitle(): String = getHousehold()?.name ?: ""
    fun getUnitName(): String = getUnit()?.unitDisplayName ?: ""

    /**
     * Both flags are written to and read from the saved Bundle, so a recreated activity keeps the
     * rights computed on first creation.
     */
    @SaveState
    var userHasEditRights: Boolean = false
    @SaveState
    var userHasHouseholdEditRights: Boolean = false

    /**
     * HOUSEHOLD is always first and the others are added only when their data checks pass, so list
     * indexes equal pager positions.
     */
    protected open fun getTabsToDisplay(): List<Tab> = mutableListOf<Tab>().apply {
        add(Tab.HOUSEHOLD)
        if (showCallingsAndClassesTab()) add(Tab.CALLINGS_AND_CLASSES)
        if (showHomeAndVisitingTeachingTab()) add(Tab.HTVT)
    }


    /**
     * Optional extras: householdId stays 0 and landingTab stays null when absent.
     */
    @BindExtra @NotRequired
    var householdId: Long = 0
    @BindExtra @NotRequired
    var landingTab: Tab? = null

    private var household: Household? = null

    protected fun getHousehold(): Household? {
        // Try to get by individualId
        val individual = getIndividual()
        // When no positive id was passed, the individual's household id is written back into
        // householdId, so later calls skip this lookup.
        if (householdId <= 0 && individual != null) {
            householdId = individualManager.findHouseholdIdById(individual.id)
        }

        return household ?: householdManager.findByRowId(householdId) as Household?
    }

    lateinit var pageAdapter: IndividualHouseholdPagerAdapter

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras and restored state must be bound before anything below reads householdId or the
        // rights flags.
        PocketKnife.bindExtras(this)
        PocketKnife.restoreInstanceState(this, savedInstanceState)
        setContentView(R.layout.activity_household)

        // Analytics
        analytics.postScreen(getAnalyticsScreenName())

        // Computed once, restored from saved state afterwards
        if (savedInstanceState == null) userHasEditRights = doesUserHaveEditRights()

        // Initial FAB visibility; after the user changes tab, updateEditFab applies per-tab rules
        // instead.
        findViewById<FloatingActionButton>(R.id.edit_fab).visibility = if (userHasEditRights) View.VISIBLE else View.GONE

        // populatePage may call finish() when no household resolves; setup below still runs, and
        // the labels then get empty strings.
        populatePage()
        setupClickListeners()


        setSupportActionBar(findViewById<Toolbar>(R.id.ab_toolbar))

        // Display back button in action bar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Hide toolbar title
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Resize thumbnail and move information view while collapsing
        findViewById<AppBarLayout>(R.id.appbar)?.addOnOffsetChangedListener(scrollInfoToTopListener)

        // Set after populatePage so the title and unit come from the household already resolved
        // for the pager.
        findViewById<AppCompatTextView>(R.id.name).text = getPageTitle()
        findViewById<TextView>(R.id.unit_name).text = getUnitName()
    }

    override fun getDrawerIconType(): DrawerIconType {
        return DrawerIconType.BACK_ARROW
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the SaveState fields under the keys the bundle adapter checks on restore.
        PocketKnife.saveInstanceState(this, outState)
    }


    /**
     * Called from onCreate and again from onActivityResult, so it rebuilds the adapter and reloads
     * the photo each time.
     */
    protected open fun populatePage() {
        // Show ViewPager
        showViewPager()

        // Get household photo
        updateHouseholdPhoto()
        // With false the existing file is kept and householdImageLoaded becomes true, so the
        // callback reloads only if a new photo was actually downloaded.
        refreshHouseholdPhoto(false)
    }

    protected open fun getAnalyticsScreenName() = "Household"

    private fun setupClickListeners() {
        // Household photo
        findViewById<ImageView>(R.id.household_photo).setOnClickListener { onHouseholdPhotoClick() }
        findViewById<FloatingActionButton>(R.id.edit_fab).setOnClickListener { onEditClick() }
    }

    /**
     * Base rights equal household rights; subclasses may widen them.
     */
    protected open fun doesUserHaveEditRights(): Boolean = doesUserHaveHouseholdEditRights()

    private fun doesUserHaveHouseholdEditRights(): Boolean {
        // The saved flag short-circuits the check; otherwise editProfileUtil decides, possibly
        // with a null id.
        return userHasHouseholdEditRights || editProfileUtil.userCanEditHousehold(getHousehold()?.id)
    }

    /**
     * Keeps the edit button in step with the visible tab, then lets the adapter post the page's
     * event.
     */
    private fun tabSelected(position: Int) {
        updateEditFab(pageAdapter.getTab(position))

        // fire event
        pageAdapter.postEvent(position)
    }

    private fun showViewPager() {
        val tabsToDisplay = getTabsToDisplay()
        val household = getHousehold()
        if (household == null) {
            finish()
            return
        } else {
            // The same tab list is given to the adapter and to getTabPositionToDisplay, so
            // positions agree.
            pageAdapter = IndividualHouseholdPagerAdapter(supportFragmentManager, this, getIndividual(), household, tabsToDisplay, analytics, missionaryProgressContactManager)
            findViewById<ViewPager>(R.id.individual_view_pager).adapter = pageAdapter

            // Get page to show
            val tabSelectedPosition = getTabPositionToDisplay(tabsToDisplay)

            // Link ViewPager to tabs
            findViewById<ViewPager>(R.id.individual_view_pager).currentItem = tabSelectedPosition
            // currentItem is set first so the tab strip starts on the landing tab.
            findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.individual_view_pager))

            // Added after currentItem is set, so the landing selection does not call tabSelected;
            // the FAB keeps its onCreate visibility until the tab changes.
            findViewById<ViewPager>(R.id.individual_view_pager).addOnPageChangeListener(ViewPagerOnPageSelected { tabSelected(it) })
            val tabCount = pageAdapter.count
            findViewById<TabLayout>(R.id.tabs).tabMode = if (tabLayoutUtil.isFixed(tabCount, resources)) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
            // A single tab needs no strip.
            findViewById<TabLayout>(R.id.tabs).setVisible(tabCount > 1)
        }
    }

    private fun getTabPositionToDisplay(tabs: List<Tab>): Int {
        // A null or absent landingTab gives -1 and falls back to 0; for example, tabs [HOUSEHOLD,
        // HTVT] with CALLINGS_AND_CLASSES land on HOUSEHOLD.
        val position = tabs.indexOf(landingTab)
        return if (position < 0) 0 else position
    }

    protected open fun showCallingsAndClassesTab(): Boolean {
        // Without a household the tab is never shown; otherwise callings or class assignments are
        // enough.
        val householdId = getHousehold()?.id ?: return false

        return membersWithCallingsViewManager.doesHouseholdHaveCallings(householdId)
                || organizationMembersViewManager.doesHouseholdHaveClassAssignments(householdId)
    }

    protected open fun showHomeAndVisitingTeachingTab(): Boolean {
        // Any one of the three checks shows the tab.
        val householdId = getHousehold()?.id ?: return false

        return htvtAssignmentViewManager.doesAnyoneInHouseholdHaveHomeOrVisitingTeachers(householdId)
                || htvtCompanionshipViewManager.areAnyIndividualsInHouseholdInACompanionship(householdId)
                || personalHtvtIndividualManager.doesHouseholdHavePersonalInfo(householdId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Closes the screen, running the reverse shared-element transition if one was
                // used.
                supportFinishAfterTransition()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * True once a photo is shown or a refresh keeps the existing file; the download callback
     * reloads only when a photo was downloaded or this is false.
     */
    private var householdImageLoaded = false

    private fun refreshHouseholdPhoto(deleteExisting: Boolean) {
        // deleteExisting true clears the flag, so the callback reloads even when nothing new
        // arrives.
        householdImageLoaded = !deleteExisting

        getHousehold()?.let { household ->
            val householdId = household.id
            // The task reports back to this activity through onImageDownloaded.
            this.asyncThumbnailUtil.executeAsync(imageDownloadTaskProvider.get().init(ImageType.HOUSEHOLD, householdId, this), deleteExisting)
        }
    }

    override fun onImageDownloaded(imageType: ImageType?, id: Long, photoDownloaded: Boolean, deleteExisting: Boolean) {
        if (getHousehold() != null) {
            when (imageType) {
                // Views are touched only inside the Runnable posted to the UI thread.
                ImageType.HOUSEHOLD -> runOnUiThread(getCheckUpdateHouseholdPhotoRunnable(imageType, id, photoDownloaded))
            }
        }
    }

    /**
     * Drops stale results: the activity must still be alive, the household must still resolve, and
     * the id must match the current household.
     */
    private fun getCheckUpdateHouseholdPhotoRunnable(imageType: ImageType?, id: Long, photoDownloaded: Boolean): Runnable {
        return Runnable {
            if (!isFinishing && !isDestroyed) {
                val household = getHousehold()
                if (household != null) {
                    val householdId = household.id
                    if (photoDownloaded || !householdImageLoaded) {
                        if (imageType == ImageType.HOUSEHOLD && householdId == id) {
                            if (findViewById<ImageView>(R.id.household_photo) != null) {
                                updateHouseholdPhoto()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Without a household the screen logs and finishes; otherwise the same file feeds a blurred
     * backdrop and a fit-centered photo.
     */
    private fun updateHouseholdPhoto() {
        val householdId = getHousehold()?.id

        if (householdId == null) {
            Timber.e("Household is null")
            finish()
        } else {
            val file = photoUtil.getImageFile(ImageType.HOUSEHOLD, householdId)

            val glide = GlideApp.with(this)
            glide.load(file)
                    .transform(BlurTransformation())
                    .into(findViewById<ImageView>(R.id.household_photo_blurred))

            glide.load(file)
                    .fitCenter()
                    .into(findViewById<ImageView>(R.id.household_photo))

            // The flag is set only when a stored file exists, so a missing photo lets a later
            // download replace the empty view.
            if (file != null) {

                householdImageLoaded = true
            } else {
                Timber.i("No photo for householdId: " + getHousehold()?.id)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every request and result code, including returns from the photo preview and the
        // edit task.
        populatePage()
    }

    open fun onHouseholdPhotoClick() {
        getHousehold()?.let {
            val householdId = it.id
            // PHOTO_PREVIEW makes the return from the preview go through onActivityResult, which
            // repopulates the page.
            internalIntents.showHouseholdImagePreview(this, householdId, PHOTO_PREVIEW)
        }
    }

    private fun onEditClick() {
        editIndividualTask = individualEditDataTaskProvider.get()

        val activity = this
        val individual = getIndividual()
        val individualId = individual?.id
        // Edits the individual when a subclass supplies one, otherwise the household with the true
        // flag; with neither, nothing runs.
        when {
            individualId != null -> editIndividualTask.init(activity, individualId, false, doesUserHaveHouseholdEditRights(), 30)
            else -> {
                val household = getHousehold() ?: return
                editIndividualTask.init(activity, household.id, true, doesUserHaveHouseholdEditRights(), 30)
            }
        }
        editIndividualTask.execute()
    }

    private fun updateEditFab(tab: Tab) {
        // HOUSEHOLD uses household rights, CONTACT uses general edit rights, and every other tab
        // hides the button.
        when (tab) {
            Tab.HOUSEHOLD -> if (doesUserHaveHouseholdEditRights()) findViewById<FloatingActionButton>(R.id.edit_fab).show()
            else findViewById<FloatingActionButton>(R.id.edit_fab).hide()
            Tab.CONTACT -> if (doesUserHaveEditRights()) findViewById<FloatingActionButton>(R.id.edit_fab).show()
                else findViewById<FloatingActionButton>(R.id.edit_fab).hide()
            else -> findViewById<FloatingActionButton>(R.id.edit_fab).hide()
        }
    }

    private val scrollInfoToTopListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // verticalOffset is 0 when expanded and negative while collapsing, so the absolute
            // value measures the collapse.
            val offset = Math.abs(verticalOffset).toFloat()

            // Amount collapsed between 0f-1f
            val percentage = offset / appBarLayout.totalScrollRange
            Timber.d("percentage " + percentage)

            // The image stays at full size until beginPinningMovement, then shrinks until endPinningMovement
            var movementPercent = 0f
            // With begin 0.2 and end 0.7: 0.1 collapse gives adjusted 0 and full size, 0.45 gives
            // adjusted 0.5 and movement 0.5, and anything past 0.7 leaves movement 0.
            if (percentage <= endPinningMovement) {
                val adjustedPercent = Math.max(0f, percentage - beginPinningMovement) / pinningMovementRange
                if (adjustedPercent == 0f) {
                    movementPercent = 1f
                } else {
                    movementPercent = Math.abs(1 - adjustedPercent)
                }
            }
            Timber.d("movementPercent " + movementPercent)

            // Never smaller than half size
            val thumbnailSize = (Math.max(movementPercent, .5f) * fullThumbnailSize).toInt()
            Timber.d("thumbnailSize " + thumbnailSize)

            Timber.d("toolbarStartMargin " + toolbarStartMargin)
            Timber.d("thumbnailStartMargin " + informationViewStartMargin)

            // Margins move twice as fast as the thumbnail shrinks: movement 1 gives 0, 0.75 gives
            // 0.5, and 0.5 or less gives 1, when the thumbnail reaches its half-size floor.
            val marginPercent = Math.min((1 - movementPercent) * 2, 1f)
            Timber.d("marginPercent " + marginPercent)

            // Slide the information view margins from their expanded values to the toolbar margins
            val newStartMarginSize = startMarginRange * marginPercent + informationViewStartMargin
            // For example, an end range of 40px, an information end margin of 16px and
            // marginPercent 0.5 give 36px.
            val newEndMarginSize = marginPercent * endMarginRange + informationViewEndMargin
            Timber.d("newStartMarginSize " + newStartMarginSize)


            // Set sizes
            val layoutParams = largeThumbnail.layoutParams
            // Width and height get the same value, so the thumbnail stays square.
            layoutParams.height = thumbnailSize
            layoutParams.width = thumbnailSize

            // Set start and end margins
            val params = informationView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = newStartMarginSize.toInt()
            params.marginEnd = newEndMarginSize.toInt()
            // Reassigning the params makes the view apply the new margins.
            informationView.layoutParams = params
        }
    }


}

/*
 * Gives subclass activities a navigation drawer and a header that shows the current user's name
 * and photo. onCreate decides whether the drawer may open by itself, and each onStart rebuilds the
 * drawer through setupDrawer. A tapped drawer item is only stored at first; it is handled in
 * onDrawerSlide once the drawer has almost closed. Header buttons open the user's own profile or
 * start an EditIndividualTask, whose reference is kept in saved instance state. Results for photo
 * preview or profile editing refresh the header.
 */
package org.valnoria.ldstools.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Provider

import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.event.RefreshDrawerEvent
import org.valnoria.ldstools.task.AsyncThumbnailUtil
import org.valnoria.ldstools.task.EditIndividualTask
import org.valnoria.ldstools.ui.ext.collapse
import org.valnoria.ldstools.ui.menu.DrawerMenu
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.EditProfileUtil
import org.valnoria.ldstools.util.PhotoUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.util.TempleRecommendUtil
import org.valnoria.mobile.ui.ext.setVisible

import pocketknife.SaveState

/**
 * Base activity that adds drawer functionality to all inheriting classes.
 */
abstract class LDSToolsDrawerActivity : LDSToolsActivity(), NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {

    @BindView(R.id.drawerLayout) lateinit var drawerLayout: DrawerLayout
    @BindView(R.id.navigationMenu) lateinit var navigationMenu: NavigationView

    /**
     * Id of the drawer item waiting to be handled; 0 means nothing is pending.
     */
    private var selectedMenuItem: Int = 0
    /**
     * True only from a startup onCreate with no saved state until the first onStart, so the drawer
     * can open by itself at most once per fresh launch.
     */
    private var canOpenDrawerOnStart: Boolean = false
    /**
     * Header views found in setupDrawerHeader; while they are null, refreshDrawerUserInfo does
     * nothing.
     */
    private var profileImage: IndividualThumbnailImageView? = null
    private var profileName: TextView? = null
    private var updateInfoAlertPanel: View? = null

    /**
     * Replaced on each updateCurrentUserInfo call; the bundle adapter throws on restore if its key
     * is missing.
     */
    @SaveState lateinit var editIndividualTask: EditIndividualTask

    /**
     * These lateinit dependencies must be set before first use; setupDrawer already reads
     * drawerMenu, templeRecommendUtil, individualManager and stringUtil in onStart.
     */
    lateinit var photoUtil: PhotoUtil
    lateinit var asyncThumbnailUtil: AsyncThumbnailUtil<Boolean>
    lateinit var stringUtil: StringUtil
    lateinit var individualManager: IndividualManager
    lateinit var editProfileUtil: EditProfileUtil
    lateinit var drawerMenu: DrawerMenu
    lateinit var individualEditDataTaskProvider: Provider<EditIndividualTask>
    lateinit var internalIntents: InternalIntents
    lateinit var templeRecommendUtil: TempleRecommendUtil

    /**
     * Marks the drawer as learned the first time it opens, which stops later automatic opening;
     * added in onStart and removed in onStop.
     */
    private val userLearnedDrawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            prefs.setUserLearnedDrawer(true)
        }
    }

    enum class DrawerIconType {
        HAMBURGER, BACK_ARROW
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For example, a startup launch has a null bundle and gives true, but a recreation after
        // rotation has a bundle and gives false.
        canOpenDrawerOnStart = isStartup && savedInstanceState == null
    }

    override fun onStart() {
        super.onStart()
        setupDrawer(canOpenDrawerOnStart)
        // Cleared so that later restarts of this activity never open the drawer by themselves.
        canOpenDrawerOnStart = false
        drawerLayout.addDrawerListener(userLearnedDrawerListener)
    }

    override fun onStop() {
        drawerLayout.removeDrawerListener(userLearnedDrawerListener)
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The codes are 10 and 30 from the companion object; both can change the user's photo or
        // name shown in the header.
        if (requestCode == PHOTO_PREVIEW || requestCode == EDIT_INFORMATION) {
            refreshDrawerUserInfo()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The drawer open and close callbacks invalidate the menu, which runs this again so item
        // visibility follows the drawer state.
        drawerMenu.hideShowAllMenuItems(this, menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button behaves like Back, so an open drawer is closed first.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Back closes a drawer on either side instead of leaving the activity.
        if (drawerLayout.isDrawerOpen(Gravity.START) || drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // The action is not run here; onDrawerSlide runs it once the toggle has nearly closed the
        // drawer. Returning false keeps NavigationView from marking the item as checked.
        selectedMenuItem = menuItem.itemId
        drawerMenu.toggle(drawerLayout)
        return false
    }

    protected abstract val drawerIconType: DrawerIconType

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Subclasses call setContentView, so each layout they set gets drawer item callbacks.
        navigationMenu.setNavigationItemSelectedListener(this)
    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    override fun onDrawerOpened(drawerView: View) {
        // currentFocus may be null, and then a null token is passed.
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        collapseToolbarExpand()
        supportInvalidateOptionsMenu()
    }

    override fun onDrawerClosed(drawerView: View) {
        supportInvalidateOptionsMenu()
    }

    /**
     * Runs on every onStart and on every RefreshDrawerEvent, so each step must be safe to repeat.
     */
    private fun setupDrawer(shouldOpen: Boolean) {
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START)
        drawerMenu.setupDrawerView(this, drawerLayout, navigationMenu)
        drawerLayout.addDrawerListener(this)

        // HAMBURGER makes the toolbar icon open the drawer, with a badge icon while the temple
        // recommend reminder is due. BACK_ARROW only changes the icon.
        when (drawerIconType) {
            DrawerIconType.HAMBURGER -> {
                val iconRes: Int
                if (templeRecommendUtil.showTempleRecommendReminderNotification()) {
                    iconRes = R.drawable.ic_menu_with_notification_24dp
                } else {
                    iconRes = R.drawable.ic_menu_24dp
                }

                toolbar.setNavigationIcon(iconRes)
                toolbar.setNavigationOnClickListener { onNavigationClick() }
            }
            DrawerIconType.BACK_ARROW -> toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        }

        // The header must exist first, because refreshDrawerUserInfo needs profileName.
        setupDrawerHeader()
        refreshDrawerUserInfo()

        // Opens only on the first start of a fresh launch for a user who has never opened the
        // drawer; handle passes false.
        if (!prefs.isUserLearnedDrawer() && shouldOpen) {
            drawerLayout.openDrawer(Gravity.START)
        }
    }

    private fun onNavigationClick() {
        drawerLayout.openDrawer(Gravity.START)
    }

    private fun refreshDrawerUserInfo() {
        if (profileName != null) {
            // If no individual matches the stored id, the header keeps its old text and photo.
            val individual = individualManager.findByLdsIndividualId(prefs.getCurrentUserIndividualLdsId())
            if (individual != null) {
                profileName!!.text = stringUtil.getNormalizedName(individual.preferredName)
                profileImage?.loadPhoto(individual.ldsIndividualId, true)
            }
        }
    }

    private fun setupDrawerHeader() {
        val headerView: View
        // Reuses the header from an earlier setupDrawer call so repeated setups do not stack extra
        // headers.
        if (this.navigationMenu.headerCount == 0) {
            val inflater = layoutInflater
            headerView = inflater.inflate(R.layout.drawer_header, this.navigationMenu, false)
            this.navigationMenu.addHeaderView(headerView)
        } else {
            headerView = navigationMenu.getHeaderView(0)
        }
        // These casts throw if the layout lacks the view or it has another type.
        profileImage = ButterKnife.findById<View>(headerView, R.id.drawer_profile_image) as IndividualThumbnailImageView
        profileName = ButterKnife.findById<View>(headerView, R.id.drawer_username) as TextView
        updateInfoAlertPanel = ButterKnife.findById<View>(headerView, R.id.drawer_update_info_alert_panel)

        // The update panel shows only when the update header is enabled and the user may edit
        // personal info.
        val showUpdateInfo = prefs.isDisplayUpdateHeader() && prefs.isUserHasPersonalEditInfoRights()
        if (updateInfoAlertPanel != null) updateInfoAlertPanel!!.setVisible(showUpdateInfo)

        val recommendExpirationPanel = ButterKnife.findById<View>(headerView, R.id.drawerTempleRecommendAlertPanelView)
        recommendExpirationPanel.setVisible(templeRecommendUtil.showTempleRecommendReminderNotification())

        ButterKnife.findById<View>(headerView, R.id.drawer_update_info_later_button).setOnClickListener { updateLater() }
        ButterKnife.findById<View>(headerView, R.id.drawer_update_info_button).setOnClickListener { updateCurrentUserInfo("Update Profile", buildAttributesMap("Update Profile Clicked", "true")) }
        ButterKnife.findById<View>(headerView, R.id.drawer_profile_image).setOnClickListener { viewCurrentUser() }
        ButterKnife.findById<View>(headerView, R.id.left_nav_drawer_header).setOnClickListener { viewCurrentUser() }
        ButterKnife.findById<View>(headerView, R.id.drawerTempleRecommendAlertPanelView).setOnClickListener { onTempleRecommendExpirationClick() }
    }

    private fun onTempleRecommendExpirationClick() {
        analytics.postEvent("Temple Recommend Drawer Reminder Clicked")
        internalIntents.showTemples(this)
    }

    private fun viewCurrentUser() {
        analytics.postEvent("View Own Profile")
        val unitId = prefs.getCurrentUserUnitId()
        val individualLdsId = prefs.getCurrentUserIndividualLdsId()
        val individualId = individualManager.findIndividualIdByLdsUnitIdAndLdsIndividualId(unitId, individualLdsId)
        internalIntents.showIndividual(this, individualId)
    }

    /**
     * Also used by the option-two prompt. It hides the update panel and starts an edit task for
     * the current user with EDIT_INFORMATION, so the result refreshes the header through
     * onActivityResult.
     */
    protected fun updateCurrentUserInfo(eventName: String, attributesMap: Map<String, String>) {
        analytics.postEvent(eventName, attributesMap)

        prefs.setTimeOfLastProfileUpdateSuppression(System.currentTimeMillis())

        if (updateInfoAlertPanel != null) updateInfoAlertPanel!!.collapse()

        val unitId = prefs.getCurrentUserUnitId()
        val individualLdsId = prefs.getCurrentUserIndividualLdsId()
        val individualId = individualManager.findIndividualIdByLdsUnitIdAndLdsIndividualId(unitId, individualLdsId)
        val householdId = individualManager.findHouseholdIdById(individualId)
        // Assigned before init and execute, so state saved during the edit refers to the running
        // task.
        editIndividualTask = individualEditDataTaskProvider.get()
        editIndividualTask.init(this, individualId, false, editProfileUtil.userCanEditHousehold(householdId), EDIT_INFORMATION)
        editIndividualTask.execute()
    }

    private fun updateLater() {
        // Records the same suppression time as an accepted update, but with "false" and without
        // starting an edit.
        analytics.postEvent("Update Profile", buildAttributesMap("Update Profile Clicked", "false"))

        prefs.setTimeOfLastProfileUpdateSuppression(System.currentTimeMillis())
        if (updateInfoAlertPanel != null) updateInfoAlertPanel!!.collapse()
    }

    /**
     * Defers handling the selected navigation item until the drawer has nearly closed.
     * @param drawerView:    the drawer view
     * @param slideOffset:   if greater than 0 then the menu is opened, and if 0 then it's closed
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // For example, after an item tap the offset falls from 1 toward 0. The first callback at
        // 0.1 or below handles the item, and the reset to 0 keeps later callbacks from handling it
        // again.
        if (slideOffset <= SLIDE_OFFSET_THRESHOLD && selectedMenuItem != 0) {
            val menuItem = navigationMenu.menu.findItem(selectedMenuItem)
            drawerMenu.onNavigationItemSelected(this, menuItem)
            selectedMenuItem = 0
        }
    }

    protected fun showOptionTwoPrompt() {
        // Shown only if the user has never been prompted and still needs the prompt; this method
        // does not set the prompted flag itself.
        if (!prefs.isHasBeenPromptedForOptionTwo() && prefs.isNeedsOptionTwoPrompt()) {
            val message = getString(R.string.option_2_notice) + "\n" + getString(R.string.option_2_request)

            MaterialDialog.Builder(this)
                    .content(message)
                    .negativeText(R.string.cancel)
                            .onNegative { _, _ -> dismissOptionTwoPrompt() }
                    .positiveText(R.string.ok)
                            .onPositive { _, _ -> updateCurrentUserInfo("Option Two Prompt", buildAttributesMap("Option Two Prompt Clicked", "true")) }
                    .show()
        }
    }

    private fun dismissOptionTwoPrompt() {
        analytics.postEvent("Option Two Prompt", buildAttributesMap("Option Two Prompt Clicked", "false"))
    }

    private fun buildAttributesMap(key: String, value: String): Map<String, String> {
        // Holds a single entry, so the capacity is 1.
        val attributesMap = HashMap<String, String>(1)
        attributesMap.put(key, value)
        return attributesMap
    }

    fun setActionBarTitle(title: String) {
        // Does nothing when the activity has no support action bar.
        val actionBar = supportActionBar
        actionBar?.title = title
    }

    fun setActionBarSubtitle(subtitle: String) {
        val actionBar = supportActionBar
        actionBar?.subtitle = subtitle
    }

    fun handle(event: RefreshDrawerEvent) {
        // Rebuilds the drawer without opening it; the existing header is reused.
        setupDrawer(false)
    }

    companion object {

        /**
         * Request codes that onActivityResult checks; EDIT_INFORMATION is also handed to the edit
         * task.
         */
        const val PHOTO_PREVIEW = 10
        const val EDIT_INFORMATION = 30
        /**
         * Drawer slide offset fraction, where 0 is closed and 1 is fully open.
         */
        private val SLIDE_OFFSET_THRESHOLD = 0.1f
    }
}

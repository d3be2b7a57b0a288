/*
 * Drives the app's navigation drawer: it decides which drawer entries to hide, badges the
 * missionary and temple icons, opens and closes the drawer, and routes taps to screens.
 * refreshMenuItems builds the hidden-item list from report and Play services checks. It builds the
 * list only once, and again if forced or if the device language changes. setupDrawerView then
 * applies that list to the NavigationView's menu. onNavigationItemSelected starts the chosen
 * screen through InternalIntents and usually finishes the current activity, while isSameActivity
 * stops it from relaunching the screen already shown. The help entry opens a list dialog instead
 * of a screen.
 */
package org.valnoria.ldstools.ui.menu

import android.app.Activity
import android.content.Context
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import org.apache.commons.lang3.StringUtils
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.sync.SyncUtil
import org.valnoria.ldstools.ui.activity.CalendarActivity
import org.valnoria.ldstools.ui.activity.DirectoryActivity
import org.valnoria.ldstools.ui.activity.MapsActivity
import org.valnoria.ldstools.ui.activity.MissionaryListActivity
import org.valnoria.ldstools.ui.activity.ReportsActivity
import org.valnoria.ldstools.ui.activity.TemplesActivity
import org.valnoria.ldstools.util.ContactUs
import org.valnoria.ldstools.util.PlayServicesUtil
import org.valnoria.ldstools.util.TempleRecommendUtil
import org.valnoria.ldstools.ux.customlist.CustomListsActivity
import org.valnoria.ldstools.ux.organization.OrganizationActivity
import org.valnoria.mobile.resources.util.LdsDrawableUtil
import java.util.ArrayList
import java.util.Locale

class DrawerMenu(
        private val contactUs: ContactUs,
        private val internalIntents: InternalIntents,
        private val prefs: Prefs,
        private val syncUtil: SyncUtil,
        private val leaderReportManager: LeaderReportManager,
        private val playServicesUtil: PlayServicesUtil,
        private val templeRecommendUtil: TempleRecommendUtil) {

    /**
     * Ids of drawer items to hide; null until the first refresh, which is how refreshMenuItems
     * knows it has never run.
     */
    private var menuItemsNotVisible: MutableList<Int>? = null
    /**
     * ISO 3 language code of the default locale when the list was last built, compared on each
     * refresh to detect a language switch.
     */
    private var currentLocaleCode: String

    init {
        val locale = Locale.getDefault()
        currentLocaleCode = locale.iso3Language
    }

    /**
     * Entries of the help dialog; each value is a string resource used as the row title, and
     * declaration order is the row order.
     */
    enum class HelpMenuItem private constructor(val value: Int) {
        WHATS_NEW(R.string.menu_whats_new),
        RELEASE_NOTES(R.string.menu_release_notes),
        MENU_FAQ(R.string.menu_faq),
        CONTACT_US(R.string.menu_contact_us)
    }

    fun setupDrawerView(context: Context, drawerLayout: DrawerLayout, navigationView: NavigationView) {
        // Unlocked so the drawer can be opened by swipe as well as by toggle.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        // Not forced, so the availability checks rerun only on the first call or after a language
        // change.
        refreshMenuItems(false)
        // Clearing the tint list keeps the view from recoloring icons, so the tint applied next
        // and the colored notification badges show as drawn.
        navigationView.itemIconTintList = null
        LdsDrawableUtil.tintAllMenuIcons(navigationView.menu, ContextCompat.getColor(context, R.color.drawer_icon))

        val menu = navigationView.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Only hides items; items not in the list keep whatever visibility the menu already
            // has.
            if (menuItemsNotVisible != null && menuItemsNotVisible!!.contains(item.itemId)) {
                item.isVisible = false
            }
        }

        // Other reminders
        val missionaryResId = if (prefs.isUserAwareOfMissionaryReferrals) R.drawable.ic_missionary_24dp else R.drawable.ic_missionary_with_notification_24dp
        // The badged icon is shown until the user is marked aware of missionary referrals;
        // findItem may return null, so the icon is set only if the item exists.
        menu.findItem(R.id.nav_missionary)?.setIcon(missionaryResId)
        // The badged temple icon is shown while a temple recommend reminder is due.
        val temple_resId = if (!templeRecommendUtil.showTempleRecommendReminderNotification()) R.drawable.ic_temples else R.drawable.ic_temple_with_notification_24dp
        menu.findItem(R.id.nav_temples)?.setIcon(temple_resId)
    }

    fun toggle(drawerLayout: DrawerLayout) {
        // Closes the start-edge drawer if it is open, otherwise opens it.
        if (drawerLayout.isDrawerOpen(DEFAULT_DRAWER_OPEN_GRAVITY))
            drawerLayout.closeDrawer(DEFAULT_DRAWER_OPEN_GRAVITY)
        else
            drawerLayout.openDrawer(DEFAULT_DRAWER_OPEN_GRAVITY)
    }

    private fun isOpen(drawerLayout: DrawerLayout): Boolean {
        return drawerLayout.isDrawerOpen(DEFAULT_DRAWER_OPEN_GRAVITY)
    }

    private fun isOpen(activity: Activity): Boolean {
        val drawerLayout = activity.findViewById<View>(R.id.drawer_layout) as DrawerLayout
        return isOpen(drawerLayout)
    }

    fun hideShowAllMenuItems(activity: Activity, menu: Menu) {
        // Options-menu items are hidden while the drawer is open and shown while it is closed.
        setAllMenuItemsVisible(menu, !isOpen(activity))
    }

    private fun setAllMenuItemsVisible(menu: Menu, visible: Boolean) {
        // Group 0 is the default group of items declared without a group id.
        menu.setGroupVisible(0, visible)
    }

    fun refreshMenuItems(force: Boolean) {
        // track the ISO 3 language code for this user
        val locale = Locale.getDefault()
        val localeCode = locale.iso3Language
        // StringUtils.equals tolerates nulls; for example a switch from English ("eng") to Spanish
        // ("spa") marks a change and stores the new code.
        val localeChanged = !StringUtils.equals(localeCode, currentLocaleCode)
        if (localeChanged) {
            currentLocaleCode = localeCode
        }
        if (menuItemsNotVisible == null || force || localeChanged) {
            // A fresh list is started before the checks, so an item that has become available
            // again drops out of the hidden set.
            menuItemsNotVisible = ArrayList()

            checkAvailableMenuItems()
        }
    }

    private fun setMenuUnavailable(menu_id: Int) {
        if (menuItemsNotVisible == null)
            menuItemsNotVisible = ArrayList()
        // Adds each id at most once, so repeated checks leave no duplicates.
        if (menuItemsNotVisible != null && !menuItemsNotVisible!!.contains(menu_id))
            menuItemsNotVisible!!.add(menu_id)
    }

    private fun showHelpPopup(context: Activity) {
        // Titles are mapped in enum order, which lets the tapped row index be used directly as an
        // enum index.
        val titles = HelpMenuItem.values().map { context.getString(it.value) }

        MaterialDialog.Builder(context)
                .items(titles)
                .itemsCallback { _, _, which, _ ->
                    val helpMenuItem = HelpMenuItem.values()[which]
                    when (helpMenuItem) {
                        HelpMenuItem.WHATS_NEW -> internalIntents.showWhatsNew(context, "3.4.0.2")
                        HelpMenuItem.RELEASE_NOTES -> internalIntents.showReleaseNotes(context)
                        HelpMenuItem.MENU_FAQ -> internalIntents.showFaq(context)
                        HelpMenuItem.CONTACT_US -> contactUs.send(context)
                    }
                }
                .canceledOnTouchOutside(true)
                .show()
    }

    private fun checkAvailableMenuItems() {

        // Reports are hidden when the report manager says they should not appear in the drawer,
        // and meetinghouses are hidden when Google Play is not installed.
        if (!leaderReportManager.displayReportsInDrawer())
            setMenuUnavailable(R.id.nav_reports)
        if (!playServicesUtil.isGooglePlayInstalled)
            setMenuUnavailable(R.id.nav_meetinghouses)
    }

    fun onNavigationItemSelected(activity: Activity, menuItem: MenuItem): Boolean {
        // Tapping the entry for the screen already shown does nothing and reports the tap as
        // unhandled.
        if (isSameActivity(activity, menuItem)) return false

        when (menuItem.itemId) {
            R.id.nav_directory -> {
                internalIntents.showDirectory(activity)
                // Finishing after starting the destination keeps drawer navigation from stacking
                // activities; sync and settings below leave the current activity open.
                activity.finish()
            }

            R.id.nav_calendar -> {
                internalIntents.showCalendar(activity)
                activity.finish()
            }

            R.id.nav_reports -> {
                internalIntents.showReports(activity)
                activity.finish()
            }

            R.id.nav_lists -> {
                internalIntents.showCustomLists(activity)
                activity.finish()
            }

            R.id.nav_organizations -> {
                internalIntents.showOrganizations(activity, prefs.currentUnitId)
                activity.finish()
            }

            R.id.nav_temples -> {
                internalIntents.showTemples(activity)
                activity.finish()
            }

            // Shows a dialog rather than a screen, so the activity stays open and false is
            // returned.
            R.id.nav_help -> { showHelpPopup(activity); return false }

            R.id.nav_missionary -> {
                internalIntents.showMissionaryList(activity)
                activity.finish()
            }

            R.id.nav_meetinghouses -> {
                internalIntents.showMaps(activity, null)
                activity.finish()
            }

            R.id.nav_sync -> {
                // Users with role-based sync rights choose additional units to sync
                if (!prefs.isHasRoleBasedSyncRights) {
                    syncUtil.requestSync(activity, true)
                } else {
                    internalIntents.showSyncAdditionalUnits(activity)
                }
            }

            R.id.nav_settings -> {
                internalIntents.showSettings(activity)
            }

            else -> return false
        }
        // Reached for every handled destination; ids not listed fall to else and return false.
        return true
    }

    private fun isSameActivity(activity: Activity, item: MenuItem): Boolean {
        // Only destinations that replace the current activity are checked; help, sync and settings
        // always give false.
        when (item.itemId) {
            R.id.nav_directory -> return activity is DirectoryActivity
            R.id.nav_calendar -> return activity is CalendarActivity
            R.id.nav_organizations -> return activity is OrganizationActivity
            R.id.nav_reports -> return activity is ReportsActivity
            R.id.nav_lists -> return activity is CustomListsActivity
            R.id.nav_meetinghouses -> return activity is MapsActivity
            R.id.nav_missionary -> return activity is MissionaryListActivity
            R.id.nav_temples -> return activity is TemplesActivity
        }
        return false
    }

    companion object {
        /**
         * START is the left edge in left-to-right layouts and the right edge in right-to-left
         * ones.
         */
        private const val DEFAULT_DRAWER_OPEN_GRAVITY: Int = Gravity.START
    }
}

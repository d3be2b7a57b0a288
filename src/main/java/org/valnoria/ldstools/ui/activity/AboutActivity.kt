/*
 * Shows either a library credits page or a list of other apps in a single pane, chosen by the
 * ViewType extra the activity is started with. Dependencies are injected during construction, and
 * extras are bound in onCreate. The title and the fragment are then picked from viewType. The
 * AboutFragment reports clicks back through the DevModeListener callbacks. A seventh click turns
 * on developer mode and sets RESULT_OK. A long click opens a dialog of sync and data statistics,
 * built from prefs and the manager counts.
 */
package org.valnoria.ldstools.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.format.DateUtils
import android.view.MenuItem
import android.widget.Toast

import butterknife.ButterKnife

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import org.valnoria.ldsaccount.LDSAccountPrefs
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.prefs.NetworkEnvironment
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.mobile.about.AboutFragment
import org.valnoria.mobile.about.CommonLibrary
import org.valnoria.mobile.about.Library
import org.valnoria.mobile.about.License

import pocketknife.BindExtra
import pocketknife.PocketKnife

class AboutActivity : AppCompatActivity(), AboutFragment.DevModeListener {

    /**
     * These are filled by the injector in init, before any lifecycle callback. aboutStats and
     * onClick depend on them being set.
     */
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var ldsAccountPrefs: LDSAccountPrefs
    @Inject lateinit var unitManager: LdsUnitManager
    @Inject lateinit var individualManager: IndividualManager
    @Inject lateinit var calendarEventManager: CalendarEventManager

    /**
     * Set only by PocketKnife.bindExtras in onCreate; being lateinit, reading it before that
     * throws UninitializedPropertyAccessException.
     */
    @BindExtra lateinit var viewType: ViewType

    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_pane)
        ButterKnife.bind(this)
        // Must come before getTitle(viewType) below. An intent without EXTRA_VIEW_TYPE makes this
        // call throw.
        PocketKnife.bindExtras(this)

        setSupportActionBar(findViewById(R.id.ab_toolbar) as Toolbar)

        supportActionBar?.let {
            it.setTitle(getTitle(viewType))
            it.setDisplayHomeAsUpEnabled(true)
        }

        // Fragments are created only on a fresh start. After recreation, the restored
        // AboutFragment is found by its tag and given this new activity instance as its listener.
        // In OTHER_APPS mode the lookup finds nothing, so the safe cast skips the call.
        if (savedInstanceState == null) {
            when (viewType) {
                ViewType.ABOUT -> loadAboutFragment()
                ViewType.OTHER_APPS -> loadAppListFragment()
            }
        } else {
            (supportFragmentManager.findFragmentByTag(org.valnoria.mobile.about.AboutFragment.TAG) as? org.valnoria.mobile.about.AboutFragment)?.setDevModeListener(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Must equal the key the intent adapter reads.
         */
        const val EXTRA_VIEW_TYPE = "EXTRA_VIEW_TYPE"

        private val DEVELOPER_REQUIRED_CLICKS = 7
    }

    /**
     * Nothing happens once developer mode is on. Only an exact count triggers it: a count of 7
     * enables it, and counts such as 6 or 8 do nothing. RESULT_OK is set only on that seventh
     * click.
     */
    override fun onClick(clickCount: Int) {
        if (prefs.isDeveloperMode) {
            // already in developer mode
            return
        }

        if (clickCount == DEVELOPER_REQUIRED_CLICKS) {
            // Developer mode
            prefs.isDeveloperMode = true
            Toast.makeText(application, "Enabled Dev Settings", Toast.LENGTH_SHORT).show()

            setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Always consumes the long click by returning true.
     */
    override fun onLongClick(clickCount: Int): Boolean {
        showAboutStats()
        return true
    }

    /**
     * Rebuilt on every read. Each read queries all three managers for counts, so the dialog shows
     * current numbers.
     */
    private val aboutStats: String
        get() {
            val sb = StringBuilder()

            val lastSyncTime = prefs.lastSyncTime
            val lastSyncMs = prefs.lastSyncMs
            val syncThreadCount = prefs.syncThreadCount
            // A lastSyncTime of zero or less is shown as no sync. Otherwise the duration line
            // reads, for example, 1500 ms with 4 threads as "1500ms (t4)".
            if (lastSyncTime > 0) {
                sb.append(getString(R.string.about_last_sync_date))
                sb.append(DateUtils.formatDateTime(this, lastSyncTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME))
                sb.append("\n")
                sb.append(getString(R.string.about_last_sync_ts))
                sb.append(lastSyncMs)
                sb.append("ms (t").append(syncThreadCount).append(")")
            } else {
                sb.append(getString(R.string.about_last_sync_none))
            }

            sb.append("\n")
            sb.append(getString(R.string.username))
            sb.append(": ")
            sb.append(ldsAccountPrefs.username)
            sb.append("\n")

            val unitCount = unitManager.findCount()
            sb.append(getString(R.string.about_count_unit))
            sb.append(": ")
            sb.append(unitCount)
            sb.append("\n")

            val individualCount = individualManager.findCount()
            sb.append(getString(R.string.about_count_individual))
            sb.append(": ")
            sb.append(individualCount)
            sb.append("\n")

            val calEventCount = calendarEventManager.findCount()
            sb.append(getString(R.string.about_count_calendar_event))
            sb.append(": ")
            sb.append(calEventCount)
            sb.append("\n")

            val env = prefs.networkEnvironment
            // The environment line is added only for non-PROD environments.
            if (env != NetworkEnvironment.PROD) {
                sb.append("Network Environment: ").append(env.toString())
                sb.append("\n")
            }

            return sb.toString()
        }

    /**
     * Null falls to the else branch and throws IllegalArgumentException. Both enum values map to a
     * title string resource.
     */
    private fun getTitle(type: ViewType?): Int {
        return when (type) {
            ViewType.ABOUT -> R.string.about_title
            ViewType.OTHER_APPS -> R.string.about_featured_apps
            else -> throw IllegalArgumentException("Invalid View Type: " + type)
        }
    }

    /**
     * Builds the credits fragment from the fixed library lists.
     */
    private fun loadAboutFragment() {
        val f = AboutFragment.Builder()
            .addCommonLibrary(
                CommonLibrary.ANDROID_SUPPORT,
                CommonLibrary.ANDROID_ARCH_COMPONENTS,
                CommonLibrary.BUTTER_KNIFE,
                CommonLibrary.DAGGER_GOOGLE,
                CommonLibrary.DB_TOOLS,
                CommonLibrary.DISK_LRU_CACHE,
                CommonLibrary.HTTP_REQUEST,
                CommonLibrary.NANO_HTTPD,
                CommonLibrary.OK_HTTP,
                CommonLibrary.POCKET_KNIFE,
                CommonLibrary.POCKET_BUS,
                CommonLibrary.RETROFIT,
                CommonLibrary.RECYCLER_EXTENSIONS,
                CommonLibrary.APACHE_COMMONS_LANG,
                CommonLibrary.APACHE_COMMONS_IO,
                CommonLibrary.GLIDE,
                CommonLibrary.JODA_TIME,
                CommonLibrary.JODA_TIME_ANDROID,
                CommonLibrary.ANDROID_JOB,
                CommonLibrary.APP_INTRO,
                CommonLibrary.TIMBER,
                CommonLibrary.KOTLIN,
                CommonLibrary.KOTLIN_ANDROID_EXTRAS_DELEGATES,
                CommonLibrary.MATERIAL_DIALOGS,
                CommonLibrary.GSON
                )
            .addCustomLibrary(
                Library("Glide Transformations", "Copyright 2017 Kim Example", License.APACHE_V2),
                Library("MaterialProgressBar", "Copyright 2015 Jane Doe", License.APACHE_V2),
                Library("Swirl", "Copyright 2016 John Roe", License.APACHE_V2),
                Library("StickyHeaders", "Copyright 2016 Alex Sample", License.APACHE_V2)
                )
            .build()
        // The listener is attached before the commit, so clicks reach this activity from the first
        // display.
        f.setDevModeListener(this)

        // The tag lets onCreate find this fragment again after recreation.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_pos1, f, org.valnoria.mobile.about.AboutFragment.TAG)
            .commit()
    }

    /**
     * No listener is attached, so this mode never reports clicks.
     */
    private fun loadAppListFragment() {
        val f = org.valnoria.mobile.about.AppListFragment()

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_pos1, f, org.valnoria.mobile.about.AppListFragment.TAG)
            .commit()
    }

    /**
     * The content is computed when the dialog is built, not cached.
     */
    private fun showAboutStats() {
        MaterialDialog.Builder(this)
            .title("Stats")
            .content(aboutStats)
            .positiveText(R.string.ok)
            .show()
    }

    /**
     * Picks both the toolbar title and which fragment is loaded.
     */
    enum class ViewType {
        ABOUT,
        OTHER_APPS
    }
}

/*
 * Hosts the about screen: it sets up a toolbar whose up arrow acts as back and places the about
 * fragment in the container on first creation only. A private pair of methods builds a stats
 * dialog. The text is gathered by suspending reads from the injected sync and account prefs, the
 * unit, individual and calendar repositories, and the config.
 */
package org.valnoria.ldstools.ux.about

import android.os.Bundle
import android.text.format.DateUtils
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.prefs.WamPrefs
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.AboutActivityBinding
import org.valnoria.ldstools.model.config.ToolsConfig
import org.valnoria.ldstools.model.network.NetworkEnvironment
import org.valnoria.ldstools.model.prefs.DevicePrefs
import org.valnoria.ldstools.model.prefs.SyncPrefs
import org.valnoria.ldstools.model.repository.calendar.CalendarRepository
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.mobile.about.ux.about.AboutFragment

/**
 * Hilt fills the injected fields during super.onCreate, so they are ready for anything that runs
 * after it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AboutActivity : Hilt_AboutActivity() {
    @Inject
    lateinit var unitRepository: UnitRepository

    @Inject
    lateinit var individualRepository: IndividualRepository

    @Inject
    lateinit var calendarRepository: CalendarRepository

    @Inject
    lateinit var toolsConfig: ToolsConfig

    @Inject
    lateinit var devicePrefs: DevicePrefs

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var syncPrefs: SyncPrefs

    @Inject
    lateinit var wamPrefs: WamPrefs

    /**
     * Set in onCreate before the toolbar or container is used. Reading it earlier throws because
     * it is lateinit.
     */
    private lateinit var binding: AboutActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AboutActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.about_title)
            setDisplayHomeAsUpEnabled(true)
        }

        // After a recreation the FragmentManager restores the fragment itself. Loading again would
        // replace that restored instance with a fresh one.
        if (savedInstanceState == null) {
            loadAboutFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow is routed to the back action, and returning true marks the
            // item as handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadAboutFragment() {
        // Passes the fragment the name licenses.json for its acknowledgments section.
        val aboutFragment = AboutFragment.Builder()
            .setAcknowledgmentsLicenseJson("licenses.json")
            .build()
        // The fragment is tagged with AboutFragment.TAG so it can be looked up later by tag.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, aboutFragment, AboutFragment.TAG)
            .commit()
    }

    private fun showAboutStats() {
        // Runs in lifecycleScope so the suspending repository reads are cancelled with the
        // activity. The dialog opens only after the whole message has been built.
        lifecycleScope.launch {
            MaterialAlertDialogBuilder(this@AboutActivity)
                .setTitle("Stats")
                .setMessage(getAboutStats())
                .setPositiveButton(R.string.ok) { _, _ -> }
                .show()
        }
    }

    /**
     * Each read runs in turn inside this scope, and the appends keep the order in which the values
     * are fetched.
     */
    private suspend fun getAboutStats(): CharSequence = coroutineScope {
        val sb = StringBuilder()

        val lastCriticalSync = syncPrefs.lastCriticalSync
        // Only a positive timestamp counts as a past sync. For example, 0 produces the "none" text
        // instead of a formatted date.
        if (lastCriticalSync > 0) {
            sb.append(getString(R.string.about_last_sync_date))
            sb.append(
                DateUtils.formatDateTime(
                    this@AboutActivity,
                    lastCriticalSync,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
                )
            )
        } else {
            sb.append(getString(R.string.about_last_sync_none))
        }

        sb.append(getString(R.string.username))
        sb.append(": ").append(wamPrefs.username).append("\n")

        // Each count suspends until its repository answers before the next one starts.
        val unitCount = unitRepository.getCount()
        sb.append(getString(R.string.about_count_unit))
        sb.append(": ").append(unitCount).append("\n")

        val individualCount = individualRepository.getIndividualCount()
        sb.append(getString(R.string.about_count_individual))
        sb.append(": ").append(individualCount).append("\n")

        val eventCount = calendarRepository.getEventCount()
        sb.append(getString(R.string.about_count_calendar_event))
        sb.append(": ").append(eventCount).append("\n")

        val networkEnvironment = toolsConfig.networkEnvironment
        // The environment line is added only when the configuration is not PROD.
        if (networkEnvironment != NetworkEnvironment.PROD) {
            sb.append("Network Environment: ")
            sb.append(networkEnvironment.toString())
            sb.append("\n")
        }

        // The built text is returned as an immutable String.
        sb.toString()
    }
}

/*
 * Screen for the automatic-update and Wi-Fi-only sync settings. onCreate inflates the layout, logs
 * the screen, calls tipsShown and wires click listeners; setupObservers then collects the two
 * SyncPrefs flows. Clicks only flip the prefs, and the collectors copy the pref values back into
 * the switches and enabled states. setupObservers must run after binding is assigned, because its
 * collectors write to binding.
 */
package org.valnoria.ldstools.ux.whatsnew

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.WhatsNewActivityBinding
import org.valnoria.ldstools.model.config.FeatureConfig
import org.valnoria.ldstools.model.prefs.SyncPrefs
import org.valnoria.ldstools.util.TipsUtil
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint(AppCompatActivity::class)
class WhatsNewActivity : Hilt_WhatsNewActivity() {

    private lateinit var binding: WhatsNewActivityBinding

    @Inject
    lateinit var syncPrefs: SyncPrefs

    @Inject
    lateinit var tipsUtil: TipsUtil

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var featureConfig: FeatureConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WhatsNewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        analytics.logScreen("Whats New")

        tipsUtil.tipsShown()

        binding.autoUpdateLayout.setOnClickListener {
            // Only the pref is flipped here; autoUpdateSwitch is checked or unchecked later by the
            // autoUpdateFlow collector.
            syncPrefs.autoUpdate = !syncPrefs.autoUpdate

            analytics.clearDimensions()

            analytics.logEvent("Auto Update Toggled", Analytics.AutoUpdate.getParams(syncPrefs.autoUpdate))

            // Checked after the flip, so the toast shows only when going from off to on.
            if (syncPrefs.autoUpdate) {
                Toast.makeText(this, R.string.automatic_update_congrats, Toast.LENGTH_LONG).show()
            }
        }

        // While auto update is off, the collector disables wifiLayout, so taps on it do not reach
        // this listener.
        binding.wifiLayout.setOnClickListener {
            syncPrefs.wifiOnly = !syncPrefs.wifiOnly
        }

        binding.doneButton.setOnClickListener {
            finish()
        }

        // Must follow the binding assignment, since both collectors touch binding.
        setupObservers()
    }

    private fun setupObservers() {
        val group = LifecycleGroup(this)

        // Wifi-only options are only usable while automatic updates are on
        val autoUpdateFlow = syncPrefs.autoUpdateFlow
        // launchWhenStarted pauses collection while the activity is below STARTED and resumes it
        // when the activity is started again.
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            autoUpdateFlow.collect { autoUpdate ->
                with(binding) {
                    autoUpdateSwitch.isChecked = autoUpdate
                    wifiLayout.isEnabled = autoUpdate
                    wifiSwitch.isEnabled = autoUpdate
                    wifiTextView.isEnabled = autoUpdate
                    wifiDescriptionTextView.isEnabled = autoUpdate
                    wifiImageView.isEnabled = autoUpdate
                }
            }
        }

        val wifiOnlyFlow = syncPrefs.wifiOnlyFlow
        // Only the switch's checked state follows wifiOnly; its enabled state comes from the
        // auto-update collector.
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            wifiOnlyFlow.collect { wifiOnly ->
                binding.wifiSwitch.isChecked = wifiOnly
            }
        }
    }
}

/*
 * Routes the app launch by collecting events from StartupViewModel and turning each one into a
 * screen change, a sync start or a dialog. The activity only inflates its layout and then reacts
 * to events; it makes no routing decisions of its own. Each navigation event starts the target
 * activity and finishes this one, so the startup screen does not stay on the back stack. Error
 * dialogs cannot be cancelled. The general error dialog closes the activity, while the no-space
 * dialog passes the user's acknowledgement back to the view model.
 */
package org.valnoria.ldstools.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.config.ToolsConfig
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.ux.auth.AuthenticationSignInActivity
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.pin.InAppPinActivity
import org.valnoria.ldstools.ux.startup.StartupViewModel
import org.valnoria.mobile.util.LdsDeviceUtil

@AndroidEntryPoint
class StartupActivity : Hilt_StartupActivity() {

    /**
     * viewModels() ties the view model to this activity, so it and its event source survive
     * configuration changes.
     */
    private val viewModel: StartupViewModel by viewModels()

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var securityManager: SecurityManager

    @Inject
    lateinit var toolsConfig: ToolsConfig

    @Inject
    lateinit var deviceUtil: LdsDeviceUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.startup_activity)

        setupViewModelObservers()

    }

    private fun setupViewModelObservers() {
        val eventChannel = viewModel.eventChannel
        // launchWhenStarted pauses the loop while the activity is below STARTED, so events are
        // handled in order and only while the screen is visible.
        lifecycleScope.launchWhenStarted {
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    /**
     * Events that carry data are matched with is; the other events are matched as single values.
     */
    internal fun handleEvent(event: StartupViewModel.Event) {
        when (event) {
            is StartupViewModel.Event.ShowNoSpaceError -> showNoSpaceError(event.availableSpaceString, event.freeSpaceString)
            StartupViewModel.Event.Finish -> finish()
            StartupViewModel.Event.ShowSignInPage -> showSignInPage()
            StartupViewModel.Event.ShowPinPrompt -> showPinPrompt()
            StartupViewModel.Event.ShowMainActivity -> showMainActivity()
            is StartupViewModel.Event.ShowStartupError -> showError(event.error)
            is StartupViewModel.Event.StartSyncEvent -> {
                internalIntents.startSync(
                    this@StartupActivity,
                    event.refreshData
                )
                // finishAffinity also closes activities below this one that share its affinity, so
                // Back after the sync does not return to the startup flow.
                finishAffinity()
            }
        }
    }

    private fun showError(error: StartupViewModel.StartupError) {

        // With setCancelable(false), OK is the only way out, and it closes the activity.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.app_name)
            .setMessage(error.messageId)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ ->
                finish()
            }
            .show()
    }

    private fun showMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()

        // Called after startActivity and finish, this fades the new screen in and uses
        // R.anim.nothing for this one.
        overridePendingTransition(R.anim.fade_in, R.anim.nothing)
    }

    private fun showSignInPage() {
        val intent = Intent(this, AuthenticationSignInActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        finish()

        overridePendingTransition(R.anim.fade_in, R.anim.nothing)
    }

    private fun showPinPrompt() {
        val intent = InAppPinActivity.getIntent(this, toolsConfig, fromStartup = true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        finish()

        overridePendingTransition(R.anim.fade_in, R.anim.nothing)
    }

    private fun showNoSpaceError(availableSpaceString: String, freeSpaceString: String) {
        // The format string receives the available space first and the free space second.
        val msg = getString(R.string.error_free_space_message, availableSpaceString, freeSpaceString)
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.error_free_space_title)
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.showNoSpaceErrorAcknowledged()
            }
            .show()
    }

}

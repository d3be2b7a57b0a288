/*
 * A PIN lock screen built on PinActivity, used to unlock the app, reset the PIN or remove it. The
 * mode comes from ToolsPinViewModel. onStart closes the screen when the session is still valid,
 * except during a reset. onSuccess and onBack decide which activities remain afterward, and the
 * app bar offers sign-out. Callers build the launch intent with getIntent, which puts the mode and
 * a flag saying whether to open the main activity after unlocking.
 */
package org.valnoria.ldstools.ux.pin

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldsaccount.ux.pin.PinActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

@AndroidEntryPoint(PinActivity::class)
class InAppPinActivity : Hilt_InAppPinActivity() {

    private val viewModel: ToolsPinViewModel by viewModels()

    override val pinMode: PinMode
        get() = viewModel.mode

    override fun onSuccess(mode: PinMode) {
        when (mode) {
            // Removing the PIN clears the whole task and restarts at the startup activity.
            PinMode.REMOVE -> {
                finishAffinity()
                internalIntents.showStartupActivity(this@InAppPinActivity, false)
            }

            else -> {
                // After a successful unlock or reset, the last-use timestamp is refreshed before
                // this screen closes.
                SecurityManager.updateLastAppUseTS()

                // The main activity opens only when the launch intent asked for it.
                if (showDefaultActivity) internalIntents.showMainActivity(this@InAppPinActivity)

                finish()
            }
        }
    }

    /**
     * Backing out of a reset returns to the previous screen. In any other mode the whole task
     * closes, so going back cannot reach the app behind the lock.
     */
    override fun onBack(mode: PinMode) {
        if (mode == PinMode.RESET) finish()
        else finishAffinity()
    }

    override val biometrics: Biometrics
        get() = Biometrics.PromptInfo(
            title = getString(R.string.app_name)
        )

    override val actions: @Composable RowScope.() -> Unit
        get() = {
            AppBarMenu(
                listOf(
                    AppBarMenuItem.Text({ stringResource(R.string.signin_prefs_signout) }, ::onSignOutClicked)
                )
            )
        }

    /**
     * Every activity in the task is closed before the sign-out intent starts.
     */
    private fun onSignOutClicked() {
        finishAffinity()
        startActivity(InternalIntents.getSignOutIntent(this))
    }

    /**
     * This is false when either the extra or the intent is missing.
     */
    private val showDefaultActivity: Boolean
        get() = intent
            ?.getBooleanExtra(SHOW_DEFAULT_ACTIVITY, false) ?: false


    override fun onStart() {
        super.onStart()

        // Nothing to unlock while the session is still valid, unless the PIN is being reset
        if (viewModel.mode != PinMode.RESET &&
            !SecurityManager.isSessionExpired()
        ) {
            finish()
        }
    }

    override val profileBlock: @Composable (Modifier) -> Unit
        get() = {
            PinProfile(profileInfoFlow = viewModel.profileInfoFlow, modifier = it)
        }

    @Inject
    lateinit var internalIntents: InternalIntents

    companion object {
        private const val SHOW_DEFAULT_ACTIVITY = "showDefaultActivity"

        /**
         * For example, getIntent(context) launches in NORMAL mode without opening the main
         * activity afterward.
         */
        fun getIntent(
            context: Context,
            mode: PinMode = PinMode.NORMAL,
            showDefaultActivity: Boolean = false
        ) = Intent(context, InAppPinActivity::class.java)
            .putExtra(SHOW_DEFAULT_ACTIVITY, showDefaultActivity)
            .putExtra("mode", mode)
    }
}

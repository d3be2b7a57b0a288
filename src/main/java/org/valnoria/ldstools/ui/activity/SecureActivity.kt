/*
 * Base activity that, on creation, hands the injected SecurityManager a set of navigation and
 * dialog hooks and then registers it as a lifecycle observer. The manager decides when each hook
 * runs. The activity supplies only the effect: clearing its task and opening the startup or sync
 * screens, opening a PIN prompt, or showing a dialog once.
 */
package org.valnoria.ldstools.ui.activity

import android.os.Bundle
import javax.inject.Inject
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.ui.dialog.BadActorWarningDialog
import org.valnoria.ldstools.ui.dialog.SyncReminderDialog
import org.valnoria.ldstools.util.UpdateUtil

abstract class SecureActivity : ThemeActivity() {

    @Inject
    lateinit var baseInternalIntents: InternalIntents

    @Inject
    lateinit var baseSecurityManager: SecurityManager

    @Inject
    lateinit var updateUtilForBase: UpdateUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each onCreate reassigns these hooks on the manager, so they capture the most recently
        // created activity.
        baseSecurityManager.showSignIn = {
            finishAffinity()
            baseInternalIntents.showStartupActivity(this, false)
        }

        baseSecurityManager.showSync = {
            finishAffinity()
            baseInternalIntents.showSync(this)
        }

        // Only this activity is finished here, unlike the finishAffinity hooks, so activities
        // below it in the task remain.
        baseSecurityManager.showPinPrompt = {
            baseInternalIntents.showPinPrompt(this)
            finish()
        }

        baseSecurityManager.resetData = { forceLogin ->
            finishAffinity()
            baseInternalIntents.showStartupActivity(this, true, forceLogin = forceLogin)
        }

        // The tag lookup stops repeated calls from stacking a second copy of the dialog.
        baseSecurityManager.showSyncNeeded = { date ->
            if (supportFragmentManager.findFragmentByTag("SyncReminderDialog") == null) {
                SyncReminderDialog.newInstance(date).show(supportFragmentManager, "SyncReminderDialog")
            }
        }

        baseSecurityManager.showBadActorWarning = {
            if (supportFragmentManager.findFragmentByTag("BadActorWarningDialog") == null) {
                BadActorWarningDialog.newInstance().show(supportFragmentManager, "BadActorWarningDialog")
            }
        }

        baseSecurityManager.startSync = {
            finishAffinity()
            baseSecurityManager.scheduleSync(force = true, checkLastSync = true)
            baseInternalIntents.startSync(this, true)
        }

        // Registered after every hook is assigned, so lifecycle events the manager handles find
        // them set.
        lifecycle.addObserver(baseSecurityManager)
    }

}

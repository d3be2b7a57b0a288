/*
 * Base fragment that connects a shared SecurityManager's UI hooks to navigation, dialogs and
 * activity restarts, and handles CALL_PHONE permission requests through an activity-result
 * launcher. In onViewCreated each hook lambda is assigned first, and only then is the manager
 * added as an observer of the view lifecycle. A permission request stores one pending callback,
 * which the launcher's result invokes once and then clears. Title and subtitle read the host
 * activity's action bar.
 */
package org.valnoria.ldstools.ui.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.ui.dialog.BadActorWarningDialog
import org.valnoria.ldstools.ui.dialog.SyncReminderDialog
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.auth.SignInRoute
import org.valnoria.ldstools.ux.pin.PinRoute
import org.valnoria.mobile.navigation.navigate

abstract class ToolsFragment : Fragment(), PhoneNumberUtil.CallPermissionRequester {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var baseInternalIntents: InternalIntents

    @Inject
    lateinit var baseSecurityManager: SecurityManager

    /**
     * Holds the callback of the latest request; a new request replaces any pending one, so only
     * the latest caller hears the result.
     */
    private var callPermissionResultCallback: ((Boolean) -> Unit)? = null
    /**
     * Registered as a property initializer because the Activity Result API must be registered
     * before the fragment is created.
     */
    private val callPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        callPermissionResultCallback?.invoke(isGranted)
        // Cleared after use so each callback runs at most once per request.
        callPermissionResultCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        baseSecurityManager.showSignIn = {
            findNavController().navigate(SignInRoute.createRoute())
        }
        baseSecurityManager.showSync = {
            baseInternalIntents.showSync(context)
        }
        baseSecurityManager.showPinPrompt = {
            findNavController().navigate(PinRoute.createRoute())
        }
        baseSecurityManager.resetData = { finishApp ->
            activity?.finishAffinity()
            baseInternalIntents.showStartupActivity(context, resetData = true)
        }
        baseSecurityManager.showSyncNeeded = {
            if (childFragmentManager.findFragmentByTag("SyncReminderDialog") == null) {
                SyncReminderDialog.newInstance(it).show(childFragmentManager, "SyncReminderDialog")
            }
        }
        baseSecurityManager.showBadActorWarning = {
            if (childFragmentManager.findFragmentByTag("BadActorWarningDialog") == null) {
                BadActorWarningDialog.newInstance().show(childFragmentManager, "BadActorWarningDialog")
            }
        }
        // Finishes the task's activities, schedules an expedited sync with refreshData false, then
        // opens the sync screen.
        baseSecurityManager.startSync = {
            activity?.finishAffinity()
            baseSecurityManager.scheduleSync(refreshData = false, expedited = true)
            baseInternalIntents.startSync(context = context)
        }

        // Observing the view lifecycle ties the manager to this view's lifetime rather than the
        // fragment's.
        viewLifecycleOwner.lifecycle.addObserver(baseSecurityManager)
    }

    /**
     * Null when the fragment is detached or the action bar or its title is missing.
     */
    protected val title: String?
        get() = (activity as AppCompatActivity?)?.supportActionBar?.title?.toString()

    protected val subtitle: String?
        get() = (activity as AppCompatActivity?)?.supportActionBar?.subtitle?.toString()

    override fun requestCallPermission(callback: (Boolean) -> Unit) {
        callPermissionResultCallback = callback
        callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
    }
}

/*
 * Builds and launches intents for the app's own screens and for web pages whose URLs come from
 * LDSToolsServices. Most instance methods return early, or return null, when given a null context.
 * Web pages are logged to analytics before being shown through ExternalIntents. The companion
 * object builds intents that need no injected dependencies, so callers can use them without an
 * instance.
 */
package org.valnoria.ldstools

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.webservice.LDSToolsServices
import org.valnoria.ldstools.ux.feedback.FeedbackActivity
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.pin.InAppPinActivity
import org.valnoria.ldstools.ux.settings.SettingsActivity
import org.valnoria.ldstools.ux.signout.SignOutActivity
import org.valnoria.ldstools.ux.sync.SyncActivity
import org.valnoria.ldstools.ux.sync.options.SyncOptionsActivity

@Singleton
class InternalIntents @Inject constructor(
    private val analytics: Analytics,
    private val ldsToolsServices: LDSToolsServices,
    private val externalIntents: ExternalIntents,
) {
    fun showMainActivity(context: Context) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    /**
     * The intent comes from getSyncIntent, so it carries only FLAG_ACTIVITY_CLEAR_TOP.
     */
    fun startSync(context: Context?, refreshData: Boolean = false) {
        context ?: return
        context.startActivity(getSyncIntent(context, refreshData))
    }

    fun showFaq(activity: Activity?) {
        activity ?: return
        analytics.logEvent("Web FAQS")
        externalIntents.showUri(activity, ldsToolsServices.getFaqURL().toUri())
    }

    /**
     * Unlike showFaq, a null context is not checked here but passed on to ExternalIntents. The
     * event is logged even though nothing has been launched yet.
     */
    fun getFaqIntent(context: Context?): Intent {
        analytics.logEvent("Web FAQS")
        return externalIntents.getShowIntent(context, ldsToolsServices.getFaqURL().toUri())
    }

    fun getFeedbackIntent(context: Context?): Intent? {
        context ?: return null
        return Intent(context, FeedbackActivity::class.java)
    }

    fun getSettingsIntent(context: Context?): Intent? {
        context ?: return null
        return Intent(context, SettingsActivity::class.java)
    }

    fun showPinPrompt(context: Context?, showDefaultActivity: Boolean = false) {
        context ?: return
        context.startActivity(InAppPinActivity.getIntent(context = context, showDefaultActivity = showDefaultActivity))
    }

    /**
     * newTask keeps its default of false here, so no FLAG_ACTIVITY_NEW_TASK is added.
     */
    fun showStartupActivity(context: Context?, resetData: Boolean, keepProxy: Boolean = false, signOut: Boolean = false) {
        context ?: return
        context.startActivity(getStartupActivityIntent(context, resetData, keepProxy, signOut))
    }

    fun showSync(context: Context?) {
        context ?: return
        context.startActivity(SyncActivity.getIntent(context))
    }

    fun showCantFindSomething(activity: Activity?) {
        activity ?: return
        analytics.logEvent("Can't Find Something")
        externalIntents.showUri(activity, ldsToolsServices.getCantFindSomethingURL().toUri())
    }

    fun showWhatsComing(activity: Activity?) {
        activity ?: return
        analytics.logEvent("What's Coming")
        externalIntents.showUri(activity, ldsToolsServices.getWhatsComingURL().toUri())
    }

    companion object {
        /**
         * All three booleans are always written as extras, so MainActivity gets an explicit false
         * as well as true. newTask is for callers whose context is not an Activity.
         */
        fun getStartupActivityIntent(context: Context, resetData: Boolean, keepProxy: Boolean = false, signOut: Boolean = false, newTask: Boolean = false): Intent =
            Intent(context, MainActivity::class.java).also {
                it.putExtra("RESET_DATA", resetData)
                it.putExtra("SIGN_OUT", signOut)
                it.putExtra("KEEP_PROXY", keepProxy)
                if (newTask) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

        /**
         * Assigning flags, rather than adding them, replaces any flags set by getIntent, leaving
         * only FLAG_ACTIVITY_CLEAR_TOP.
         */
        fun getSyncOptionsIntent(context: Context): Intent =
            SyncOptionsActivity.getIntent(context).also { it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }

        /**
         * Uses the same flag replacement as getSyncOptionsIntent, so an existing SyncActivity in
         * the task has the activities above it cleared.
         */
        fun getSyncIntent(context: Context, refreshData: Boolean): Intent =
            SyncActivity.getIntent(context, refreshData).also { it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }

        /**
         * A plain explicit intent with no extras or flags.
         */
        fun getSignOutIntent(context: Context): Intent =
            Intent(context, SignOutActivity::class.java)

    }
}

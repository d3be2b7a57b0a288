/*
 * Routes taps on the shared options-menu items to the matching action: contact, FAQ, release
 * notes, settings or a sync request.
 */
package org.valnoria.ldstools.ui.menu

import android.app.Activity
import android.view.MenuItem
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.sync.SyncUtil
import org.valnoria.ldstools.util.ContactUs

class CommonMenu(private val internalIntents: InternalIntents, private val syncUtil: SyncUtil, private val contactUs: ContactUs) {

    /**
     * Returns true when the item id is one of the five handled here, and false otherwise so the
     * caller can handle the item itself.
     */
    fun onOptionsItemSelected(activity: Activity, item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.menu_item_contact_us -> { contactUs.send(activity); return true }
            R.id.menu_item_faq -> { internalIntents.showFaq(activity); return true }
            R.id.menu_item_release_notes -> { internalIntents.showReleaseNotes(activity); return true }
            R.id.menu_item_settings -> { internalIntents.showSettings(activity); return true }
            R.id.menu_item_sync -> { syncUtil.requestSync(activity, true); return true }
        }
        return false
    }
}

/*
 * Handles the options-menu items shared by several screens, dispatching each known item id to
 * sync, settings, release notes, FAQ, feedback or about.
 */
package org.valnoria.ldstools.menu;

import android.app.Activity;
import android.view.MenuItem;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.RequestFeedback;

@Singleton
public class CommonMenu {
    public static final String TAG = LDSTools.createTag(CommonMenu.class);

    @Inject
    InternalIntents internalIntents;
    @Inject
    SyncUtil syncUtil;
    @Inject
    RequestFeedback requestFeedback;

    /**
     * Returns true when the item id is one of the six handled here and false otherwise, so the
     * calling activity can fall back to its own handling or the framework's.
     */
    public boolean onOptionsItemSelected(Activity activity, MenuItem item) {

        boolean retVal = true;

        switch (item.getItemId()) {
            case R.id.menu_item_sync:
                syncUtil.requestSync(activity, true);
                break;
            case R.id.menu_item_settings:
                internalIntents.showSettings(activity);
                break;
            case R.id.menu_item_release_notes:
                internalIntents.showReleaseNotes(activity);
                break;
            case R.id.menu_item_faq:
                internalIntents.showFaq(activity);
                break;
            case R.id.menu_item_feedback:
                requestFeedback.send(activity);
                break;
            case R.id.menu_item_about:
                internalIntents.showAbout(activity);
                break;
            default:
                // Unknown ids, including a screen's own menu items, are reported as not consumed.
                retVal = false;
                break;
        }

        return retVal;
    }


}

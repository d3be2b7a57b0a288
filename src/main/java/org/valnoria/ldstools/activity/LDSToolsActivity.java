/*
 * Base activity that gives every subclass its shared services and lifecycle hooks. onCreate
 * injects the fields, onResume registers with the bus and runs the database, PIN, sync and update
 * checks, and onPause unregisters. Open and close analytics are posted at each of these steps.
 * Action bar navigation selections are passed to the unit menu.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.event.LDSAnalyticOpenCloseEvent;
import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.PinUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.mobile.analytics.LDSAnalytics;

public class LDSToolsActivity extends ActionBarActivity implements ActionBar.OnNavigationListener {

    public static final String TAG = LDSTools.createTag(LDSToolsActivity.class);

    /*Use base method injection / members injector to allow anything that inherits from this Activity to be injected.*/
    @Inject
    Bus bus;
    @Inject
    LDSAnalytics ldsAnalyticsForBase;
    @Inject
    PinUtil pinUtilForBase;
    @Inject
    SyncUtil syncUtilForBase;
    @Inject
    UpdateUtil updateUtilForBase;
    @Inject
    DatabaseManager databaseManagerForBase;
    @Inject
    InternalIntents internalIntentsForBase;
    @Inject
    UnitMenu unitMenuForBase;

    @Override
    public void onStart() {
        super.onStart();
        ldsAnalyticsForBase.activityOnStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        ldsAnalyticsForBase.activityOnStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the bus.post below, and subclasses may use these fields only
        // after calling super.onCreate.
        LDSTools.injectActivity(this);
        bus.post(new LDSAnalyticOpenCloseEvent(LDSAnalyticOpenCloseEvent.Type.ON_CREATE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps these calls paired, so
        // subscribers here and in subclasses get events only while the activity is in the
        // foreground.
        bus.register(this);
        bus.post(new LDSAnalyticOpenCloseEvent(LDSAnalyticOpenCloseEvent.Type.ON_RESUME));

        // A sync check runs only when the database needs no update and checkForPIN returns false.
        // The update check below runs in every case.
        if (!databaseManagerForBase.databaseNeedsUpdate(this, internalIntentsForBase) && !pinUtilForBase.checkForPIN(this)) {
            syncUtilForBase.checkForSync(this, false);
        }

        updateUtilForBase.checkForUpdate(this);

        // The timestamp is refreshed on every resume; KillAppActivity expires it.
        LDSTools.updateLastAppUseTS();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.post(new LDSAnalyticOpenCloseEvent(LDSAnalyticOpenCloseEvent.Type.ON_PAUSE));
        bus.unregister(this);
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Only itemId reaches the unit menu; itemPosition is ignored, and returning true marks the
        // selection as handled.
        unitMenuForBase.onUnitSelected(itemId);
        return true;
    }
}

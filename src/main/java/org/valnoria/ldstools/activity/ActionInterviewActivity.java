/*
 * Hosts the action interview report screen: on creation it sets its layout, posts an analytics
 * screen event, enables the action bar's up button and title, then passes the action bar to the
 * unit menu for unit navigation and sets up the drawer with the same title. Pressing the home
 * button closes the screen.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import javax.inject.Inject;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;
import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.menu.UnitViewMode;

public class ActionInterviewActivity extends LDSToolsDrawerActivity implements ActionBar.OnNavigationListener {

    // ==============================================================
    // Fields
    @Inject
    UnitMenu unitMenu;

    // ==============================================================
    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_interview);
        bus.post(new LDSAnalyticScreenEvent("Action Interview"));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.report_action_interview_list);

        unitMenu.setupUnitNavigation(this, actionBar, R.string.report_action_interview_list, this, UnitViewMode.REPORTS);
        setupDrawer(false, R.string.report_action_interview_list, true);
    }

    // ==============================================================
    // Events
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Up navigation just finishes this activity and returns to the screen below it on
                // the back stack.
                finish();
                return true;
            default:
                break;
        }
        // Returning false for any other item leaves it for other handlers to process.
        return false;
    }

}

/*
 * Shows the maps location detail layout with a drawer and an up button, and reports the screen
 * view to analytics. The home button finishes the activity; every other menu item is passed to the
 * parent class.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;

public class MapsLocationDetailsActivity extends LDSToolsDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maps_location);

        bus.post(new LDSAnalyticScreenEvent("Maps - Location Detail"));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        setupDrawer(false, R.string.nav_maps, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes this activity rather than starting a parent screen, so the user
                // returns to whatever screen lies beneath it in the back stack.
                finish();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }
}

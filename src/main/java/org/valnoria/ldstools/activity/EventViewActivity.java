/*
 * Shows a single calendar event. After the drawer base class's setup it sets the event layout,
 * posts a screen event, gives the action bar a title and an up button, and sets up the drawer. The
 * home button finishes the activity.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.view.MenuItem;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;

public class EventViewActivity extends LDSToolsDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.event_view);

        bus.post(new LDSAnalyticScreenEvent("Calendar Event"));

        getSupportActionBar().setTitle(getString(R.string.event_view_title));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupDrawer(false, R.string.event_view_title, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {

            case android.R.id.home:
                // Finishing returns to whatever activity lies beneath this one in the back stack.
                finish();
                break;

            default:
                // Any other item goes to the base class, and its result tells whether the item was
                // handled.
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

}

/*
 * Activity that shows one custom list, chosen by an id passed in the launching intent, with a
 * navigation drawer and an up button that closes it. It reads the list's name from the custom list
 * manager on create and again on each resume, so a rename made elsewhere appears in the title on
 * return. It finishes itself when a delete event for its own list arrives.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.event.CustomListChangedEvent;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;

public class CustomListActivity extends LDSToolsDrawerActivity {
    @Inject CustomListManager customListManager;
    private long customListId;
    private String customListName;

    public static final String EXTRA_CUSTOM_LIST_ID = "CUSTOM_LIST_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_list);

        // report the screen view to analytics
        bus.post(new LDSAnalyticScreenEvent("Custom List"));

        // Defaults to 0 when the extra is absent, and the name lookup then uses id 0.
        customListId = getIntent().getLongExtra(EXTRA_CUSTOM_LIST_ID, 0);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // This must run before setupDrawer, which takes customListName as an argument and would
        // otherwise receive null.
        updateCustomListName();
        setupDrawer(false, customListName, false);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean success = true;
        switch (menuItem.getItemId()) {
            // The up button finishes this activity rather than starting a parent screen.
            case android.R.id.home:
                finish();
                break;

            default:
                success = super.onOptionsItemSelected(menuItem);
        }
        return success;
    }

    @Override
    public void onResume() {
        super.onResume();

        updateCustomListName();
    }

    private void updateCustomListName() {
        customListName = customListManager.findNameById(customListId);
        getSupportActionBar().setTitle(customListName);
    }

    /**
     * Called when a custom list is changed.
     *
     * @param event that contains the event data
     */
    @Subscribe
    public void onCustomListChanged(CustomListChangedEvent event) {
        // if this list is changing and it is being deleted then this activity is no longer valid so back out
        if (event.getListId() == customListId) {
            // Changes to other lists, and non-delete changes to this list, are ignored.
            if (event.getType() == CustomListChangedEvent.ChangeType.DELETE) {
                finish();
            }
        }
    }

}

/*
 * Shows one custom list on a back-arrow drawer screen, titled with the list's stored name. The
 * list id comes from the launch intent in onCreate. The title is looked up from the manager there
 * and again on each resume. A bus handler closes the screen when this list is deleted, or moves it
 * to a newly created list.
 */
package org.valnoria.ldstools.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.event.CustomListChangedEvent;
import org.valnoria.ldstools.prefs.Prefs;

import pocketbus.Subscribe;

public class CustomListActivity extends LDSToolsDrawerActivity {
    public static final String EXTRA_CUSTOM_LIST_ID = "CUSTOM_LIST_ID";

    @Inject
    InternalIntents internalIntents;

    @Inject
    Prefs prefs;

    @Inject
    CustomListManager customListManager;

    /**
     * Zero when the intent carries no id, since that is the default passed to getLongExtra. It is
     * reassigned by handle when another list is created.
     */
    private long customListId;

    private String customListName;

    /**
     * Injection runs in the constructor, so customListManager is already set when onCreate looks
     * up the name.
     */
    public CustomListActivity() {
        Injector.get().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_list);

        analytics.postScreen("Custom List");

        customListId = getIntent().getLongExtra(EXTRA_CUSTOM_LIST_ID, 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        updateCustomListName();
    }

    @Override
    protected DrawerIconType getDrawerIconType() {
        return DrawerIconType.BACK_ARROW;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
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

    @Subscribe
    public void handle(CustomListChangedEvent event) {
        // Any other pairing is ignored: a delete of a different list, or a create whose id equals
        // the current one, leaves the screen unchanged. For example, while list 5 is shown, a
        // create event for list 9 switches the screen to 9 and retitles it.
        if (event.getListId() == customListId && event.getType() == CustomListChangedEvent.ChangeType.DELETE) {
            // the current list is deleted
            finish();
        } else if (event.getListId() != customListId && event.getType() == CustomListChangedEvent.ChangeType.CREATE) {
            // a new list was created, so go to that one
            customListId = event.getListId();
            updateCustomListName();
        }
    }
}

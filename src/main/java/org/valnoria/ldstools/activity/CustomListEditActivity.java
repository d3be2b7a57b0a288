package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.event.CustomListChangedEvent;
import org.valnoria.ldstools.event.DoneClickedEvent;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;

/**
 * Hosts the list editor under a custom action bar with a Done button. The save itself is left to
 * whichever subscriber handles DoneClickedEvent.
 */
public class CustomListEditActivity extends LDSToolsActivity {
    private long customListId;

    public static final String EXTRA_CUSTOM_LIST_ID = "CUSTOM_LIST_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_list_edit);

        // report the screen view to analytics
        bus.post(new LDSAnalyticScreenEvent("Custom List Edit"));

        // Inflated with no parent because setCustomView below attaches it to the action bar.
        View customActionBarView = getLayoutInflater().inflate(R.layout.action_bar_done, null);
        // Injected from the custom view rather than the content view, because the Done button
        // lives in the action bar layout.
        ButterKnife.inject(this, customActionBarView);
        ActionBar actionBar = getSupportActionBar();
        // The mask covers home, title and custom; only custom is set, so home and title are hidden
        // and only the Done view shows.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
        actionBar.setCustomView(customActionBarView);

        // Falls back to 0 when the extra is missing; only the delete check uses it.
        customListId = getIntent().getLongExtra(EXTRA_CUSTOM_LIST_ID, 0);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean success = true;
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                success = super.onOptionsItemSelected(menuItem);
        }
        return success;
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
            if (event.getType() == CustomListChangedEvent.ChangeType.DELETE) {
                finish();
            }
        }
    }

    /**
     * Sends a {@link DoneClickedEvent} to let others know that the user clicked
     * the done button.
     */
    @OnClick(R.id.menu_item_done)
    public void onDoneClicked() {
        bus.post(new DoneClickedEvent());
    }

}

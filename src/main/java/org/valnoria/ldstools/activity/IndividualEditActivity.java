/*
 * Hosts the individual edit screen and supplies its cancel and done controls. On tablets they come
 * from the ordinary titled action bar; on phones they come from a custom action bar view whose
 * buttons are bound through ButterKnife. Done and back both post a DoneClickedEvent on the shared
 * bus for any subscriber to act on. Cancel and the home button only close the activity.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.event.DoneClickedEvent;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;

public class IndividualEditActivity extends LDSToolsActivity {

    public static final String EXTRAS_INDIVIDUAL_ID = "INDIVIDUAL_ID";
    public static final String EXTRA_FULL_HOUSEHOLD_PROFILE = "FULL_HOUSEHOLD_PROFILE";

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.individual_edit);
        // The screen event must be posted after super.onCreate, because the base class injects bus
        // there and the field is null before that.
        bus.post(new LDSAnalyticScreenEvent("Individual Edit"));
        boolean isTabletConfig = getResources().getBoolean(R.bool.tablet_config);
        ActionBar actionBar = getSupportActionBar();
        if (isTabletConfig) {
            // Only the flags named in the mask change, so this shows the title and clears home and
            // home-as-up in one call.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setTitle(R.string.ind_edit);
        } else {
            View customNav = getLayoutInflater().inflate(R.layout.action_bar_cancel_done, null);
            // Binds the click handlers to views inside the inflated custom view, not the content
            // layout, so this must run on customNav before it is handed to the action bar.
            ButterKnife.inject(this, customNav);

            // DISPLAY_SHOW_CUSTOM is in both the value and the mask, so the custom view is turned
            // on while home and title are cleared.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(customNav);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }

        return consumed;
    }

    @Override
    public void onBackPressed() {
        //Treat back as done before closing.
        onDoneClicked();
        // Unlike cancel, which finishes without posting, back first posts the done event and then
        // closes.
        super.onBackPressed();
    }

    @OnClick(R.id.menu_item_cancel)
    public void onCancelClicked() {
        finish();
    }

    @OnClick(R.id.menu_item_done)
    public void onDoneClicked() {
        bus.post(new DoneClickedEvent());
    }
}

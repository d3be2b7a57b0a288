/*
 * Hosts the visibility editor under an action bar whose custom view holds a Done text view, and
 * turns a Done click into a DoneClickedEvent posted on the bus inherited from LDSToolsActivity.
 * The activity itself saves nothing; a bus subscriber such as VisibilityEditFragment builds the
 * result.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.event.DoneClickedEvent;

public class VisibilityEditActivity extends LDSToolsActivity {

    @InjectView(R.id.done)
    TextView doneTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.visibility_edit);

        final View customActionBarView = getLayoutInflater().inflate(R.layout.action_bar_done, null);
        // Binds doneTextView and its click handler against the inflated action bar view, not the
        // content view, because the done view lives in that custom layout.
        ButterKnife.inject(this, customActionBarView);

        ActionBar actionBar = getSupportActionBar();
        // The mask covers the custom, home and title flags but only custom is set, so home and
        // title are hidden and the custom view is shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                                    ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
        actionBar.setCustomView(customActionBarView);
        doneTextView.setText(getString(R.string.done).toUpperCase());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
        case android.R.id.home:
            finish();
            return true;
        default:
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onBackPressed() {
        // For back press, for this activity, we want to save and leave
        onDoneClicked();
        // Otto delivers posts synchronously on the calling thread, so a registered fragment has
        // already set the result before the default back handling runs.
        super.onBackPressed();
    }

    @OnClick(R.id.done)
    public void onDoneClicked() {
        // Posting does nothing beyond notifying subscribers that are registered at that moment.
        bus.post(new DoneClickedEvent());
    }
}

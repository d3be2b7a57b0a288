/*
 * Sets up a navigation-drawer activity that shows the map search results layout. The title depends
 * on whether results were passed in the intent or a search text is to be shown. The Up button
 * closes the activity.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.Window;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;

public class MapsResultsListActivity extends LDSToolsDrawerActivity {

    public static final String TAG = LDSTools.createTag(MapsResultsListActivity.class);

    /**
     * Of these keys, only SEARCH_TEXT and RESULTS are read in this class.
     */
    public static final String EXTRA_TITLE = "TITLE";
    public static final String EXTRA_SEARCH_TEXT = "SEARCH_TEXT";
    public static final String EXTRA_RESULTS = "RESULTS";

    public static final String EXTRA_NE_LAT_BOUNDS = "NE_LAT_BOUNDS";
    public static final String EXTRA_NE_LNG_BOUNDS = "NE_LNG_BOUNDS";
    public static final String EXTRA_SW_LAT_BOUNDS = "SW_LAT_BOUNDS";
    public static final String EXTRA_SW_LNG_BOUNDS = "SW_LNG_BOUNDS";

    /**
     * The injectable constructor lets the inject adapter build this activity in its get method.
     */
    @Inject
    public MapsResultsListActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set up the progress bar
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.maps_results_list);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        String searchText = getIntent().getStringExtra(EXTRA_SEARCH_TEXT);

        String title;
        // The presence of the RESULTS extra alone chooses the generic title, and its value is
        // never read here.
        if (getIntent().hasExtra(EXTRA_RESULTS)) {
            // Showing results passed in with the intent
            title = getString(R.string.maps_results_list);

        } else {
            // The search text is formatted into the title string and may be null if the extra is
            // absent.
            title = getString(R.string.maps_results_for, searchText);
        }

        actionBar.setTitle(title);

        // Set navigation drawer
        setupDrawer(false, title, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up simply finishes this activity and returns to whatever started it.
                finish();
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }
}

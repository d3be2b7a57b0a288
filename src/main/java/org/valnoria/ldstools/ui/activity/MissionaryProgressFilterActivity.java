/*
 * Hosts MissionaryProgressFilterFragment in the single-pane layout, with the filters string as the
 * title, a close icon and a light gray toolbar.
 */
package org.valnoria.ldstools.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.ui.fragment.MissionaryProgressFilterFragment;

import pocketknife.PocketKnife;

public class MissionaryProgressFilterActivity extends LDSToolsActivity {

    public MissionaryProgressFilterActivity() {
        // Injection at construction makes analytics ready before onCreate posts the screen.
        Injector.get().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        PocketKnife.bindExtras(this);

        setContentView(R.layout.activity_drawer_single_pane);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.mp_filters);
        }

        // Added only on first creation, so a recreated activity keeps its restored fragment.
        if (savedInstanceState == null)
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_pos1, MissionaryProgressFilterFragment.newInstance())
                    .commit();

        // Replaces the navigation icon with a close icon after the action bar setup above.
        getToolbar().setNavigationIcon(R.drawable.ic_close_24dp);
        getToolbar().setBackgroundColor(ContextCompat.getColor(this, R.color.ldstools_gray_light));

        analytics.postScreen("Missionary Progress Filter");
    }

}

/*
 * Root screen for the directory: a drawer activity with a single-pane layout that places the
 * directory list fragment into it and sets up unit navigation.
 */
package org.valnoria.ldstools.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.ui.menu.UnitViewMode;
import org.valnoria.ldstools.ux.directorylist.DirectoryListFragment;

public class DirectoryActivity extends LDSToolsDrawerActivity {

    @Inject InternalIntents internalIntents;

    /**
     * Injection runs in the constructor, before onCreate. As a result, internalIntents and the
     * inherited analytics are already set when onCreate uses them.
     */
    public DirectoryActivity() {
        Injector.get().inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drawer_single_pane);

        analytics.postScreen("Directory");
        internalIntents.onStartRootActivity(DirectoryActivity.class, this);

        setSupportActionBar(getToolbar());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.nav_directory);
            // Unit navigation is set up only when a support action bar exists. With no action bar,
            // the screen gets no unit navigation.
            setupUnitNavigation(R.string.nav_directory, UnitViewMode.ALL);
        }

        // On recreation the fragment manager restores the existing fragment. Adding it only when
        // there is no saved state keeps that restored fragment, and its state, from being replaced
        // by a fresh one.
        if (savedInstanceState == null) {
            setupFragment();
        }
    }

    @Override protected DrawerIconType getDrawerIconType() {
        return DrawerIconType.HAMBURGER;
    }

    @Override public void onResume() {
        super.onResume();
        showOptionTwoPrompt();
    }

    private void setupFragment() {
        DirectoryListFragment directoryListFragment = DirectoryListFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_pos1, directoryListFragment).commit();
    }

}

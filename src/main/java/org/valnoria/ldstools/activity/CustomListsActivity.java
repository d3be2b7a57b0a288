/*
 * Hosts the custom lists layout in the drawer activity. On create it inflates the layout and posts
 * an analytics screen event on the inherited bus. It then registers itself with InternalIntents as
 * a root activity and configures the action bar title and up button before setting up the drawer.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;

/**
 * Activity hosting the custom lists screen.
 */
public class CustomListsActivity extends LDSToolsDrawerActivity {

    @Inject
    InternalIntents internalIntents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_lists);

        // Set analytics screen name
        bus.post(new LDSAnalyticScreenEvent("Custom Lists"));

        internalIntents.onStartRootActivity(CustomListsActivity.class, this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.nav_lists);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        setupDrawer(true, R.string.nav_lists, false);
    }

}

/*
 * Shows the calendar screen. onCreate posts a "Calendar" analytics screen event and reports the
 * activity to InternalIntents as a root activity. It then sets up the action bar title and up
 * button and the drawer.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;

public class CalendarActivity extends LDSToolsDrawerActivity {

   @Inject InternalIntents internalIntents;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.calendar);
      bus.post(new LDSAnalyticScreenEvent("Calendar"));

      // Both the class and the instance are passed, so InternalIntents knows which root screen
      // started.
      internalIntents.onStartRootActivity(CalendarActivity.class, this);

      ActionBar actionBar = getSupportActionBar();
      actionBar.setTitle(R.string.calendar);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);

      setupDrawer(true, R.string.calendar, false);
   }
}

/*
 * Shows the ordinances of one individual, taken from the launching intent, in a plain ListView
 * inside the drawer layout. onCreate fetches the list from OrdinanceManager once and hands it,
 * with the BIC flag, to OrdinanceListAdapter; nothing reloads it later.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import javax.inject.Inject;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.OrdinanceListAdapter;
import org.valnoria.ldstools.domain.ordinance.OrdinanceManager;

/**
 * Show a list of ordinances for an individual. Pass the Individual id and BIC with an intent.
 */
public class OrdinancesActivity extends LDSToolsDrawerActivity {
	public static final String EXTRAS_INDIVIDUAL_ID = "INDIVIDUAL_ID";
	public static final String EXTRAS_INDIVIDUAL_BIC = "INDIVIDUAL_BIC";
	@Inject OrdinanceManager ordinanceManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_with_drawer);

		getSupportActionBar().setTitle(R.string.ordinance_title);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Missing extras default to id 0 and BIC false, and id 0 is still passed to
		// findByIndividualId.
		long individualId = getIntent().getLongExtra(EXTRAS_INDIVIDUAL_ID, 0);
		boolean bic = getIntent().getBooleanExtra(EXTRAS_INDIVIDUAL_BIC, false);
		ListView ordinanceListView = (ListView) findViewById(R.id.list);
		// The lookup runs on the calling thread, inside onCreate, before the adapter is set.
		OrdinanceListAdapter ordinanceListAdapter = new OrdinanceListAdapter(this, ordinanceManager.findByIndividualId(individualId), bic);
		ordinanceListView.setAdapter(ordinanceListAdapter);

		setupDrawer(false, R.string.ordinance_title, false);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isHandled = false;
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up finishes the activity; any other item returns false.
				finish();
				isHandled = true;
				break;
		}
		return isHandled;
	}
}

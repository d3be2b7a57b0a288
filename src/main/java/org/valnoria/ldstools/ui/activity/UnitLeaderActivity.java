/*
 * Shows a UnitLeaderFragment built from three values carried in the launching Intent, once
 * dependency injection and extra binding have filled this activity's fields.
 */
package org.valnoria.ldstools.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.ui.fragment.UnitLeaderFragment;
import org.valnoria.ldstools.webservice.clerk.cdol.DtoUnitLeaderDetails;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class UnitLeaderActivity extends SingleFragmentActivity {

	/**
	 * Each key must match the literal that the intent adapter checks, or binding throws because
	 * the extra is missing.
	 */
	public static final String EXTRA_LEADER_DETAILS = "EXTRA_LEADER_DETAILS";
	public static final String EXTRA_REPORT_TYPE = "EXTRA_REPORT_TYPE";
	public static final String EXTRA_MEMBER_NAME = "EXTRA_MEMBER_NAME";

	/**
	 * Package-visible so the intent adapter can assign it directly. Binding throws if the matching
	 * extra is absent.
	 */
	@BindExtra
	DtoUnitLeaderDetails leaderDetails;

	@BindExtra
	UnitLeaderFragment.ReportType reportType;

	@BindExtra
	CharSequence memberName;

	@Override
	protected String getTitleString() {
		return getString(org.valnoria.ldstools.R.string.unit_leader);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Both steps run before super.onCreate, so the injected fields and the three extras are
		// already set when the base class's creation logic starts.
		Injector.get().inject(this);

		PocketKnife.bindExtras(this);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected Fragment getFragment() {

		// Reads the three bound fields, so it relies on bindExtras having run in onCreate first.
		return UnitLeaderFragment.newInstance(leaderDetails, reportType, memberName);
	}

}

/*
 * Shows a MissionaryMapFragment as the single fragment of this screen, taking the missionary id
 * and an optional title from the launching Intent.
 */
package org.valnoria.ldstools.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.ui.fragment.MissionaryMapFragment;

public class MissionaryMapActivity extends SingleFragmentActivity {

    public static final String EXTRA_MISSIONARY_ID = "EXTRA_MISSIONARY_ID"; // long
    public static final String EXTRA_MISSION_NAME = "EXTRA_MISSION_NAME"; // String

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // superclass's own setup runs.
        Injector.get().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment getFragment() {
        if (getIntent() != null) {
            // If the extra is absent, the id defaults to -1, and that value is passed on to
            // newInstance unchanged.
            long missionaryId = getIntent().getLongExtra(EXTRA_MISSIONARY_ID, -1);
            return MissionaryMapFragment.newInstance(missionaryId, false);
        }
        else {
            return new MissionaryMapFragment();
        }
    }

    @Override
    protected String getTitleString() {
        String missionName = getIntent() != null ? getIntent().getStringExtra(EXTRA_MISSION_NAME) : null;
        // With no Intent or no name extra, the title falls back to the mission_boundary string
        // resource.
        if (missionName == null)
            missionName = getString(R.string.mission_boundary);
        return missionName;
    }
}

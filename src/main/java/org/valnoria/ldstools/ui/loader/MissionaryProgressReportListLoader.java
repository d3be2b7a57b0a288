/*
 * Loads, through AsyncLoader, the missionary-progress contact summary views for the unit that
 * Prefs marks as current, passing the result of findAllByUnitId back unchanged.
 */
package org.valnoria.ldstools.ui.loader;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview.MissionaryProgressContactSummaryView;
import org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview.MissionaryProgressContactSummaryViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.loader.AsyncLoader;

public class MissionaryProgressReportListLoader extends AsyncLoader<List<MissionaryProgressContactSummaryView>> {

    @Inject MissionaryProgressContactSummaryViewManager missionaryProgressContactSummaryViewManager;
    @Inject Prefs prefs;

    public MissionaryProgressReportListLoader(Context context) {
        super(context);
        Injector.get().inject(this);
    }

    @Override
    public List<MissionaryProgressContactSummaryView> loadInBackground() {
        // The unit id is read at each load rather than at construction, so a unit switch in Prefs
        // takes effect on the next load.
        return missionaryProgressContactSummaryViewManager.findAllByUnitId(prefs.getCurrentUnitId());
    }
}

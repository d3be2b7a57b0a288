package org.valnoria.ldstools.loader;

import android.support.v4.content.AsyncTaskLoader;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticViewItem;
import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticsManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * Loads the statistics list for the current unit and keeps it in memory so restarts reuse it
 * without querying again.
 */
public class UnitStatisticsListLoader extends AsyncTaskLoader<List<UnitStatisticViewItem>> {

    @Inject
    Prefs prefs;
    @Inject
    UnitStatisticsManager unitStatisticsManager;

    private List<UnitStatisticViewItem> list;

    public UnitStatisticsListLoader(LDSTools application) {
        super(application);
        application.inject(this);
    }

    @Override
    protected void onStartLoading() {
        // A cached list is handed back at once; only when nothing is cached does a background load
        // start.
        if (list != null) {
            // Use the cached result.
            deliverResult(list);
        } else {
            // We have no data, so kick off loading it.
            forceLoad();
        }
    }

    @Override
    public List<UnitStatisticViewItem> loadInBackground() {
        // The result is cached here, on the background thread, before it is delivered.
        list = unitStatisticsManager.findUnitStatisticViewItems(prefs.getCurrentUnitId());
        return list;
    }

    /**
     * Drops the cached list so the next start reloads; does nothing when nothing is cached. The
     * list object any consumer received earlier is left intact.
     */
    public void resetData() {
        if (list == null)
            return;
        list = null;
    }

}

/*
 * Loads the unit statistic view items for the current unit with an AsyncTaskLoader and keeps the
 * last result in a field. onStartLoading hands back that cached list if there is one and otherwise
 * forces a load. loadInBackground fills the cache, and resetData clears it so the next start
 * queries UnitStatisticsManager again.
 */
package org.valnoria.ldstools.ui.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticViewItem;
import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticsManager;
import org.valnoria.ldstools.prefs.Prefs;

public class UnitStatisticsListLoader extends AsyncTaskLoader<List<UnitStatisticViewItem>> {

    @Inject UnitStatisticsManager unitStatisticsManager;
    @Inject Prefs prefs;
    private List<UnitStatisticViewItem> list;

    public UnitStatisticsListLoader(Context context) {
        super(context);
        Injector.get().inject(this);
    }

    @Override
    protected void onStartLoading() {
        // A cached list is delivered without calling the manager, so a change of current unit in
        // Prefs shows only after resetData.
        if (list != null) {
            deliverResult(list);
        }
        else {
            forceLoad();
        }
    }

    @Override
    public List<UnitStatisticViewItem> loadInBackground() {
        list = unitStatisticsManager.findUnitStatisticViewItems(prefs.getCurrentUnitId());
        return list;
    }

    /**
     * Drops the cache so that the next start reloads. The list itself is left intact, since it was
     * already handed to the UI.
     */
    public void resetData() {
        if (list != null) {
            list = null;
        }
    }
}

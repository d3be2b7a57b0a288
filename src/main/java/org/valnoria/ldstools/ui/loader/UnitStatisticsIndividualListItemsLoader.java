/*
 * Loads the individual-level unit statistics of one UnitStatisticType for the current unit through
 * AsyncLoader. The type is fixed per loader at construction. Each load reads the current unit id
 * from Prefs, asks LdsUnitManager whether that unit is a stake, and passes type, id and that flag
 * to the view manager's query.
 */
package org.valnoria.ldstools.ui.loader;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.types.UnitStatisticType;
import org.valnoria.ldstools.domain.unitstatisticsindividualview.UnitStatisticsIndividualView;
import org.valnoria.ldstools.domain.unitstatisticsindividualview.UnitStatisticsIndividualViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.loader.AsyncLoader;

public class UnitStatisticsIndividualListItemsLoader extends AsyncLoader<List<UnitStatisticsIndividualView>> {

    @Inject UnitStatisticsIndividualViewManager unitStatisticsIndividualViewManager;
    @Inject Prefs prefs;
    @Inject LdsUnitManager unitManager;
    private UnitStatisticType unitStatisticType;

    public UnitStatisticsIndividualListItemsLoader(Context context, UnitStatisticType unitStatisticType) {
        super(context);
        Injector.get().inject(this);

        this.unitStatisticType = unitStatisticType;
    }

    @Override
    public List<UnitStatisticsIndividualView> loadInBackground() {
        long unitId = prefs.getCurrentUnitId();
        // The stake check is made on every load, so it follows whichever unit Prefs holds at that
        // moment.
        boolean isStake = unitManager.isStake(unitId);
        return unitStatisticsIndividualViewManager.findAllByTypeAndUnitId(unitStatisticType, unitId, isStake);
    }
}

/*
 * Loads every action interview section view for the unit stored in preferences. Dependencies are
 * injected through the Injector when the loader is built. Each load works out whether that unit is
 * a stake and passes the flag, along with the unit id, to the section view manager.
 */
package org.valnoria.ldstools.ui.loader;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.actioninterviewsectionview.ActionInterviewSectionView;
import org.valnoria.ldstools.domain.actioninterviewsectionview.ActionInterviewSectionViewManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.loader.AsyncLoader;

public class ActionInterviewSectionLoader extends AsyncLoader<List<ActionInterviewSectionView>> {

    @Inject
    Prefs prefs;

    @Inject
    ActionInterviewSectionViewManager sectionViewManager;

    @Inject
    LdsUnitManager unitManager;

    public ActionInterviewSectionLoader(Context context) {
        super(context);
        // Injecting in the constructor guarantees the three fields are set before loadInBackground
        // can run.
        Injector.get().inject(this);
    }

    @Override
    public List<ActionInterviewSectionView> loadInBackground() {
        // Read at load time rather than at construction, so a reloaded loader follows the unit
        // currently selected.
        long currentUnitId = prefs.getCurrentUnitId();
        boolean isStake = unitManager.isStake(currentUnitId);
        return sectionViewManager.findAllByUnitID(isStake, currentUnitId);
    }

}

/*
 * Loads the people listed under one action interview section, for the unit stored in preferences.
 * The constructor injects Prefs and both managers through the app-wide Injector, then keeps the
 * section type. loadInBackground reads the unit id, asks LdsUnitManager whether that unit is a
 * stake, and passes the flag, the id and the section type to the view manager's query.
 */
package org.valnoria.ldstools.ui.loader;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonView;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.types.ActionInterviewSectionType;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.loader.AsyncLoader;

public class ActionInterviewSectionIndividualsLoader extends AsyncLoader<List<ActionInterviewPersonView>> {

    @Inject
    Prefs prefs;

    @Inject
    ActionInterviewPersonViewManager viewManager;

    @Inject
    LdsUnitManager unitManager;

    private ActionInterviewSectionType sectionType;

    public ActionInterviewSectionIndividualsLoader(Context context, ActionInterviewSectionType sectionType) {
        super(context);
        // Injection runs inside the constructor, so all three fields are set before any load can
        // start.
        Injector.get().inject(this);

        this.sectionType = sectionType;
    }

    @Override
    public List<ActionInterviewPersonView> loadInBackground() {
        // Read on each load, so a reload after switching units queries the new unit.
        long currentUnitId = prefs.getCurrentUnitId();
        boolean isStake = unitManager.isStake(currentUnitId);
        return viewManager.findAllBySectionType(isStake, currentUnitId, sectionType);
    }
}

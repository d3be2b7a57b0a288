/*
 * Loads a cursor of the action-interview sections for the unit currently chosen in preferences, on
 * the loader's background thread.
 */
package org.valnoria.ldstools.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.actioninterviewsectionview.ActionInterviewSectionViewManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

public class ActionInterviewSectionLoader extends CursorLoader {

    @Inject
    Prefs prefs;

    @Inject
    UnitManager unitManager;

    @Inject
    ActionInterviewSectionViewManager sectionViewManager;

    public ActionInterviewSectionLoader(LDSTools ldsTools) {
        super(ldsTools);
        // Injects the preference and manager fields before any load can read them.
        ldsTools.inject(this);
    }

    @Override
    public Cursor loadInBackground() {
        long unitId = prefs.getCurrentUnitId();
        // Whether the unit is a stake is looked up again on each load.
        boolean stake = unitManager.isStake(unitId);
        return sectionViewManager.findCursorByUnitID(stake, unitId);
    }

}

/*
 * Loads a cursor of the people in one action-interview section type for the unit currently chosen
 * in preferences, on the loader's background thread.
 */
package org.valnoria.ldstools.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager;
import org.valnoria.ldstools.domain.actioninterviewsectiontype.ActionInterviewSectionType;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

public class ActionInterviewSectionIndividualsLoader extends CursorLoader {

    @Inject
    Prefs prefs;

    @Inject
    UnitManager unitManager;

    @Inject
    ActionInterviewPersonViewManager viewManager;

    private ActionInterviewSectionType sectionType;

    public ActionInterviewSectionIndividualsLoader(LDSTools ldsTools, ActionInterviewSectionType sectionType) {
        super(ldsTools);
        // Fills the injected fields here, so they are set before any load can read them.
        ldsTools.inject(this);

        this.sectionType = sectionType;
    }

    @Override
    public Cursor loadInBackground() {
        long unitId = prefs.getCurrentUnitId();
        // The stake flag goes to the query with the unit ID, so the view manager can query
        // differently for a stake unit.
        boolean stake = unitManager.isStake(unitId);
        return viewManager.findCursorBySectionType(stake, unitId, sectionType);
    }

}

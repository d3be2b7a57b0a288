package org.valnoria.ldstools.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInSection;
import org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInViewManager;
import org.valnoria.ldstools.domain.unit.Unit;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A loader for getting Cursors (cursorLoaders) of the the Member's Moved In list data and automatically updating it when/if the data changes.
 */
public class MembersMovedInListLoader extends CursorLoader {

    // report order
    private MembersMovedInSection reportSection;

    /**
     * These fields are set by application.inject in the constructor.
     */
    @Inject
    Prefs prefs;
    @Inject
    UnitManager unitManager;
    @Inject
    MembersMovedInViewManager membersMovedInViewManager;

    public MembersMovedInListLoader(LDSTools application, MembersMovedInSection reportSection) {
        super(application);
        // Injection must run before loadInBackground reads prefs and the managers.
        application.inject(this);
        this.reportSection = reportSection;
    }

    /**
     * Runs on a background thread. The unit is looked up at each load, so a change of current unit
     * shows on the next load.
     */
    @Override
    public Cursor loadInBackground() {

        // get unit ID from prefs
        Unit unit = unitManager.findByRowId(prefs.getCurrentUnitId());

        // query
        return membersMovedInViewManager.findCursorByUnitAndMonths(unit, reportSection);
    }

}

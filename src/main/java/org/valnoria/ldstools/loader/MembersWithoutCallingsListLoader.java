package org.valnoria.ldstools.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.gender.Gender;
import org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsViewManager;
import org.valnoria.ldstools.domain.unit.Unit;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A loader for getting Cursors (cursorLoaders) of the the Members Without Callings List data and automatically updating it when/if the
 * data changes.
 */
public class MembersWithoutCallingsListLoader extends CursorLoader {

    // gender group to list
    private Gender gender;

    /**
     * These fields are set by application.inject in the constructor.
     */
    @Inject
    Prefs prefs;
    @Inject
    UnitManager unitManager;
    @Inject
    MembersWithoutCallingsViewManager membersWithoutCallingsViewManager;

    public MembersWithoutCallingsListLoader(LDSTools application, Gender gender) {
        super(application);
        // Injection must run before loadInBackground reads prefs and the managers.
        application.inject(this);
        this.gender = gender;
    }

    /**
     * Runs on a background thread. The unit is resolved from prefs at each load, so a change of
     * current unit shows on the next load.
     */
    @Override
    public Cursor loadInBackground() {

        // get unit ID from prefs
        Unit unit = unitManager.findByRowId(prefs.getCurrentUnitId());

        // query
        return membersWithoutCallingsViewManager.findCursorByUnitIDAndGroup(unit, gender);
    }

}

package org.valnoria.ldstools.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsSection;
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsViewManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A loader for getting Cursors (cursorLoaders) of the Members With Callings List data and automatically updating it when/if the data
 * changes.
 */
public class MembersWithCallingsListLoader extends CursorLoader {

    // report order
    private MembersWithCallingsSection reportOrder;

    /**
     * These fields are set by application.inject in the constructor.
     */
    @Inject
    Prefs prefs;
    @Inject
    MembersWithCallingsViewManager membersWithCallingsViewManager;

    public MembersWithCallingsListLoader(LDSTools application, MembersWithCallingsSection reportOrder) {
        super(application);
        // Injection must run before loadInBackground reads prefs.
        application.inject(this);
        this.reportOrder = reportOrder;
    }

    /**
     * Runs on a background thread. The current unit id is read at each load, so switching units
     * shows on the next load.
     */
    @Override
    public Cursor loadInBackground() {

        // get unit ID from prefs
        long unitId = prefs.getCurrentUnitId();

        // query
        return membersWithCallingsViewManager.findCursorByUnitAndOrder(unitId, reportOrder);
    }

}

package org.valnoria.ldstools.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A loader for getting Cursors (cursorLoaders) of the the OrganizationList data and automatically updating it when/if the data changes.
 */
public class OrganizationListLoader extends CursorLoader {

    @Inject
    Prefs prefs;
    @Inject
    OrganizationManager organizationManager;

    public OrganizationListLoader(LDSTools application) {
        super(application);
        // Injection must run before loadInBackground reads prefs.
        application.inject(this);
    }

    @Override
    public Cursor loadInBackground() {
        // get unit ID from prefs
        long unitId = prefs.getCurrentUnitId();
        // Only root organizations of the current unit are returned, and the unit is read again at
        // each load.
        return organizationManager.findAllRootOrgsByUnit(unitId);
    }

}

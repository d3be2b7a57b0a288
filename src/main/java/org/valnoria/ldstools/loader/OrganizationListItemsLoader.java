package org.valnoria.ldstools.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A loader for getting Cursors (cursorLoaders) of the the OrganizationListItems list data and to automatically update it when/if the
 * data changes.
 */
public class OrganizationListItemsLoader extends CursorLoader {

    /**
     * The organization type and its instance number together select which list items are queried.
     */
    private long orgTypeId;
    private int orgTypeInstance;

    @Inject
    OrganizationListItemViewManager orgListManager;
    @Inject
    Prefs prefs;

    public OrganizationListItemsLoader(LDSTools application, long orgTypeId, int orgTypeInstance) {
        super(application);
        // Injection must run before loadInBackground reads prefs.
        application.inject(this);
        this.orgTypeId = orgTypeId;
        this.orgTypeInstance = orgTypeInstance;
    }

    /**
     * Runs on a background thread. The unit id is read at each load, so a change of current unit
     * shows on the next load.
     */
    @Override
    public Cursor loadInBackground() {

        // get unit ID from prefs
        long unitId = prefs.getCurrentUnitId();

        // query
        return orgListManager.findCursorByUnitAndOrgTypeId(unitId, orgTypeId, orgTypeInstance);
    }

}

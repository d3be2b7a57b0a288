/*
 * Cursor loader that, off the main thread, returns the rows of one temple recommend status section
 * for the currently selected unit.
 */
package org.valnoria.ldstools.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusSection;
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

public class TempleRecommendStatusListLoader extends CursorLoader {

    @Inject
    Prefs prefs;
    @Inject
    TempleRecommendStatusViewManager templeRecommendStatusViewManager;
    @Inject
    UnitManager unitManager;

    private TempleRecommendStatusSection reportSection;

    public TempleRecommendStatusListLoader(LDSTools application, TempleRecommendStatusSection reportSection) {
        super(application);
        // Injection has to finish in the constructor because loadInBackground dereferences all
        // three injected fields.
        application.inject(this);
        this.reportSection = reportSection;
    }

    @Override
    public Cursor loadInBackground() {
        // The current unit id is read on every load, so switching units takes effect on the next
        // reload.
        return templeRecommendStatusViewManager.findCursorBySection(unitManager.findByRowId(prefs.getCurrentUnitId()), reportSection);
    }

}

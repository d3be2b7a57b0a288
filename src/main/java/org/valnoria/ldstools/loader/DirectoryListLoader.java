/*
 * Loads a directory search cursor. It builds a filter from the current unit, that unit's stake,
 * the saved list preference and the search text, then runs the search.
 */
package org.valnoria.ldstools.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.GeneralSearchFilter;
import org.valnoria.ldstools.domain.GeneralSearchManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.DirectoryListPref;
import org.valnoria.ldstools.prefs.Prefs;

public class DirectoryListLoader extends CursorLoader {

    @Inject
    Prefs prefs;

    @Inject
    UnitManager unitManager;

    @Inject
    GeneralSearchManager searchManager;

    private String searchText;

    public DirectoryListLoader(LDSTools ldsTools, String searchText) {
        super(ldsTools);
        ldsTools.inject(this);

        // The text goes to the filter unchanged, so the search manager decides how null or empty
        // text is handled.
        this.searchText = searchText;
    }

    @Override
    public Cursor loadInBackground() {
        long unitId = prefs.getCurrentUnitId();
        // The unit and stake are read on every load, so a change of current unit takes effect on
        // the next reload.
        long stakeId = unitManager.findStakeIdByUnitId(unitId);
        DirectoryListPref listPref = prefs.getDirectoryListPref();

        GeneralSearchFilter filter = new GeneralSearchFilter();
        filter.setDirectoryListType(listPref);
        filter.setStakeId(stakeId);
        filter.setUnitId(unitId);
        filter.setTextContaining(searchText);
        return searchManager.findAllCursorSearch(filter);
    }
}

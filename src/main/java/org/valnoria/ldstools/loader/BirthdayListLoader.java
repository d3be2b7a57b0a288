/*
 * Loads a cursor of birthdays in the current month for the unit chosen in preferences, first
 * looking that unit up by its row ID.
 */
package org.valnoria.ldstools.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.birthdaylistview.BirthdayListViewManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

public class BirthdayListLoader extends CursorLoader {

    @Inject
    BirthdayListViewManager birthdayListViewManager;

    @Inject
    Prefs prefs;

    @Inject
    UnitManager unitManager;

    public BirthdayListLoader(LDSTools ldsTools) {
        super(ldsTools);
        ldsTools.inject(this);
    }

    @Override
    public Cursor loadInBackground() {
        // Joda numbers months 1 to 12, so a load in March passes 3. The month is read on each
        // load, so a reload in a new month follows it.
        int birthdayMonth = DateTime.now().getMonthOfYear();
        return birthdayListViewManager.findCursorByUnitId(unitManager.findByRowId(prefs.getCurrentUnitId()), birthdayMonth);
    }
}

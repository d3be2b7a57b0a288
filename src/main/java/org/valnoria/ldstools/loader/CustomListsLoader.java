/*
 * Loads a cursor of all custom lists, in the order returned by the view manager's findAllByOrder
 * query, on the loader's background thread.
 */
package org.valnoria.ldstools.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.customlistview.CustomListViewManager;

public class CustomListsLoader extends CursorLoader {

    @Inject
    CustomListViewManager customListViewManager;

    public CustomListsLoader(LDSTools ldsTools) {
        super(ldsTools);
        ldsTools.inject(this);
    }

    @Override
    public Cursor loadInBackground() {
        return customListViewManager.findAllByOrder();
    }

}

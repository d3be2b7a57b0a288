/*
 * Loads a cursor of the items in one custom list, chosen by the list ID given at construction.
 */
package org.valnoria.ldstools.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager;

public class CustomListItemLoader extends CursorLoader {

    @Inject
    CustomListItemViewManager listItemViewManager;

    private long listId;

    public CustomListItemLoader(LDSTools ldsTools, long listId) {
        super(ldsTools);
        ldsTools.inject(this);

        // The list ID is fixed for this loader's life, so showing another list needs a new loader.
        this.listId = listId;
    }

    @Override
    public Cursor loadInBackground() {
        return listItemViewManager.findCursorByListId(listId);
    }

}

/*
 * Loads the item views of one custom list, identified by the id given at construction. The
 * constructor first injects the view manager through the app-wide Injector.
 */
package org.valnoria.ldstools.ui.loader;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemView;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager;
import org.valnoria.mobile.loader.AsyncLoader;

public class CustomListItemLoader extends AsyncLoader<List<CustomListItemView>> {

    @Inject
    CustomListItemViewManager listItemViewManager;
    private long listId;

    public CustomListItemLoader(Context context, long listId) {
        super(context);

        // Injected before the id is stored, and in any case before loadInBackground can use the
        // manager.
        Injector.get().inject(this);

        // Fixed for this loader's lifetime, so showing another list needs a new loader.
        this.listId = listId;
    }

    @Override
    public List<CustomListItemView> loadInBackground() {
        return listItemViewManager.findAllByListId(listId);
    }
}

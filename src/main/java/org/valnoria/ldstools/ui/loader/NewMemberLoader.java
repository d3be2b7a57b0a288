/*
 * Loads the new-member item views for the current unit through AsyncLoader. loadInBackground reads
 * the current unit id from Prefs and looks that id up with LdsUnitManager.findByRowId. It then
 * passes the lookup's result, not the raw id, to NewMemberItemViewManager.findAllByUnitId.
 */
package org.valnoria.ldstools.ui.loader;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemView;
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.loader.AsyncLoader;

public class NewMemberLoader extends AsyncLoader<List<NewMemberItemView>> {

    @Inject NewMemberItemViewManager newMemberItemViewManager;
    @Inject Prefs prefs;
    @Inject LdsUnitManager unitManager;

    public NewMemberLoader(Context context) {
        super(context);
        Injector.get().inject(this);
    }

    @Override
    public List<NewMemberItemView> loadInBackground() {
        return newMemberItemViewManager.findAllByUnitId(unitManager.findByRowId(prefs.getCurrentUnitId()));
    }
}

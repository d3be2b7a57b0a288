/*
 * Sets the Prefs, new-member item view manager and unit manager fields of a NewMemberLoader. The
 * providers are stored once. Each injectMembers call draws one value from each in that order and
 * writes it through the static inject methods.
 */
package org.valnoria.ldstools.ui.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemViewManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class NewMemberLoader_MembersInjector
    implements MembersInjector<NewMemberLoader> {

    private final Provider<Prefs> prefsProvider;
    private final Provider<NewMemberItemViewManager> newMemberItemViewManagerProvider;
    private final Provider<LdsUnitManager> unitManagerProvider;

    public NewMemberLoader_MembersInjector(
        Provider<Prefs> prefsProvider,
        Provider<NewMemberItemViewManager> newMemberItemViewManagerProvider,
        Provider<LdsUnitManager> unitManagerProvider) {
        this.prefsProvider = prefsProvider;
        this.newMemberItemViewManagerProvider = newMemberItemViewManagerProvider;
        this.unitManagerProvider = unitManagerProvider;
    }

    public static MembersInjector<NewMemberLoader> create(
        Provider<Prefs> prefsProvider,
        Provider<NewMemberItemViewManager> newMemberItemViewManagerProvider,
        Provider<LdsUnitManager> unitManagerProvider) {
        return new NewMemberLoader_MembersInjector(
            prefsProvider, newMemberItemViewManagerProvider, unitManagerProvider);
    }

    /**
     * All three fields must be set before a load, since loadInBackground uses Prefs, the unit
     * manager and the item view manager in one expression. A null from any provider is stored
     * without a check and only fails there.
     */
    @Override
    public void injectMembers(NewMemberLoader instance) {
        injectPrefs(instance, prefsProvider.get());
        injectNewMemberItemViewManager(instance, newMemberItemViewManagerProvider.get());
        injectUnitManager(instance, unitManagerProvider.get());
    }

    public static void injectPrefs(NewMemberLoader instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectNewMemberItemViewManager(
        NewMemberLoader instance, NewMemberItemViewManager newMemberItemViewManager) {
        instance.newMemberItemViewManager = newMemberItemViewManager;
    }

    /**
     * The method follows the loader's field name, unitManager, rather than the type name.
     */
    public static void injectUnitManager(NewMemberLoader instance, LdsUnitManager unitManager) {
        instance.unitManager = unitManager;
    }
}

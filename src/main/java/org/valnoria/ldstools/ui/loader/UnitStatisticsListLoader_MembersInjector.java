/*
 * Sets the Prefs and UnitStatisticsManager fields of a UnitStatisticsListLoader. The two Providers
 * are kept from construction. injectMembers takes one value from each and writes it through the
 * static inject methods, which assign the loader's package-visible fields directly.
 */
package org.valnoria.ldstools.ui.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticsManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class UnitStatisticsListLoader_MembersInjector
    implements MembersInjector<UnitStatisticsListLoader> {

    private final Provider<Prefs> prefsProvider;
    private final Provider<UnitStatisticsManager> unitStatisticsManagerProvider;

    public UnitStatisticsListLoader_MembersInjector(
        Provider<Prefs> prefsProvider,
        Provider<UnitStatisticsManager> unitStatisticsManagerProvider) {
        this.prefsProvider = prefsProvider;
        this.unitStatisticsManagerProvider = unitStatisticsManagerProvider;
    }

    public static MembersInjector<UnitStatisticsListLoader> create(
        Provider<Prefs> prefsProvider,
        Provider<UnitStatisticsManager> unitStatisticsManagerProvider) {
        return new UnitStatisticsListLoader_MembersInjector(
            prefsProvider, unitStatisticsManagerProvider);
    }

    /**
     * Prefs is fetched and set before the manager. The loader's cached list field is not touched,
     * so injecting a loader again leaves any cached result in place.
     */
    @Override
    public void injectMembers(UnitStatisticsListLoader instance) {
        injectPrefs(instance, prefsProvider.get());
        injectUnitStatisticsManager(instance, unitStatisticsManagerProvider.get());
    }

    public static void injectPrefs(UnitStatisticsListLoader instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    /**
     * Sets only the manager field that loadInBackground calls for the statistic items.
     */
    public static void injectUnitStatisticsManager(
        UnitStatisticsListLoader instance, UnitStatisticsManager unitStatisticsManager) {
        instance.unitStatisticsManager = unitStatisticsManager;
    }
}

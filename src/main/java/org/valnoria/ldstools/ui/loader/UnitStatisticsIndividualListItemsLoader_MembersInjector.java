/*
 * Sets the Prefs, unit manager and individual-statistics view manager fields of a
 * UnitStatisticsIndividualListItemsLoader. The constructor or create stores one Provider per
 * field. injectMembers pulls a value from each and assigns it through the matching static method.
 * The loader's unitStatisticType field is not among them; it is set only by the loader's own
 * constructor.
 */
package org.valnoria.ldstools.ui.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.unitstatisticsindividualview.UnitStatisticsIndividualViewManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class UnitStatisticsIndividualListItemsLoader_MembersInjector
    implements MembersInjector<UnitStatisticsIndividualListItemsLoader> {

    private final Provider<Prefs> prefsProvider;
    private final Provider<LdsUnitManager> unitManagerProvider;
    private final Provider<UnitStatisticsIndividualViewManager>
        unitStatisticsIndividualViewManagerProvider;

    /**
     * The order is Prefs, unit manager, view manager; the three types differ, so a swapped
     * argument fails to compile rather than injecting the wrong object.
     */
    public UnitStatisticsIndividualListItemsLoader_MembersInjector(
        Provider<Prefs> prefsProvider,
        Provider<LdsUnitManager> unitManagerProvider,
        Provider<UnitStatisticsIndividualViewManager> unitStatisticsIndividualViewManagerProvider) {
        this.prefsProvider = prefsProvider;
        this.unitManagerProvider = unitManagerProvider;
        this.unitStatisticsIndividualViewManagerProvider =
            unitStatisticsIndividualViewManagerProvider;
    }

    public static MembersInjector<UnitStatisticsIndividualListItemsLoader> create(
        Provider<Prefs> prefsProvider,
        Provider<LdsUnitManager> unitManagerProvider,
        Provider<UnitStatisticsIndividualViewManager>
            unitStatisticsIndividualViewManagerProvider) {
        return new UnitStatisticsIndividualListItemsLoader_MembersInjector(
            prefsProvider, unitManagerProvider, unitStatisticsIndividualViewManagerProvider);
    }

    /**
     * Each get runs once per call, in the order Prefs, unit manager, view manager. A null instance
     * throws NullPointerException at the first assignment, after Prefs has already been fetched.
     */
    @Override
    public void injectMembers(UnitStatisticsIndividualListItemsLoader instance) {
        injectPrefs(instance, prefsProvider.get());
        injectUnitManager(instance, unitManagerProvider.get());
        injectUnitStatisticsIndividualViewManager(
            instance, unitStatisticsIndividualViewManagerProvider.get());
    }

    public static void injectPrefs(UnitStatisticsIndividualListItemsLoader instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    /**
     * Sets the manager that loadInBackground asks whether the current unit is a stake.
     */
    public static void injectUnitManager(
        UnitStatisticsIndividualListItemsLoader instance, LdsUnitManager unitManager) {
        instance.unitManager = unitManager;
    }

    public static void injectUnitStatisticsIndividualViewManager(
        UnitStatisticsIndividualListItemsLoader instance,
        UnitStatisticsIndividualViewManager unitStatisticsIndividualViewManager) {
        instance.unitStatisticsIndividualViewManager = unitStatisticsIndividualViewManager;
    }
}

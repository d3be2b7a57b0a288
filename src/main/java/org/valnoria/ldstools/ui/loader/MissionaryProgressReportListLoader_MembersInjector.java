/*
 * Sets the Prefs and contact-summary view manager fields of a MissionaryProgressReportListLoader.
 * The two Providers are captured by the constructor or create. injectMembers then takes one value
 * from each and passes it to the static inject methods, which assign the loader's package-visible
 * fields directly.
 */
package org.valnoria.ldstools.ui.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview.MissionaryProgressContactSummaryViewManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class MissionaryProgressReportListLoader_MembersInjector
    implements MembersInjector<MissionaryProgressReportListLoader> {

    private final Provider<Prefs> prefsProvider;
    private final Provider<MissionaryProgressContactSummaryViewManager>
        missionaryProgressContactSummaryViewManagerProvider;

    /**
     * Takes Prefs first and the manager second, the reverse of the field order in the loader;
     * create keeps the same order.
     */
    public MissionaryProgressReportListLoader_MembersInjector(
        Provider<Prefs> prefsProvider,
        Provider<MissionaryProgressContactSummaryViewManager>
            missionaryProgressContactSummaryViewManagerProvider) {
        this.prefsProvider = prefsProvider;
        this.missionaryProgressContactSummaryViewManagerProvider =
            missionaryProgressContactSummaryViewManagerProvider;
    }

    public static MembersInjector<MissionaryProgressReportListLoader> create(
        Provider<Prefs> prefsProvider,
        Provider<MissionaryProgressContactSummaryViewManager>
            missionaryProgressContactSummaryViewManagerProvider) {
        return new MissionaryProgressReportListLoader_MembersInjector(
            prefsProvider, missionaryProgressContactSummaryViewManagerProvider);
    }

    /**
     * Prefs is fetched and assigned before the manager. Neither value is checked for null, and the
     * loader's loadInBackground reads both.
     */
    @Override
    public void injectMembers(MissionaryProgressReportListLoader instance) {
        injectPrefs(instance, prefsProvider.get());
        injectMissionaryProgressContactSummaryViewManager(
            instance, missionaryProgressContactSummaryViewManagerProvider.get());
    }

    public static void injectPrefs(MissionaryProgressReportListLoader instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    /**
     * Sets only the view manager field; Prefs is left as it was.
     */
    public static void injectMissionaryProgressContactSummaryViewManager(
        MissionaryProgressReportListLoader instance,
        MissionaryProgressContactSummaryViewManager missionaryProgressContactSummaryViewManager) {
        instance.missionaryProgressContactSummaryViewManager =
            missionaryProgressContactSummaryViewManager;
    }
}

/*
 * Fills nine manager fields of a MissionaryProgressContactLoader from nine javax.inject Providers.
 * The constructor or create captures the providers once. Each injectMembers call then pulls one
 * value from every provider and hands it to the matching static inject method, which assigns it
 * straight to the loader's field. The static methods use no instance state, so they can also set a
 * single field on their own. Because the fields are written directly, they must stay reachable
 * from this package.
 */
package org.valnoria.ldstools.ui.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager;
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmailManager;
import org.valnoria.ldstools.domain.missionaryprogressfellowshipper.MissionaryProgressFellowshipperManager;
import org.valnoria.ldstools.domain.missionaryprogresslessonprinciple.MissionaryProgressLessonPrincipleManager;
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperViewManager;
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryManager;
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhoneManager;
import org.valnoria.ldstools.domain.missionaryprogresssacramentattendance.MissionaryProgressSacramentAttendanceManager;
import org.valnoria.ldstools.domain.missionaryprogressvisit.MissionaryProgressVisitManager;

/**
 * Holds nothing but the providers, so one injector can serve any number of loader instances; each
 * call works only on the loader passed in.
 */
public final class MissionaryProgressContactLoader_MembersInjector
    implements MembersInjector<MissionaryProgressContactLoader> {

    /**
     * Providers are kept rather than values, so each injectMembers call asks afresh; whether that
     * yields the same manager each time depends on how each provider was bound.
     */
    private final Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider;
    private final Provider<MissionaryProgressEmailManager> missionaryProgressEmailManagerProvider;
    private final Provider<MissionaryProgressPhoneManager> missionaryProgressPhoneManagerProvider;
    private final Provider<MissionaryProgressFellowshipperManager> missionaryProgressFellowshipperManagerProvider;
    private final Provider<MissionaryProgressMemberFellowshipperViewManager> missionaryProgressMemberFellowshipperViewManagerProvider;
    private final Provider<MissionaryProgressSacramentAttendanceManager> missionaryProgressSacramentAttendanceManagerProvider;
    private final Provider<MissionaryProgressVisitManager> missionaryProgressVisitManagerProvider;
    private final Provider<MissionaryProgressMissionaryManager> missionaryProgressMissionaryManagerProvider;
    private final Provider<MissionaryProgressLessonPrincipleManager> missionaryProgressLessonPrincipleManagerProvider;

    /**
     * Every parameter has a different type, so passing two providers in the wrong order fails to
     * compile instead of wiring a manager into the wrong field.
     */
    public MissionaryProgressContactLoader_MembersInjector(
        Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider,
        Provider<MissionaryProgressEmailManager> missionaryProgressEmailManagerProvider,
        Provider<MissionaryProgressPhoneManager> missionaryProgressPhoneManagerProvider,
        Provider<MissionaryProgressFellowshipperManager> missionaryProgressFellowshipperManagerProvider,
        Provider<MissionaryProgressMemberFellowshipperViewManager> missionaryProgressMemberFellowshipperViewManagerProvider,
        Provider<MissionaryProgressSacramentAttendanceManager> missionaryProgressSacramentAttendanceManagerProvider,
        Provider<MissionaryProgressVisitManager> missionaryProgressVisitManagerProvider,
        Provider<MissionaryProgressMissionaryManager> missionaryProgressMissionaryManagerProvider,
        Provider<MissionaryProgressLessonPrincipleManager> missionaryProgressLessonPrincipleManagerProvider) {
        this.missionaryProgressContactManagerProvider = missionaryProgressContactManagerProvider;
        this.missionaryProgressEmailManagerProvider = missionaryProgressEmailManagerProvider;
        this.missionaryProgressPhoneManagerProvider = missionaryProgressPhoneManagerProvider;
        this.missionaryProgressFellowshipperManagerProvider = missionaryProgressFellowshipperManagerProvider;
        this.missionaryProgressMemberFellowshipperViewManagerProvider = missionaryProgressMemberFellowshipperViewManagerProvider;
        this.missionaryProgressSacramentAttendanceManagerProvider = missionaryProgressSacramentAttendanceManagerProvider;
        this.missionaryProgressVisitManagerProvider = missionaryProgressVisitManagerProvider;
        this.missionaryProgressMissionaryManagerProvider = missionaryProgressMissionaryManagerProvider;
        this.missionaryProgressLessonPrincipleManagerProvider = missionaryProgressLessonPrincipleManagerProvider;
    }

    /**
     * Forwards to the constructor in the same argument order and returns the interface type, so
     * callers depend only on MembersInjector.
     */
    public static MembersInjector<MissionaryProgressContactLoader> create(
        Provider<MissionaryProgressContactManager> missionaryProgressContactManagerProvider,
        Provider<MissionaryProgressEmailManager> missionaryProgressEmailManagerProvider,
        Provider<MissionaryProgressPhoneManager> missionaryProgressPhoneManagerProvider,
        Provider<MissionaryProgressFellowshipperManager> missionaryProgressFellowshipperManagerProvider,
        Provider<MissionaryProgressMemberFellowshipperViewManager> missionaryProgressMemberFellowshipperViewManagerProvider,
        Provider<MissionaryProgressSacramentAttendanceManager> missionaryProgressSacramentAttendanceManagerProvider,
        Provider<MissionaryProgressVisitManager> missionaryProgressVisitManagerProvider,
        Provider<MissionaryProgressMissionaryManager> missionaryProgressMissionaryManagerProvider,
        Provider<MissionaryProgressLessonPrincipleManager> missionaryProgressLessonPrincipleManagerProvider) {
        return new MissionaryProgressContactLoader_MembersInjector(
            missionaryProgressContactManagerProvider,
            missionaryProgressEmailManagerProvider,
            missionaryProgressPhoneManagerProvider,
            missionaryProgressFellowshipperManagerProvider,
            missionaryProgressMemberFellowshipperViewManagerProvider,
            missionaryProgressSacramentAttendanceManagerProvider,
            missionaryProgressVisitManagerProvider,
            missionaryProgressMissionaryManagerProvider,
            missionaryProgressLessonPrincipleManagerProvider);
    }

    /**
     * Runs the nine assignments in the order of the constructor parameters. Each provider's get is
     * called exactly once per injection, so a provider that builds on demand creates one new
     * manager per loader. No null check is made. With a null instance, the contact provider's get
     * still runs, and the first assignment then throws NullPointerException. A null value from a
     * provider is stored as is.
     */
    @Override
    public void injectMembers(MissionaryProgressContactLoader instance) {
        injectMissionaryProgressContactManager(instance, missionaryProgressContactManagerProvider.get());
        injectMissionaryProgressEmailManager(instance, missionaryProgressEmailManagerProvider.get());
        injectMissionaryProgressPhoneManager(instance, missionaryProgressPhoneManagerProvider.get());
        injectMissionaryProgressFellowshipperManager(
            instance, missionaryProgressFellowshipperManagerProvider.get());
        injectMissionaryProgressMemberFellowshipperViewManager(
            instance, missionaryProgressMemberFellowshipperViewManagerProvider.get());
        injectMissionaryProgressSacramentAttendanceManager(
            instance, missionaryProgressSacramentAttendanceManagerProvider.get());
        injectMissionaryProgressVisitManager(instance, missionaryProgressVisitManagerProvider.get());
        injectMissionaryProgressMissionaryManager(
            instance, missionaryProgressMissionaryManagerProvider.get());
        injectMissionaryProgressLessonPrincipleManager(
            instance, missionaryProgressLessonPrincipleManagerProvider.get());
    }

    /**
     * Writes the contact manager field and nothing else, so calling it alone leaves the other
     * eight fields as they were.
     */
    public static void injectMissionaryProgressContactManager(
        MissionaryProgressContactLoader instance,
        MissionaryProgressContactManager missionaryProgressContactManager) {
        instance.missionaryProgressContactManager = missionaryProgressContactManager;
    }

    /**
     * Same single-field write for the email manager; a later call replaces any earlier value with
     * no check that one was already present.
     */
    public static void injectMissionaryProgressEmailManager(
        MissionaryProgressContactLoader instance,
        MissionaryProgressEmailManager missionaryProgressEmailManager) {
        instance.missionaryProgressEmailManager = missionaryProgressEmailManager;
    }

    /**
     * Static and stateless like the others, so it can set the phone manager without any injector
     * instance.
     */
    public static void injectMissionaryProgressPhoneManager(
        MissionaryProgressContactLoader instance,
        MissionaryProgressPhoneManager missionaryProgressPhoneManager) {
        instance.missionaryProgressPhoneManager = missionaryProgressPhoneManager;
    }

    /**
     * Sets only the fellowshipper manager; injectMembers makes this its fourth assignment.
     */
    public static void injectMissionaryProgressFellowshipperManager(
        MissionaryProgressContactLoader instance,
        MissionaryProgressFellowshipperManager missionaryProgressFellowshipperManager) {
        instance.missionaryProgressFellowshipperManager = missionaryProgressFellowshipperManager;
    }

    /**
     * Targets the member-fellowshipper view manager field, which is separate from the
     * fellowshipper manager field set just before it.
     */
    public static void injectMissionaryProgressMemberFellowshipperViewManager(
        MissionaryProgressContactLoader instance,
        MissionaryProgressMemberFellowshipperViewManager missionaryProgressMemberFellowshipperViewManager) {
        instance.missionaryProgressMemberFellowshipperViewManager =
            missionaryProgressMemberFellowshipperViewManager;
    }

    /**
     * Sets the sacrament attendance manager field; a null argument is stored as is.
     */
    public static void injectMissionaryProgressSacramentAttendanceManager(
        MissionaryProgressContactLoader instance,
        MissionaryProgressSacramentAttendanceManager missionaryProgressSacramentAttendanceManager) {
        instance.missionaryProgressSacramentAttendanceManager =
            missionaryProgressSacramentAttendanceManager;
    }

    /**
     * Sets the visit manager field and nothing else on the instance.
     */
    public static void injectMissionaryProgressVisitManager(
        MissionaryProgressContactLoader instance,
        MissionaryProgressVisitManager missionaryProgressVisitManager) {
        instance.missionaryProgressVisitManager = missionaryProgressVisitManager;
    }

    /**
     * Sets the missionary manager field; like the other methods it returns nothing and does not
     * read the field first.
     */
    public static void injectMissionaryProgressMissionaryManager(
        MissionaryProgressContactLoader instance,
        MissionaryProgressMissionaryManager missionaryProgressMissionaryManager) {
        instance.missionaryProgressMissionaryManager = missionaryProgressMissionaryManager;
    }

    /**
     * Last assignment of injectMembers; once it returns, all nine fields hold whatever the
     * providers gave for this call.
     */
    public static void injectMissionaryProgressLessonPrincipleManager(
        MissionaryProgressContactLoader instance,
        MissionaryProgressLessonPrincipleManager missionaryProgressLessonPrincipleManager) {
        instance.missionaryProgressLessonPrincipleManager = missionaryProgressLessonPrincipleManager;
    }
}

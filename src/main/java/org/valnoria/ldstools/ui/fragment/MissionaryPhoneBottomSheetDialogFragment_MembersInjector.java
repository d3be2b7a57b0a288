/*
 * Writes four dependencies into a MissionaryPhoneBottomSheetDialogFragment. Unlike the fragment
 * injectors beside it, it takes no bus. It also uses its own static setters for analytics and the
 * coroutine context instead of LDSToolsFragment_MembersInjector's, so every field it fills is
 * assigned by code in this class. injectMembers requests each provider once and assigns analytics,
 * missionary manager, context and phone number utility in that order.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class MissionaryPhoneBottomSheetDialogFragment_MembersInjector implements MembersInjector<MissionaryPhoneBottomSheetDialogFragment> {

    private final Provider<Analytics> analyticsProvider;

    private final Provider<MissionaryManager> missionaryManagerProvider;

    private final Provider<CoroutineContextProvider> ccProvider;

    private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

    /**
     * Stores the four providers without calling them.
     */
    public MissionaryPhoneBottomSheetDialogFragment_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<MissionaryManager> missionaryManagerProvider,
            Provider<CoroutineContextProvider> ccProvider,
            Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
        this.analyticsProvider = analyticsProvider;
        this.missionaryManagerProvider = missionaryManagerProvider;
        this.ccProvider = ccProvider;
        this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    }

    /**
     * Factory in the constructor's parameter order, returned as the MembersInjector interface.
     */
    public static MembersInjector<MissionaryPhoneBottomSheetDialogFragment> create(
            Provider<Analytics> analyticsProvider,
            Provider<MissionaryManager> missionaryManagerProvider,
            Provider<CoroutineContextProvider> ccProvider,
            Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
        return new MissionaryPhoneBottomSheetDialogFragment_MembersInjector(analyticsProvider, missionaryManagerProvider, ccProvider, phoneNumberUtilProvider);
    }

    @Override
    public void injectMembers(MissionaryPhoneBottomSheetDialogFragment instance) {
        // If a get() throws, the fields assigned before it stay set and the later ones keep their
        // previous values.
        injectAnalytics(instance, analyticsProvider.get());
        injectMissionaryManager(instance, missionaryManagerProvider.get());
        injectCc(instance, ccProvider.get());
        injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
    }

    public static void injectAnalytics(MissionaryPhoneBottomSheetDialogFragment instance,
            Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectMissionaryManager(MissionaryPhoneBottomSheetDialogFragment instance,
            MissionaryManager missionaryManager) {
        instance.missionaryManager = missionaryManager;
    }

    /**
     * Sets this dialog fragment's cc field; it shares the name of the base injector's setter but
     * accepts only this fragment type.
     */
    public static void injectCc(MissionaryPhoneBottomSheetDialogFragment instance,
            CoroutineContextProvider cc) {
        instance.cc = cc;
    }

    /**
     * Direct field write; null passes through unchecked.
     */
    public static void injectPhoneNumberUtil(MissionaryPhoneBottomSheetDialogFragment instance,
            PhoneNumberUtil phoneNumberUtil) {
        instance.phoneNumberUtil = phoneNumberUtil;
    }
}

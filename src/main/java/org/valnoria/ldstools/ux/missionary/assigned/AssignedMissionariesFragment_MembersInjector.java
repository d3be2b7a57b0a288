/*
 * Fills the injectable fields of an AssignedMissionariesFragment from twelve providers held since
 * construction. injectMembers first sets the bus, analytics and coroutine-context fields through
 * LDSToolsFragment_MembersInjector, then sets the fragment's own fields through the static inject
 * helpers below. Each helper assigns straight to a field of the instance, so those fields must be
 * reachable from this package. Most providers are resolved with get() at injection time. The
 * image-download task provider is handed over unresolved so the fragment can request tasks later.
 */
package org.valnoria.ldstools.ux.missionary.assigned;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.task.AsyncThumbnailUtil;
import org.valnoria.ldstools.task.MissionaryImageDownloadTask;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class AssignedMissionariesFragment_MembersInjector implements MembersInjector<AssignedMissionariesFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider;

  /**
   * Stored as a Provider and passed on as one, unlike the other dependencies, so the fragment
   * controls when and how often a task is obtained.
   */
  private final Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  /**
   * Parameters follow the same order as the assignments in injectMembers. Nothing is resolved
   * here; providers are only read when injectMembers runs.
   */
  public AssignedMissionariesFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<Prefs> prefsProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider,
      Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<EmailUtil> emailUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.prefsProvider = prefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.asyncThumbnailUtilProvider = asyncThumbnailUtilProvider;
    this.missionaryImageDownloadTaskProvider = missionaryImageDownloadTaskProvider;
    this.playServicesUtilProvider = playServicesUtilProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
  }

  /**
   * Static entry point equivalent to the constructor. Callers must pass the twelve providers in
   * exactly this order, because several share no type that would catch a swap only if the generic
   * types match.
   */
  public static MembersInjector<AssignedMissionariesFragment> create(
      Provider<Bus> busProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider, Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AsyncThumbnailUtil<Boolean>> asyncThumbnailUtilProvider,
      Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<EmailUtil> emailUtilProvider) {
    return new AssignedMissionariesFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, prefsProvider, internalIntentsProvider, externalIntentsProvider, viewModelFactoryProvider, asyncThumbnailUtilProvider, missionaryImageDownloadTaskProvider, playServicesUtilProvider, phoneNumberUtilProvider, emailUtilProvider);
  }

  /**
   * Every provider except the task provider is resolved once per call. So injecting the same
   * fragment twice asks each provider again and overwrites the earlier references.
   */
  @Override
  public void injectMembers(AssignedMissionariesFragment instance) {
    // Base-class fields are set before the subclass fields. The three helpers used here belong to
    // the base fragment's injector, which keeps the base-field logic in one place.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAsyncThumbnailUtil(instance, asyncThumbnailUtilProvider.get());
    // Passes the provider object itself rather than calling get(), so no
    // MissionaryImageDownloadTask is created during injection.
    injectMissionaryImageDownloadTaskProvider(instance, missionaryImageDownloadTaskProvider);
    injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
    injectEmailUtil(instance, emailUtilProvider.get());
  }

  /**
   * The static helpers can also be called on their own to set a single field, for example when
   * building a fragment by hand. Each does a plain field assignment and returns nothing.
   */
  public static void injectPrefs(AssignedMissionariesFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectInternalIntents(AssignedMissionariesFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectExternalIntents(AssignedMissionariesFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectViewModelFactory(AssignedMissionariesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAsyncThumbnailUtil(AssignedMissionariesFragment instance,
      AsyncThumbnailUtil<Boolean> asyncThumbnailUtil) {
    instance.asyncThumbnailUtil = asyncThumbnailUtil;
  }

  /**
   * Stores the Provider, so each later get() by the fragment may yield a new task, depending on
   * the provider's scoping.
   */
  public static void injectMissionaryImageDownloadTaskProvider(
      AssignedMissionariesFragment instance,
      Provider<MissionaryImageDownloadTask> missionaryImageDownloadTaskProvider) {
    instance.missionaryImageDownloadTaskProvider = missionaryImageDownloadTaskProvider;
  }

  public static void injectPlayServicesUtil(AssignedMissionariesFragment instance,
      PlayServicesUtil playServicesUtil) {
    instance.playServicesUtil = playServicesUtil;
  }

  public static void injectPhoneNumberUtil(AssignedMissionariesFragment instance,
      PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }

  public static void injectEmailUtil(AssignedMissionariesFragment instance, EmailUtil emailUtil) {
    instance.emailUtil = emailUtil;
  }
}

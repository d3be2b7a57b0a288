/*
 * Fills the injectable fields of a DirectoryListFragment for Dagger. The constructor or create
 * stores eight providers, and each injectMembers call takes one value from every provider and
 * writes it into the fragment. The bus, analytics and cc values go through the static helpers of
 * LDSToolsFragment_MembersInjector. The other five go through this class's own static inject
 * methods, which assign package-visible fields directly. Nothing is cached here, so each injection
 * asks the providers again.
 */
package org.valnoria.ldstools.ux.directorylist;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class DirectoryListFragment_MembersInjector implements MembersInjector<DirectoryListFragment> {
  /**
   * Providers are held rather than values, so each injection resolves them at that moment; a
   * scoped binding may hand back the same instance each time, an unscoped one a new one.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<StringUtil> stringUtilProvider;

  public DirectoryListFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<Prefs> prefsProvider, Provider<StringUtil> stringUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.prefsProvider = prefsProvider;
    this.stringUtilProvider = stringUtilProvider;
  }

  /**
   * Does the same as the constructor. No provider is checked for null, so a null one only fails
   * with a NullPointerException when injectMembers calls get on it.
   */
  public static MembersInjector<DirectoryListFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<Prefs> prefsProvider, Provider<StringUtil> stringUtilProvider) {
    return new DirectoryListFragment_MembersInjector(busProvider, analyticsProvider, ccProvider,
        viewModelFactoryProvider, syncUtilProvider, internalIntentsProvider, prefsProvider, stringUtilProvider);
  }

  @Override
  public void injectMembers(DirectoryListFragment instance) {
    // The calls run top to bottom. If any get throws, the fields assigned before it stay set and
    // the later ones stay unassigned.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSyncUtil(instance, syncUtilProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectStringUtil(instance, stringUtilProvider.get());
  }

  /**
   * Public and static so other injectors can set this single field without building a full
   * injector; it assigns whatever is passed, null included.
   */
  public static void injectViewModelFactory(DirectoryListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSyncUtil(DirectoryListFragment instance, SyncUtil syncUtil) {
    instance.syncUtil = syncUtil;
  }

  public static void injectInternalIntents(DirectoryListFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectPrefs(DirectoryListFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectStringUtil(DirectoryListFragment instance, StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }
}

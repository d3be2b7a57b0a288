/*
 * Hands Dagger CalendarRemoteSource instances wired to a ToolsService, NetworkUtil and SyncPrefs.
 * The three providers are stored at construction and resolved only inside get(), left to right.
 * The results go to newInstance, which calls the CalendarRemoteSource constructor, so each get()
 * builds a new source; whether the dependencies are shared depends on how their providers are
 * bound.
 */
package org.valnoria.ldstools.model.webservice.tools;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.mobile.network.NetworkUtil;

public final class CalendarRemoteSource_Factory implements Factory<CalendarRemoteSource> {
  private final Provider<ToolsService> toolsServiceProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<SyncPrefs> syncPrefsProvider;

  public CalendarRemoteSource_Factory(Provider<ToolsService> toolsServiceProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<SyncPrefs> syncPrefsProvider) {
    this.toolsServiceProvider = toolsServiceProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.syncPrefsProvider = syncPrefsProvider;
  }

  @Override
  public CalendarRemoteSource get() {
    return newInstance(toolsServiceProvider.get(), networkUtilProvider.get(), syncPrefsProvider.get());
  }

  public static CalendarRemoteSource_Factory create(Provider<ToolsService> toolsServiceProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<SyncPrefs> syncPrefsProvider) {
    return new CalendarRemoteSource_Factory(toolsServiceProvider, networkUtilProvider, syncPrefsProvider);
  }

  /**
   * Bypasses the providers, for code that already holds all three dependencies.
   */
  public static CalendarRemoteSource newInstance(ToolsService toolsService,
      NetworkUtil networkUtil, SyncPrefs syncPrefs) {
    return new CalendarRemoteSource(toolsService, networkUtil, syncPrefs);
  }
}

/*
 * Fills a CallerIdBroadcastReceiver's prefs and callerIdUtil fields from two Dagger providers. The
 * constructor or create only stores the providers. Each injectMembers call then pulls a value from
 * each provider and passes it to the static setters. Callers that already hold the values can call
 * those setters directly.
 */
package org.valnoria.ldstools.listener;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.CallerIdUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallerIdBroadcastReceiver_MembersInjector implements MembersInjector<CallerIdBroadcastReceiver> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<CallerIdUtil> callerIdUtilProvider;

  public CallerIdBroadcastReceiver_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<CallerIdUtil> callerIdUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.callerIdUtilProvider = callerIdUtilProvider;
  }

  public static MembersInjector<CallerIdBroadcastReceiver> create(Provider<Prefs> prefsProvider,
      Provider<CallerIdUtil> callerIdUtilProvider) {
    return new CallerIdBroadcastReceiver_MembersInjector(prefsProvider, callerIdUtilProvider);
  }

  @Override
  public void injectMembers(CallerIdBroadcastReceiver instance) {
    // Prefs is set before callerIdUtil, and the provider decides whether each get() returns a new
    // object or a shared one.
    injectPrefs(instance, prefsProvider.get());
    injectCallerIdUtil(instance, callerIdUtilProvider.get());
  }

  public static void injectPrefs(CallerIdBroadcastReceiver instance, Prefs prefs) {
    // The field is written directly, so it must be visible within this package.
    instance.prefs = prefs;
  }

  public static void injectCallerIdUtil(CallerIdBroadcastReceiver instance,
      CallerIdUtil callerIdUtil) {
    instance.callerIdUtil = callerIdUtil;
  }
}

/*
 * Fills the prefs, fileUtil and callerIdUtil fields of an already constructed
 * ContactDirectoryProvider. The three providers are kept from construction; injectMembers resolves
 * each one and passes the value to a static setter, and each setter can also be called on its own
 * to set a single field directly.
 */
package org.valnoria.ldstools.provider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.CallerIdUtil;
import org.valnoria.ldstools.util.FileUtil;

public final class ContactDirectoryProvider_MembersInjector implements MembersInjector<ContactDirectoryProvider> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<CallerIdUtil> callerIdUtilProvider;

  public ContactDirectoryProvider_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<CallerIdUtil> callerIdUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.callerIdUtilProvider = callerIdUtilProvider;
  }

  public static MembersInjector<ContactDirectoryProvider> create(
      Provider<Prefs> prefsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<CallerIdUtil> callerIdUtilProvider) {
    return new ContactDirectoryProvider_MembersInjector(prefsProvider, fileUtilProvider, callerIdUtilProvider);
  }

  @Override
  public void injectMembers(ContactDirectoryProvider instance) {
    injectPrefs(instance, prefsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectCallerIdUtil(instance, callerIdUtilProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package.
   */
  public static void injectPrefs(ContactDirectoryProvider instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectFileUtil(ContactDirectoryProvider instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectCallerIdUtil(ContactDirectoryProvider instance,
      CallerIdUtil callerIdUtil) {
    instance.callerIdUtil = callerIdUtil;
  }
}

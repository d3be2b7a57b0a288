/*
 * Fills in the send-database preference's databaseUtil field. injectMembers takes a value from the
 * provider stored at construction and hands it to the static injectDatabaseUtil, which assigns the
 * package-private field directly.
 */
package org.valnoria.ldstools.ui.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.DatabaseUtil;

public final class SendDatabasePreference_MembersInjector
    implements MembersInjector<SendDatabasePreference> {
  private final Provider<DatabaseUtil> databaseUtilProvider;

  public SendDatabasePreference_MembersInjector(Provider<DatabaseUtil> databaseUtilProvider) {
    this.databaseUtilProvider = databaseUtilProvider;
  }

  public static MembersInjector<SendDatabasePreference> create(
      Provider<DatabaseUtil> databaseUtilProvider) {
    return new SendDatabasePreference_MembersInjector(databaseUtilProvider);
  }

  @Override
  public void injectMembers(SendDatabasePreference instance) {
    injectDatabaseUtil(instance, databaseUtilProvider.get());
  }

  /**
   * Can also be called alone to set the field without a provider.
   */
  public static void injectDatabaseUtil(SendDatabasePreference instance, DatabaseUtil databaseUtil) {
    instance.databaseUtil = databaseUtil;
  }
}

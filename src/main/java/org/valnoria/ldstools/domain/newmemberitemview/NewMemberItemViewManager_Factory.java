/*
 * Supplies NewMemberItemViewManager objects to the injection graph, pulling the required database
 * manager from a provider at creation time.
 */
package org.valnoria.ldstools.domain.newmemberitemview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class NewMemberItemViewManager_Factory implements Factory<NewMemberItemViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public NewMemberItemViewManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public NewMemberItemViewManager get() {
    // Every invocation builds a separate manager instance and asks the provider for the database
    // manager again rather than reusing an earlier result.
    return new NewMemberItemViewManager(databaseManagerProvider.get());
  }

  public static Factory<NewMemberItemViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new NewMemberItemViewManager_Factory(databaseManagerProvider);
  }
}

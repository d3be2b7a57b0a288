/*
 * Builds an ActionMessageIndividualRepository on demand by pulling a MemberDatabaseWrapper from
 * the held provider whenever a repository is requested.
 */
package org.valnoria.ldstools.repo.actionsmessages;

import dagger.internal.Provider;

import org.valnoria.ldstools.database.member.MemberDatabaseWrapper;

public final class ActionMessageIndividualRepository_Factory implements Provider<ActionMessageIndividualRepository> {
  private final javax.inject.Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider;

  public ActionMessageIndividualRepository_Factory(
      javax.inject.Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider) {
    this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
  }

  @Override
  public final ActionMessageIndividualRepository get() {
    // Each call constructs a new repository, so whether callers share the wrapper depends only on
    // what the provider hands back.
    return new ActionMessageIndividualRepository(memberDatabaseWrapperProvider.get());
  }
}

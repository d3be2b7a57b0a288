/*
 * Supplies NewMemberRepository through Dagger, passing it the MemberDatabaseWrapper its provider
 * yields. create wraps a provider in a new factory. get resolves the wrapper and delegates to
 * newInstance, which callers can also use directly.
 */
package org.valnoria.ldstools.model.repository.report;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.db.member.MemberDatabaseWrapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewMemberRepository_Factory implements Factory<NewMemberRepository> {
  // Kept unresolved, so the wrapper is fetched only when get runs.
  private final Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider;

  public NewMemberRepository_Factory(
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider) {
    this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
  }

  @Override
  public NewMemberRepository get() {
    // Every call builds a new repository; whether the wrapper is shared depends on the provider's
    // own scoping.
    return newInstance(memberDatabaseWrapperProvider.get());
  }

  public static NewMemberRepository_Factory create(
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider) {
    return new NewMemberRepository_Factory(memberDatabaseWrapperProvider);
  }

  public static NewMemberRepository newInstance(MemberDatabaseWrapper memberDatabaseWrapper) {
    return new NewMemberRepository(memberDatabaseWrapper);
  }
}

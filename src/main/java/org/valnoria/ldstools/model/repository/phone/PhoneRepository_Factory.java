/*
 * Builds PhoneRepository instances by holding a provider of MemberDatabaseWrapper and resolving it
 * only when get() runs. The resolved wrapper is then passed to the repository constructor through
 * newInstance.
 */
package org.valnoria.ldstools.model.repository.phone;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.database.member.MemberDatabaseWrapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhoneRepository_Factory implements Factory<PhoneRepository> {
  // Kept unresolved so that the wrapper is fetched on each get() call rather than when the factory
  // is constructed.
  private final Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider;

  public PhoneRepository_Factory(Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider) {
    this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
  }

  @Override
  public PhoneRepository get() {
    return newInstance(memberDatabaseWrapperProvider.get());
  }

  public static PhoneRepository_Factory create(
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider) {
    return new PhoneRepository_Factory(memberDatabaseWrapperProvider);
  }

  public static PhoneRepository newInstance(MemberDatabaseWrapper memberDatabaseWrapper) {
    return new PhoneRepository(memberDatabaseWrapper);
  }
}

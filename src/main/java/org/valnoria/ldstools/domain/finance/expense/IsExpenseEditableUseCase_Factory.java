/*
 * Builds IsExpenseEditableUseCase objects whose single dependency, a UserRepository, comes from a
 * provider. create() wraps the provider, get() resolves it on each call and passes it to
 * newInstance, and newInstance runs the constructor.
 */
package org.valnoria.ldstools.domain.finance.expense;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsExpenseEditableUseCase_Factory implements Factory<IsExpenseEditableUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public IsExpenseEditableUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IsExpenseEditableUseCase get() {
    // Each call builds a new use case; nothing is cached.
    return newInstance(userRepositoryProvider.get());
  }

  public static IsExpenseEditableUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new IsExpenseEditableUseCase_Factory(userRepositoryProvider);
  }

  public static IsExpenseEditableUseCase newInstance(UserRepository userRepository) {
    return new IsExpenseEditableUseCase(userRepository);
  }
}

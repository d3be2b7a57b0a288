/*
 * Builds ActionableItemSelectionViewModel instances for Dagger's Factory contract from five
 * providers: phone and email repositories, a menu helper, an IO coroutine dispatcher and a
 * SavedStateHandle. The constructor or create() only stores the providers. get() pulls one value
 * from each provider and passes them to newInstance(), which calls the view model constructor
 * directly. Callers that already hold the five dependencies can call newInstance() on its own and
 * skip the providers.
 */
package org.valnoria.ldstools.ux.actionableitem.selection;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.valnoria.ldstools.model.repository.email.EmailRepository;
import org.valnoria.ldstools.model.repository.phone.PhoneRepository;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;

public final class ActionableItemSelectionViewModel_Factory implements Factory<ActionableItemSelectionViewModel> {
  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  /**
   * Supplies the dispatcher passed as the view model's ioDispatcher argument; which dispatcher
   * that is depends on the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ActionableItemSelectionViewModel_Factory(
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ActionableItemSelectionViewModel get() {
    // Each call asks every provider again, in constructor-parameter order. Whether two view models
    // share a repository therefore depends on how that provider is scoped, not on this factory.
    return newInstance(phoneRepositoryProvider.get(), emailRepositoryProvider.get(), actionableListItemsMenuUtilProvider.get(), ioDispatcherProvider.get(), savedStateHandleProvider.get());
  }

  public static ActionableItemSelectionViewModel_Factory create(
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ActionableItemSelectionViewModel_Factory(phoneRepositoryProvider, emailRepositoryProvider, actionableListItemsMenuUtilProvider, ioDispatcherProvider, savedStateHandleProvider);
  }

  public static ActionableItemSelectionViewModel newInstance(PhoneRepository phoneRepository,
      EmailRepository emailRepository, ActionableListItemsMenuUtil actionableListItemsMenuUtil,
      CoroutineDispatcher ioDispatcher, SavedStateHandle savedStateHandle) {
    // Arguments are forwarded in declaration order, so changing the view model's constructor
    // parameters means updating this call and get() together.
    return new ActionableItemSelectionViewModel(phoneRepository, emailRepository, actionableListItemsMenuUtil, ioDispatcher, savedStateHandle);
  }
}

/*
 * Builds AddRecipientViewModel instances for Dagger from four Providers: the expense repository,
 * the validator, the form repository and the saved state handle. create wraps them. get resolves
 * each provider once per call and passes the values to newInstance, which calls the constructor
 * directly. Only the final provider references are held, so each get produces a new view model.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;
import org.valnoria.ldstools.model.repository.form.FormRepository;
import org.valnoria.ldstools.util.ValidatorUtil;

public final class AddRecipientViewModel_Factory implements Factory<AddRecipientViewModel> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<ValidatorUtil> validatorUtilProvider;

  private final Provider<FormRepository> formRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers without resolving them.
   */
  public AddRecipientViewModel_Factory(Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ValidatorUtil> validatorUtilProvider,
      Provider<FormRepository> formRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.validatorUtilProvider = validatorUtilProvider;
    this.formRepositoryProvider = formRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolution happens on every call, so the view model receives whatever instance each binding
   * supplies at that moment.
   */
  @Override
  public AddRecipientViewModel get() {
    return newInstance(expenseRepositoryProvider.get(), validatorUtilProvider.get(), formRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AddRecipientViewModel_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ValidatorUtil> validatorUtilProvider,
      Provider<FormRepository> formRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddRecipientViewModel_Factory(expenseRepositoryProvider, validatorUtilProvider, formRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * ValidatorUtil comes before FormRepository here, unlike in AddExpensePayeeViewModel_Factory,
   * and the order must match this constructor.
   */
  public static AddRecipientViewModel newInstance(ExpenseRepository expenseRepository,
      ValidatorUtil validatorUtil, FormRepository formRepository,
      SavedStateHandle savedStateHandle) {
    return new AddRecipientViewModel(expenseRepository, validatorUtil, formRepository, savedStateHandle);
  }
}

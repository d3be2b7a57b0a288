/*
 * Builds AddExpensePayeeViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving them on demand. The static create method wraps the five providers in a
 * factory. get then calls each provider once, in constructor order, and passes the results to
 * newInstance, the only place the view model constructor is invoked. The factory keeps no state
 * beyond the five final provider references, so every get call builds a new view model.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.payee.add;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;
import org.valnoria.ldstools.model.repository.form.FormRepository;
import org.valnoria.ldstools.util.ValidatorUtil;

public final class AddExpensePayeeViewModel_Factory implements Factory<AddExpensePayeeViewModel> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<FormRepository> formRepositoryProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<ValidatorUtil> validatorUtilProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get runs.
   */
  public AddExpensePayeeViewModel_Factory(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<FormRepository> formRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ValidatorUtil> validatorUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.formRepositoryProvider = formRepositoryProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.validatorUtilProvider = validatorUtilProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each call asks every provider again, so whether a dependency is shared is decided by its own
   * binding, not here.
   */
  @Override
  public AddExpensePayeeViewModel get() {
    return newInstance(expenseRepositoryProvider.get(), formRepositoryProvider.get(), externalIntentsProvider.get(), validatorUtilProvider.get(), savedStateHandleProvider.get());
  }

  public static AddExpensePayeeViewModel_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<FormRepository> formRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ValidatorUtil> validatorUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddExpensePayeeViewModel_Factory(expenseRepositoryProvider, formRepositoryProvider, externalIntentsProvider, validatorUtilProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must match the view model constructor, since get and any direct caller rely
   * on it.
   */
  public static AddExpensePayeeViewModel newInstance(ExpenseRepository expenseRepository,
      FormRepository formRepository, ExternalIntents externalIntents, ValidatorUtil validatorUtil,
      SavedStateHandle savedStateHandle) {
    return new AddExpensePayeeViewModel(expenseRepository, formRepository, externalIntents, validatorUtil, savedStateHandle);
  }
}

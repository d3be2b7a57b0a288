/*
 * Assembles ExpenseDetailViewModel objects for Dagger from fourteen providers: the Application,
 * the expense repository, seven expense use cases, ToolsConfig, FileUtil2, analytics, an Okio
 * FileSystem and the SavedStateHandle. create() or the constructor only stores these providers.
 * Each get() then resolves all of them and hands the results to newInstance(), which calls the
 * view model constructor in one fixed order. Nothing is cached between calls, so every get()
 * yields a separate view model built from whatever the providers return at that moment.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import okio.FileSystem;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.FileUtil2;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.domain.finance.expense.GetApproversUseCase;
import org.valnoria.ldstools.domain.finance.expense.GetExpenseButtonsUseCase;
import org.valnoria.ldstools.domain.finance.expense.GetExpenseCategoryChargesFlowUseCase;
import org.valnoria.ldstools.domain.finance.expense.GetExpensePayeeUseCase;
import org.valnoria.ldstools.domain.finance.expense.GetExpenseTotalUseCase;
import org.valnoria.ldstools.domain.finance.expense.GetPaymentTypesForPayeeUseCase;
import org.valnoria.ldstools.domain.finance.expense.IsExpenseEditableUseCase;
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;

public final class ExpenseDetailViewModel_Factory implements Factory<ExpenseDetailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  /**
   * This field supplies GetExpensePayeeUseCase but carries the shorter name
   * getPayeeUseCaseProvider, and the matching parameter in newInstance() uses the same short name.
   */
  private final Provider<GetExpensePayeeUseCase> getPayeeUseCaseProvider;

  private final Provider<GetApproversUseCase> getApproversUseCaseProvider;

  private final Provider<IsExpenseEditableUseCase> isExpenseEditableUseCaseProvider;

  private final Provider<GetExpenseButtonsUseCase> getExpenseButtonsUseCaseProvider;

  private final Provider<GetExpenseTotalUseCase> getExpenseTotalUseCaseProvider;

  private final Provider<GetExpenseCategoryChargesFlowUseCase> getExpenseCategoryChargesFlowUseCaseProvider;

  private final Provider<GetPaymentTypesForPayeeUseCase> getPaymentTypesForPayeeUseCaseProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<FileUtil2> fileUtilProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The Okio FileSystem comes from its own provider, separate from FileUtil2, so the view model
   * receives both objects as distinct arguments.
   */
  private final Provider<FileSystem> fileSystemProvider;

  /**
   * In every argument list in this class, the SavedStateHandle comes last.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only assigns the fourteen fields; no provider is called until get(), so creating the factory
   * does no dependency work.
   */
  public ExpenseDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<GetExpensePayeeUseCase> getPayeeUseCaseProvider,
      Provider<GetApproversUseCase> getApproversUseCaseProvider,
      Provider<IsExpenseEditableUseCase> isExpenseEditableUseCaseProvider,
      Provider<GetExpenseButtonsUseCase> getExpenseButtonsUseCaseProvider,
      Provider<GetExpenseTotalUseCase> getExpenseTotalUseCaseProvider,
      Provider<GetExpenseCategoryChargesFlowUseCase> getExpenseCategoryChargesFlowUseCaseProvider,
      Provider<GetPaymentTypesForPayeeUseCase> getPaymentTypesForPayeeUseCaseProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<FileUtil2> fileUtilProvider,
      Provider<Analytics> analyticsProvider, Provider<FileSystem> fileSystemProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.getPayeeUseCaseProvider = getPayeeUseCaseProvider;
    this.getApproversUseCaseProvider = getApproversUseCaseProvider;
    this.isExpenseEditableUseCaseProvider = isExpenseEditableUseCaseProvider;
    this.getExpenseButtonsUseCaseProvider = getExpenseButtonsUseCaseProvider;
    this.getExpenseTotalUseCaseProvider = getExpenseTotalUseCaseProvider;
    this.getExpenseCategoryChargesFlowUseCaseProvider = getExpenseCategoryChargesFlowUseCaseProvider;
    this.getPaymentTypesForPayeeUseCaseProvider = getPaymentTypesForPayeeUseCaseProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.fileSystemProvider = fileSystemProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Implements Factory.get(). Each call produces a distinct ExpenseDetailViewModel and keeps no
   * reference to it.
   */
  @Override
  public ExpenseDetailViewModel get() {
    // Java evaluates these arguments left to right, so applicationProvider is asked first and
    // savedStateHandleProvider last. If any provider throws, the later providers are never asked
    // and no view model is created.
    return newInstance(applicationProvider.get(), expenseRepositoryProvider.get(), getPayeeUseCaseProvider.get(), getApproversUseCaseProvider.get(), isExpenseEditableUseCaseProvider.get(), getExpenseButtonsUseCaseProvider.get(), getExpenseTotalUseCaseProvider.get(), getExpenseCategoryChargesFlowUseCaseProvider.get(), getPaymentTypesForPayeeUseCaseProvider.get(), toolsConfigProvider.get(), fileUtilProvider.get(), analyticsProvider.get(), fileSystemProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and keeps the same fourteen-provider
   * order.
   */
  public static ExpenseDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<GetExpensePayeeUseCase> getPayeeUseCaseProvider,
      Provider<GetApproversUseCase> getApproversUseCaseProvider,
      Provider<IsExpenseEditableUseCase> isExpenseEditableUseCaseProvider,
      Provider<GetExpenseButtonsUseCase> getExpenseButtonsUseCaseProvider,
      Provider<GetExpenseTotalUseCase> getExpenseTotalUseCaseProvider,
      Provider<GetExpenseCategoryChargesFlowUseCase> getExpenseCategoryChargesFlowUseCaseProvider,
      Provider<GetPaymentTypesForPayeeUseCase> getPaymentTypesForPayeeUseCaseProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<FileUtil2> fileUtilProvider,
      Provider<Analytics> analyticsProvider, Provider<FileSystem> fileSystemProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Passes each provider through unchanged, in the order the constructor declares its
    // parameters.
    return new ExpenseDetailViewModel_Factory(applicationProvider, expenseRepositoryProvider, getPayeeUseCaseProvider, getApproversUseCaseProvider, isExpenseEditableUseCaseProvider, getExpenseButtonsUseCaseProvider, getExpenseTotalUseCaseProvider, getExpenseCategoryChargesFlowUseCaseProvider, getPaymentTypesForPayeeUseCaseProvider, toolsConfigProvider, fileUtilProvider, analyticsProvider, fileSystemProvider, savedStateHandleProvider);
  }

  /**
   * Skips providers entirely: given fourteen ready objects, it calls the view model constructor
   * directly. This lets code that already holds the dependencies build a view model without
   * Dagger.
   */
  public static ExpenseDetailViewModel newInstance(Application application,
      ExpenseRepository expenseRepository, GetExpensePayeeUseCase getPayeeUseCase,
      GetApproversUseCase getApproversUseCase, IsExpenseEditableUseCase isExpenseEditableUseCase,
      GetExpenseButtonsUseCase getExpenseButtonsUseCase,
      GetExpenseTotalUseCase getExpenseTotalUseCase,
      GetExpenseCategoryChargesFlowUseCase getExpenseCategoryChargesFlowUseCase,
      GetPaymentTypesForPayeeUseCase getPaymentTypesForPayeeUseCase, ToolsConfig toolsConfig,
      FileUtil2 fileUtil, Analytics analytics, FileSystem fileSystem,
      SavedStateHandle savedStateHandle) {
    return new ExpenseDetailViewModel(application, expenseRepository, getPayeeUseCase, getApproversUseCase, isExpenseEditableUseCase, getExpenseButtonsUseCase, getExpenseTotalUseCase, getExpenseCategoryChargesFlowUseCase, getPaymentTypesForPayeeUseCase, toolsConfig, fileUtil, analytics, fileSystem, savedStateHandle);
  }
}

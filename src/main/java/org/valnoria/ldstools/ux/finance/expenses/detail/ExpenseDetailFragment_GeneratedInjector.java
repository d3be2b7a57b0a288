/*
 * Declares the single method an injector calls to fill the fields of an ExpenseDetailFragment.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail;

public interface ExpenseDetailFragment_GeneratedInjector {
  void injectExpenseDetailFragment(ExpenseDetailFragment expenseDetailFragment);
}

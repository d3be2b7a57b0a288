/*
 * Declares the hook a Hilt component implements to inject dependencies into an ExpensesFragment.
 */
package org.valnoria.ldstools.ux.finance.expenses;

public interface ExpensesFragment_GeneratedInjector {
  void injectExpensesFragment(ExpensesFragment expensesFragment);
}

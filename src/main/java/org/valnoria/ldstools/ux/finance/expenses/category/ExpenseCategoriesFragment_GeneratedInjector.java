/*
 * Declares the single method an injector calls to fill the fields of an ExpenseCategoriesFragment.
 */
package org.valnoria.ldstools.ux.finance.expenses.category;

public interface ExpenseCategoriesFragment_GeneratedInjector {
  void injectExpenseCategoriesFragment(ExpenseCategoriesFragment expenseCategoriesFragment);
}

/*
 * Declares the one method a Hilt component uses to inject AddExpensePayeeFragment.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.payee.add;

public interface AddExpensePayeeFragment_GeneratedInjector {
  void injectAddExpensePayeeFragment(AddExpensePayeeFragment addExpensePayeeFragment);
}

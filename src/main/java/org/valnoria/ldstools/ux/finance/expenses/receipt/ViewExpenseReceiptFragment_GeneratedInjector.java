/*
 * Declares the hook that Dagger uses to fill in the injected members of a
 * ViewExpenseReceiptFragment.
 */
package org.valnoria.ldstools.ux.finance.expenses.receipt;

public interface ViewExpenseReceiptFragment_GeneratedInjector {
  void injectViewExpenseReceiptFragment(ViewExpenseReceiptFragment viewExpenseReceiptFragment);
}

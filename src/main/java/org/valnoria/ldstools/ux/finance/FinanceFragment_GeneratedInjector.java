/*
 * Declares the hook a Hilt component implements to inject dependencies into a FinanceFragment.
 */
package org.valnoria.ldstools.ux.finance;

public interface FinanceFragment_GeneratedInjector {
  void injectFinanceFragment(FinanceFragment financeFragment);
}

/*
 * Declares the one method a Hilt component uses to inject SelectPayeeFragment.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.payee.select;

public interface SelectPayeeFragment_GeneratedInjector {
  void injectSelectPayeeFragment(SelectPayeeFragment selectPayeeFragment);
}

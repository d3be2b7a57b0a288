/*
 * Declares the hook that Dagger uses to fill in the injected members of a SelectRecipientFragment.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select;

public interface SelectRecipientFragment_GeneratedInjector {
  void injectSelectRecipientFragment(SelectRecipientFragment selectRecipientFragment);
}

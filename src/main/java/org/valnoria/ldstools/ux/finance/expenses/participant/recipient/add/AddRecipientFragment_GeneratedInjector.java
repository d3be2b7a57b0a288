/*
 * Declares the one method a Hilt component uses to inject AddRecipientFragment.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add;

public interface AddRecipientFragment_GeneratedInjector {
  void injectAddRecipientFragment(AddRecipientFragment addRecipientFragment);
}

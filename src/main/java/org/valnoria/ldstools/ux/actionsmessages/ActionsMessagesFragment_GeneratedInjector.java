/*
 * Declares the single call through which Hilt fills the injected members of an
 * ActionsMessagesFragment.
 */
package org.valnoria.ldstools.ux.actionsmessages;

public interface ActionsMessagesFragment_GeneratedInjector {
  void injectActionsMessagesFragment(ActionsMessagesFragment actionsMessagesFragment);
}

/*
 * Declares the injection entry point for AddFriendFragment instances.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend;

public interface AddFriendFragment_GeneratedInjector {
  void injectAddFriendFragment(AddFriendFragment addFriendFragment);
}

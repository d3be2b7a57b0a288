/*
 * Declares the hook that injects dependencies into an AddFriendFormFragment instance.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend;

public interface AddFriendFormFragment_GeneratedInjector {
  void injectAddFriendFormFragment(AddFriendFormFragment addFriendFormFragment);
}

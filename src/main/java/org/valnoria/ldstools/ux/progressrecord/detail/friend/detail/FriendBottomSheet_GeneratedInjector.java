/*
 * Declares the hook that injects dependencies into a FriendBottomSheet instance.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.detail;

public interface FriendBottomSheet_GeneratedInjector {
  void injectFriendBottomSheet(FriendBottomSheet friendBottomSheet);
}

/*
 * Declares one entry point that takes a RemoveFriendDialogFragment so that fragment's dependencies
 * can be injected.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.remove;

public interface RemoveFriendDialogFragment_GeneratedInjector {
  void injectRemoveFriendDialogFragment(RemoveFriendDialogFragment removeFriendDialogFragment);
}

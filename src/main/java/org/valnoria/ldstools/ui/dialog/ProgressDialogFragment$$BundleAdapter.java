/*
 * Moves ProgressDialogFragment state in and out of Bundles: message is written to saved state
 * under BUNDLE_MESSAGE and read back on restore, and messageId is read from the arguments under
 * ARG_MESSAGE_ID.
 */
package org.valnoria.ldstools.ui.dialog;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class ProgressDialogFragment$$BundleAdapter<T extends ProgressDialogFragment> implements BundleBinding<T> {
  @Override
  public void saveInstanceState(final T target, final Bundle state) {
    // putString records the key even when message is null, so a restore after any save finds it.
    state.putString("BUNDLE_MESSAGE", target.message);
  }

  @Override
  public void restoreInstanceState(final T target, final Bundle state) {
    // A null state means first creation and nothing is restored; a non-null state without the key
    // throws.
    if (state != null) {
      if (!state.containsKey("BUNDLE_MESSAGE")) {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_MESSAGE' was not found for 'message'. If this field is not required add '@NotRequired' annotation");
      }
      target.message = state.getString("BUNDLE_MESSAGE");
    }
  }

  @Override
  public void bindArguments(final T target, final Bundle state) {
    // Arguments are required, so the fragment must be built through newInstance or with an
    // equivalent bundle.
    if (state == null) {
      throw new IllegalStateException("Argument bundle is null");
    }

    if (!state.containsKey("ARG_MESSAGE_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_MESSAGE_ID' was not found for 'messageId'. If this field is not required add '@NotRequired' annotation");
    }
    target.messageId = state.getInt("ARG_MESSAGE_ID");
  }
}

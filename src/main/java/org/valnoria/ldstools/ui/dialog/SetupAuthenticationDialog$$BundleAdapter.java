/*
 * Binds SetupAuthenticationDialog's required flag from its arguments under ARG_REQUIRED; the
 * saved-state methods do nothing because no field is kept across recreation.
 */
package org.valnoria.ldstools.ui.dialog;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class SetupAuthenticationDialog$$BundleAdapter<T extends SetupAuthenticationDialog> implements BundleBinding<T> {
  @Override
  public void saveInstanceState(final T target, final Bundle state) {
  }

  @Override
  public void restoreInstanceState(final T target, final Bundle state) {
  }

  @Override
  public void bindArguments(final T target, final Bundle state) {
    // Missing arguments or a missing key throw, so the dialog must come from newInstance or an
    // equivalent argument bundle.
    if (state == null) {
      throw new IllegalStateException("Argument bundle is null");
    }

    if (!state.containsKey("ARG_REQUIRED")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_REQUIRED' was not found for 'required'. If this field is not required add '@NotRequired' annotation");
    }
    target.required = state.getBoolean("ARG_REQUIRED");
  }
}

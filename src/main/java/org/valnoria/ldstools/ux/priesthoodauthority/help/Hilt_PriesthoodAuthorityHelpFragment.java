/*
 * Attaches injection for PriesthoodAuthorityHelpFragment to the ToolsFragment lifecycle. Either
 * onAttach overload builds the wrapped context and, once only, injects the fragment through the
 * component obtained from a lazily created FragmentComponentManager. The same wrapper backs
 * getContext and the layout inflater, so code using them sees the fragment-bound context rather
 * than the bare host one. View models use the factory returned by ResultKt.getFragmentFactory.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider$Factory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.ktor.util.TextKt;

import kotlin.ResultKt;
import kotlin.UnsignedKt;

import org.valnoria.ldstools.ui.fragment.ToolsFragment;

public abstract class Hilt_PriesthoodAuthorityHelpFragment extends ToolsFragment implements GeneratedComponentManager {
  /**
   * Wrapper around the host context, created on the first initializeComponentContext call. It is
   * never cleared here, so it stays tied to the first host.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read by getContext; it stays false until initializeComponentContext has run.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((PriesthoodAuthorityHelpFragment_GeneratedInjector) generatedComponent()).injectPriesthoodAuthorityHelpFragment((PriesthoodAuthorityHelpFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    UnsignedKt.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((PriesthoodAuthorityHelpFragment_GeneratedInjector) generatedComponent()).injectPriesthoodAuthorityHelpFragment((PriesthoodAuthorityHelpFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
    return ResultKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // The null check makes setup happen once: both the wrapper and the flag are computed from
    // super.getContext() at that first call.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = new ViewComponentManager$FragmentContextWrapper(parentContext, this);
      disableGetContextFix = TextKt.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the default inflater around a fresh wrapper of that inflater, so the views
    // it inflates get the fragment-bound context.
    LayoutInflater layoutInflater = defaultInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(defaultInflater, this));
    return layoutInflater;
  }
}

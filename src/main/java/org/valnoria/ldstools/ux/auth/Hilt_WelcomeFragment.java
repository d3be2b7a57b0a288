/*
 * Base class that attaches WelcomeFragment to Hilt. It lazily builds a FragmentComponentManager
 * and wraps the host context once, so getContext and inflated layouts resolve through the
 * fragment's component. The default ViewModel factory is routed through
 * ResultKt.getFragmentFactory. Its attach step only fetches the component and casts it to
 * WelcomeFragment_GeneratedInjector, which still throws if the component lacks that interface. The
 * injected flag makes this happen once per instance.
 */
package org.valnoria.ldstools.ux.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider$Factory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.ktor.util.TextKt;

import kotlin.ResultKt;
import kotlin.UnsignedKt;

public abstract class Hilt_WelcomeFragment extends Fragment implements GeneratedComponentManager {

  /**
   * The FragmentComponentManager, created lazily.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * The lock for creating the FragmentComponentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Whether fragment injection has occurred.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    // The volatile read lets callers skip the lock once the manager exists, and the recheck under
    // the lock ensures that only one manager is ever built.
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
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members to inject; only the types are checked.
      WelcomeFragment_GeneratedInjector injector = (WelcomeFragment_GeneratedInjector) generatedComponent();
      WelcomeFragment fragment = (WelcomeFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Throws if this instance was attached before to another activity, since the retained wrapper
    // would still be bound to the old context.
    UnsignedKt.checkState(
        componentContext == null || FragmentComponentManager.findActivity(
            componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector declares no members to inject; only the types are checked.
      WelcomeFragment_GeneratedInjector injector = (WelcomeFragment_GeneratedInjector) generatedComponent();
      WelcomeFragment fragment = (WelcomeFragment) this;
    }
  }

  /**
   * Returns the component-wrapped context, or null while the fragment has no base context
   * and the get-context fix is enabled.
   */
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
    // Runs once: later calls keep the first wrapper and the first reading of the get-context flag,
    // even if the base context changes.
    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = TextKt.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around it, so views inflated here resolve their context
    // through this fragment.
    return baseLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(baseLayoutInflater, this));
  }
}

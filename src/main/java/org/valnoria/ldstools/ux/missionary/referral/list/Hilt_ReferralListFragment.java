/*
 * Adds Hilt injection to ReferralListFragment, which must be the runtime class because this is
 * cast to it. On attach it wraps the host context in a FragmentContextWrapper bound to this
 * fragment, lazily builds one FragmentComponentManager, and injects once through that component.
 * Afterwards getContext and the layout inflater hand out that wrapper.
 */
package org.valnoria.ldstools.ux.missionary.referral.list;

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

public abstract class Hilt_ReferralListFragment extends ToolsFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * across threads; componentManagerLock guards that creation.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the first injection so a later onAttach, from either overload, skips injecting
   * again.
   */
  private boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ReferralListFragment_GeneratedInjector) generatedComponent()).injectReferralListFragment((ReferralListFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    {
      ContextWrapper contextWrapper = componentContext;
      // Passes when no wrapper exists yet or the existing wrapper resolves to this same activity;
      // a fragment reattached to another activity fails it.
      UnsignedKt.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ReferralListFragment_GeneratedInjector) generatedComponent()).injectReferralListFragment((ReferralListFragment) this);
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
    // Yields null while the base context is absent, unless the flag read at initialization
    // disables this check, in which case the first wrapper comes back.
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
    // Runs its body once per instance, so the wrapper and flag keep the base context seen first.
    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = TextKt.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call clones the inflater around a new wrapper bound to this fragment.
    return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
  }
}

/*
 * Connects dependency injection to a ToolsFragment. On attach it wraps the host context once, then
 * asks a lazily built FragmentComponentManager for the component. It casts that component to
 * PriesthoodAuthorityFragment_GeneratedInjector to inject this instance as a
 * PriesthoodAuthorityFragment. getContext and onGetLayoutInflater hand out that wrapper instead of
 * the plain host context, and the ViewModel factory comes from ResultKt.getFragmentFactory.
 */
package org.valnoria.ldstools.ux.priesthoodauthority;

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

public abstract class Hilt_PriesthoodAuthorityFragment extends ToolsFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The injected flag keeps injection to a single time, even if both onAttach overloads run or
    // the fragment is attached again.
    if (!injected) {
      injected = true;
      ((PriesthoodAuthorityFragment_GeneratedInjector) generatedComponent()).injectPriesthoodAuthorityFragment((PriesthoodAuthorityFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds when no wrapper exists yet or when the wrapper's activity is this same
    // activity, so a reattach to a different activity fails the check with the given message.
    UnsignedKt.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((PriesthoodAuthorityFragment_GeneratedInjector) generatedComponent()).injectPriesthoodAuthorityFragment((PriesthoodAuthorityFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field and the lock make concurrent first calls create
    // only one FragmentComponentManager.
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
    // Once detached, super.getContext() is null and this returns null. If the fix is disabled, it
    // instead returns the wrapper built at the first attach.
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
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = new ViewComponentManager$FragmentContextWrapper(parentContext, this);
      disableGetContextFix = TextKt.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
    LayoutInflater layoutInflater = defaultInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(defaultInflater, this));
    return layoutInflater;
  }
}

/*
 * Base class that hooks ActionsMessagesFragment into Hilt. On attach it wraps the host context
 * once, asks a lazily created FragmentComponentManager for the component, and injects the fragment
 * through ActionsMessagesFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so views inflated by the fragment can reach the same component. The default
 * ViewModel factory is routed through ResultKt.getFragmentFactory. The injected flag keeps
 * injection to one run per instance, even when both onAttach overloads fire.
 */
package org.valnoria.ldstools.ux.actionsmessages;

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

public abstract class Hilt_ActionsMessagesFragment extends ToolsFragment implements GeneratedComponentManager {

  /** The FragmentComponentManager, created lazily. */
  private volatile FragmentComponentManager componentManager;

  /** The lock for creating the FragmentComponentManager. */
  private final Object componentManagerLock = new Object();

  /** Whether fragment injection has occurred. */
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the common path skip the lock, and the
    // second null test inside the lock stops two threads from each building a manager.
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
    // Both onAttach overloads can run for one attach, so the flag is set before injecting to keep
    // the members from being injected twice.
    if (!injected) {
      injected = true;
      ((ActionsMessagesFragment_GeneratedInjector) generatedComponent()).injectActionsMessagesFragment((ActionsMessagesFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Rejects a second attach to a different activity, because the wrapper built on the first
    // attach would still point at the old one.
    UnsignedKt.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ActionsMessagesFragment_GeneratedInjector) generatedComponent()).injectActionsMessagesFragment((ActionsMessagesFragment) this);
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
    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = TextKt.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(baseLayoutInflater, this));
  }
}

/*
 * Base fragment that adds dependency injection to AddReturningMemberFragment. On attach it wraps
 * the host context, lazily creates a FragmentComponentManager and injects the fragment once
 * through the generated injector interface. getContext hands out the same wrapped context, and
 * inflated layouts use it too. View models get their default factory through
 * ResultKt.getFragmentFactory.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.ktor.util.TextKt;

import kotlin.ResultKt;
import kotlin.UnsignedKt;

import org.valnoria.ldstools.ui.fragment.ToolsFragment;

public abstract class Hilt_AddReturningMemberFragment extends ToolsFragment implements GeneratedComponentManager {
  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads share this flag, so injection runs once, whichever overload runs
   * first.
   */
  private boolean injected = false;

  @Deprecated
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with the given message if an existing wrapper belongs to a different activity than the
    // one now attaching.
    UnsignedKt.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AddReturningMemberFragment_GeneratedInjector) generatedComponent()).injectAddReturningMemberFragment(((AddReturningMemberFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AddReturningMemberFragment_GeneratedInjector) generatedComponent()).injectAddReturningMemberFragment(((AddReturningMemberFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a FragmentContextWrapper bound to this fragment makes views inflated through
    // this inflater see that wrapper as their context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ResultKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = TextKt.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach the flag is still false, so a null base context returns null. If the
    // base context is null after an attach that set the flag true, the stored wrapper is returned
    // instead, since initializeComponentContext then does nothing.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
}

/*
 * Base class that ties dependency injection into RecommendInterviewFragment's attach lifecycle.
 * Whichever onAttach overload runs first injects once, through the component that
 * generatedComponent() gets from a FragmentComponentManager created lazily under a lock. A wrapper
 * context built once in initializeComponentContext() is what getContext() returns, while
 * onGetLayoutInflater wraps its inflater in a separate wrapper. The activity overload checks that
 * later attaches come from the same activity, because injection and the wrapper belong to the
 * first one.
 */
package org.valnoria.ldstools.ux.templerecommend.interview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import io.ktor.util.TextKt;

import kotlin.ResultKt;
import kotlin.UnsignedKt;

import org.valnoria.ldstools.ui.fragment.ToolsFragment;

public abstract class Hilt_RecommendInterviewFragment extends ToolsFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked null check in generatedComponent() sees a manager fully
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so the other onAttach overload or a later attach skips injection.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  /**
   * {@inheritDoc}
   * <br><br>
   * This implementation is required for Hilt, do not remove it.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The condition holds when no wrapper exists yet or the wrapper's activity is this same
    // activity, meaning a first attach or a reattach to the original host.
    UnsignedKt.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) ==  activity, "onAttach called multiple times with different Context! " +
    "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if(!injected){
      injected = true;
      ((RecommendInterviewFragment_GeneratedInjector) generatedComponent()).injectRecommendInterviewFragment(((RecommendInterviewFragment) this));
    }
  }

  /**
   * {@inheritDoc}
   * <br><br>
   * This implementation is required for Hilt, do not remove it.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if(!injected){
      injected = true;
      ((RecommendInterviewFragment_GeneratedInjector) generatedComponent()).injectRecommendInterviewFragment(((RecommendInterviewFragment) this));
    }
  }

  /**
   * {@inheritDoc}
   * <br><br>
   * This implementation is required for Hilt, do not remove it.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * {@inheritDoc}
   * <br><br>
   * This provides the context, do not remove it.
   */
  @Override
  public final Context getContext() {
    // With no base context this returns null unless an earlier initializeComponentContext() set
    // the flag true; in that case the wrapper cached on the first attach is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Runs its body once per instance; later calls keep the first wrapper even if the base context
    // has changed.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = TextKt.isFragmentGetContextFixDisabled(super.getContext());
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

  /**
   * {@inheritDoc}
   * <br><br>
   * This implementation is required for Hilt, do not remove it.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ResultKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

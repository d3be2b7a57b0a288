/*
 * Base class that performs one-time dependency injection for TithingDeclarationFragment at attach
 * time. The first onAttach overload to run casts the component from generatedComponent() to the
 * fragment's injector and injects; the FragmentComponentManager behind it is created lazily with
 * double-checked locking. getContext() hands out a wrapper context built once in
 * initializeComponentContext(), and the activity overload verifies that any later attach uses the
 * activity the wrapper was built for.
 */
package org.valnoria.ldstools.ux.tithing.declaration;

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

public abstract class Hilt_TithingDeclarationFragment extends ToolsFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Volatile so that a reader outside the lock sees either null or a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the inject call so that running both attach overloads, or attaching again,
   * injects only once.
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
    // The check passes on the first attach, when there is no wrapper yet, or when the wrapper
    // traces back to this exact activity.
    UnsignedKt.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) ==  activity, "onAttach called multiple times with different Context! " +
    "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if(!injected){
      injected = true;
      ((TithingDeclarationFragment_GeneratedInjector) generatedComponent()).injectTithingDeclarationFragment(((TithingDeclarationFragment) this));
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
      ((TithingDeclarationFragment_GeneratedInjector) generatedComponent()).injectTithingDeclarationFragment(((TithingDeclarationFragment) this));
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
    // If the fragment has no base context and the flag is still false, as it is before any
    // initialization, this returns null; with the flag true the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // The null guard makes both the wrapper and the flag fixed after the first call.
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

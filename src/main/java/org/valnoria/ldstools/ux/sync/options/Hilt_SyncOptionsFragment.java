/*
 * Base fragment that hooks SyncOptionsFragment into a fragment component. On attach it creates a
 * context wrapper once, then resolves the component a single time, guarded by the injected flag.
 * The wrapped context is returned from getContext and used to clone the layout inflater. The
 * default ViewModel factory is passed through ResultKt.getFragmentFactory.
 */
package org.valnoria.ldstools.ux.sync.options;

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

public abstract class Hilt_SyncOptionsFragment extends Fragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second component lookup when both onAttach overloads run for the same attach.
   */
  private boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector has no members to inject; only the component is resolved
      SyncOptionsFragment_GeneratedInjector injector = (SyncOptionsFragment_GeneratedInjector) generatedComponent();
      // The cast on the previous line is what requires the component to implement
      // SyncOptionsFragment_GeneratedInjector; getClass only dereferences the result.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds when no wrapper exists yet, or when the existing wrapper still resolves to the
    // activity now being attached. Otherwise UnsignedKt.checkState gets false together with the
    // message.
    UnsignedKt.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      SyncOptionsFragment_GeneratedInjector injector = (SyncOptionsFragment_GeneratedInjector) generatedComponent();
      injector.getClass();
    }
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      // Stored once with the wrapper, so getContext's detached-context decision always uses the
      // value read at first initialization.
      disableGetContextFix = TextKt.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Detached fragments report no context unless the fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflation request gets a fresh wrapper around the base inflater so inflated views see
    // this fragment.
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Created at most once; later callers skip the lock because the volatile field is
          // already set.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
    // The base class's default factory is handed to ResultKt.getFragmentFactory, and whatever it
    // returns is used instead.
    return ResultKt.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }
}

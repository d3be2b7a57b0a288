/*
 * Base class that attaches Hilt injection to TithingDeclarationMultiUnitFragment, which it casts
 * itself to. On attach it wraps the host context once in a FragmentContextWrapper, lazily creates
 * a FragmentComponentManager under a lock, and injects the fragment through
 * TithingDeclarationMultiUnitFragment_GeneratedInjector at most once per instance. getContext and
 * onGetLayoutInflater both hand out contexts wrapped with this fragment. The default ViewModel
 * factory is routed through ResultKt.getFragmentFactory.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit;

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

public abstract class Hilt_TithingDeclarationMultiUnitFragment extends ToolsFragment
    implements GeneratedComponentManager {
  /**
   * Wrapper around the host context. It is null until the first onAttach or getContext call
   * creates it, and is then reused, never replaced.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection from running twice, since both onAttach overloads can run for the same attach.
   */
  private boolean injected = false;

  /**
   * Set from TextKt.isFragmentGetContextFixDisabled using the raw context. When true, getContext
   * keeps returning the wrapper even after super.getContext() becomes null.
   */
  private boolean disableGetContextFix;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext$118();
    // The cast requires that only TithingDeclarationMultiUnitFragment extends this class; any
    // other subclass would fail with ClassCastException here.
    if (!injected) {
      injected = true;
      ((TithingDeclarationMultiUnitFragment_GeneratedInjector) generatedComponent()).injectTithingDeclarationMultiUnitFragment((TithingDeclarationMultiUnitFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // componentContext is created once and never replaced, so attaching to a different activity
    // would leave it tied to the first one. The condition and the message are passed to
    // UnsignedKt.checkState before the wrapper is reused.
    UnsignedKt.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext$118();
    if (!injected) {
      injected = true;
      ((TithingDeclarationMultiUnitFragment_GeneratedInjector) generatedComponent()).injectTithingDeclarationMultiUnitFragment((TithingDeclarationMultiUnitFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: componentManager is volatile, so a thread that sees it non-null also
    // sees the fully constructed manager, and the lock ensures only one is created.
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
    // While detached, super.getContext() is null, and this returns null rather than the stale
    // wrapper unless the fix was disabled for this context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext$118();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is passed to ResultKt.getFragmentFactory as its second
    // argument, and whatever that returns becomes this fragment's default.
    return ResultKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext$118() {
    // Runs only once: the wrapper and the flag are fixed by the first context seen, so later
    // calls, including those from getContext, do nothing.
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = TextKt.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets a fresh wrapper around itself and this fragment, so views it inflates see
    // a fragment-wrapped context rather than the plain one.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}

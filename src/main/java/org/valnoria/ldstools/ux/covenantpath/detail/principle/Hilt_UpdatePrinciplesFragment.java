/*
 * Hooks the fragment into a dependency component. On attach it wraps the host context, then
 * injects the fragment once through a FragmentComponentManager that is built lazily. getContext,
 * the layout inflater and the default view-model factory then hand out wrapped versions, so later
 * lookups go through that component.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.ktor.util.TextKt;

import kotlin.ResultKt;
import kotlin.UnsignedKt;

import org.valnoria.ldstools.ui.fragment.ToolsFragment;

public abstract class Hilt_UpdatePrinciplesFragment extends ToolsFragment implements GeneratedComponentManager<Object> {
	/**
	 * Read only once, when the wrapper is first built. When true, getContext skips its null return
	 * and hands out the wrapper even without a host context.
	 */
	private boolean disableGetContextFix;
	private ContextWrapper componentContext;
	/**
	 * Volatile so that the unlocked null check in generatedComponent sees a manager that another
	 * thread has fully built.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	/**
	 * Keeps injection to one run, because attaching through onAttach(Context) also reaches the
	 * Activity overload.
	 */
	private boolean injected = false;

	public Hilt_UpdatePrinciplesFragment() {
	}

	@Override
	@CallSuper
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		initializeComponentContext();
		// The casts assume this object is an UpdatePrinciplesFragment; any other subclass fails
		// here with a ClassCastException.
		if (!injected) {
			injected = true;
			((UpdatePrinciplesFragment_GeneratedInjector) generatedComponent()).injectUpdatePrinciplesFragment((UpdatePrinciplesFragment) this);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	@CallSuper
	public final void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		ContextWrapper containerActivity = componentContext;
		// The first attach passes because no wrapper exists yet. A later attach to a different
		// activity fails, since the wrapper is never rebuilt.
		UnsignedKt.checkState(containerActivity == null || FragmentComponentManager.findActivity(containerActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		if (!injected) {
			injected = true;
			((UpdatePrinciplesFragment_GeneratedInjector) generatedComponent()).injectUpdatePrinciplesFragment((UpdatePrinciplesFragment) this);
		}
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the second test inside the lock stops two threads from each
		// creating a manager.
		if (componentManager == null) {
			synchronized(componentManagerLock) {
				if (componentManager == null)  {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// With no host context this returns null, unless the flag read when the wrapper was
		// created is true.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	@NonNull
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ResultKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void initializeComponentContext() {
		// The wrapper is built only once; later calls keep the first one even if the base context
		// changes.
		if (componentContext == null) {
			componentContext = new FragmentContextWrapper(super.getContext(), this);
			disableGetContextFix = TextKt.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	@NonNull
	public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Each call wraps the inflater anew, so the views it inflates see this fragment's
		// component context.
		return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
	}
}

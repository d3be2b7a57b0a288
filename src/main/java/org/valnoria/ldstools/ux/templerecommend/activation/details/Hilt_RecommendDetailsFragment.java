/*
 * Base class that wires RecommendDetailsFragment into Hilt's per-fragment component. On attach it
 * builds a context wrapper around the host context and then injects dependencies through the
 * RecommendDetailsFragment_GeneratedInjector view of that component. The injected flag keeps
 * injection to at most one run per instance. A volatile, lock-guarded manager is created on first
 * need and then reused. getContext(), onGetLayoutInflater and the default view model factory all
 * route through this fragment so inflated views and view models see the same component. The casts
 * require that the concrete subclass is RecommendDetailsFragment.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details;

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

public abstract class Hilt_RecommendDetailsFragment extends ToolsFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * The field is volatile, and generatedComponent() checks it twice around the lock. A reader
     * never sees a half-built manager, and concurrent callers share a single one.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Set before the injector is called, so a second onAttach, through either overload, skips
     * injection.
     */
    private boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$115();
        if (!injected) {
            injected = true;
            ((RecommendDetailsFragment_GeneratedInjector) this.generatedComponent())
                    .injectRecommendDetailsFragment((RecommendDetailsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The check passes on the first attach, when no wrapper exists, or when the wrapper
        // resolves to the same activity being attached. That result goes to UnsignedKt.checkState
        // with the retention message.
        boolean z2 = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        UnsignedKt.checkState(z2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$115();
        if (!this.injected) {
            this.injected = true;
            ((RecommendDetailsFragment_GeneratedInjector) this.generatedComponent())
                    .injectRecommendDetailsFragment((RecommendDetailsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Two cases are possible. With no fragment context and the fix in effect, the result is
        // null. With the fix disabled, or once a context exists, the cached wrapper is returned
        // and is created first if absent.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$115();
        return this.componentContext;
    }

    public final void initializeComponentContext$115() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = TextKt.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent inflater into a wrapper that holds this fragment, so views inflated
        // with it get a context tied to this fragment instead of the bare host.
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider$Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return ResultKt.getFragmentFactory(this, defaultFactory);
    }
}

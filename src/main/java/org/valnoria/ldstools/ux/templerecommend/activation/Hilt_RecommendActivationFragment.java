/*
 * Base class that wires RecommendActivationFragment into Hilt's per-fragment component. On attach
 * it wraps the host context and then injects the fragment's dependencies, at most once per
 * instance, through the RecommendActivationFragment_GeneratedInjector view of that component. The
 * component manager is created lazily under a lock, and the wrapped context is created once and
 * reused by getContext(). Layout inflation and the default view model factory are both routed
 * through this fragment so they reach the same component. Subclasses must be
 * RecommendActivationFragment, because injection casts this to that type.
 */
package org.valnoria.ldstools.ux.templerecommend.activation;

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

public abstract class Hilt_RecommendActivationFragment extends ToolsFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * The field is volatile so that a thread which sees a non-null manager also sees it fully
     * built. It pairs with the lock and the second null check in generatedComponent(), which
     * ensure only one manager is ever created.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Guards injection so it runs at most once per instance, even if both onAttach overloads run
     * for the same attach.
     */
    private boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$114();
        if (!injected) {
            injected = true;
            ((RecommendActivationFragment_GeneratedInjector) this.generatedComponent())
                    .injectRecommendActivationFragment((RecommendActivationFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition holds when no wrapper exists yet, or when the wrapper's activity is this
        // same activity. The result and the message about differing Contexts are passed to
        // UnsignedKt.checkState.
        boolean z2 = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        UnsignedKt.checkState(z2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$114();
        if (!this.injected) {
            this.injected = true;
            ((RecommendActivationFragment_GeneratedInjector) this.generatedComponent())
                    .injectRecommendActivationFragment((RecommendActivationFragment) this);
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
        // With no fragment context and the fix not disabled, this returns null instead of a
        // wrapper. Otherwise the wrapper is built if it is still missing and then returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$114();
        return this.componentContext;
    }

    public final void initializeComponentContext$114() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = TextKt.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider$Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return ResultKt.getFragmentFactory(this, defaultFactory);
    }
}

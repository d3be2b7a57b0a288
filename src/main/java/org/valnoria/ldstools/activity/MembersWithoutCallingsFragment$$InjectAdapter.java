/*
 * Provides MembersWithoutCallingsFragment instances to Dagger and fills its three injected fields:
 * InternalIntents, Prefs and UnitManager. attach resolves each dependency by its class-name key.
 * getDependencies reports all three as members-injection dependencies so the graph can check them.
 * injectMembers copies a value from each binding into the fragment, and none of this works until
 * attach has set the binding fields.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * Dagger binding that injects the fields annotated with {@link javax.inject.Inject}.
 */
public final class MembersWithoutCallingsFragment$$InjectAdapter extends Binding<MembersWithoutCallingsFragment> implements Provider<MembersWithoutCallingsFragment>, MembersInjector<MembersWithoutCallingsFragment> {
    /**
     * Each binding field is set in attach, and its get supplies the value written into the
     * fragment.
     */
    private Binding<InternalIntents> internalIntents;
    private Binding<Prefs> prefs;
    private Binding<UnitManager> unitManager;

    public MembersWithoutCallingsFragment$$InjectAdapter() {
        // No parent binding is requested here, unlike the activity adapters, so only the three
        // fields declared on the fragment are injected.
        super("org.valnoria.ldstools.activity.MembersWithoutCallingsFragment", "members/org.valnoria.ldstools.activity.MembersWithoutCallingsFragment", false, org.valnoria.ldstools.activity.MembersWithoutCallingsFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", org.valnoria.ldstools.activity.MembersWithoutCallingsFragment.class, getClass().getClassLoader());
        prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", org.valnoria.ldstools.activity.MembersWithoutCallingsFragment.class, getClass().getClassLoader());
        unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", org.valnoria.ldstools.activity.MembersWithoutCallingsFragment.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(internalIntents);
        injectMembersBindings.add(prefs);
        injectMembersBindings.add(unitManager);
    }

    @Override
    public org.valnoria.ldstools.activity.MembersWithoutCallingsFragment get() {
        // Uses the no-argument constructor and then injects, so a caller of get always receives a
        // filled instance.
        org.valnoria.ldstools.activity.MembersWithoutCallingsFragment result = new org.valnoria.ldstools.activity.MembersWithoutCallingsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(org.valnoria.ldstools.activity.MembersWithoutCallingsFragment object) {
        // The three writes are independent of each other; each asks its own binding for a value.
        object.internalIntents = internalIntents.get();
        object.prefs = prefs.get();
        object.unitManager = unitManager.get();
    }

}

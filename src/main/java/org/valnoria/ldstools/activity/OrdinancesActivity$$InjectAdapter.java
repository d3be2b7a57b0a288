/*
 * Provides OrdinancesActivity instances to Dagger and injects its OrdinanceManager field along
 * with the fields of LDSToolsDrawerActivity. attach resolves both bindings, and getDependencies
 * reports both for members injection. injectMembers sets the own field before passing the object
 * to the parent's members binding.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.ordinance.OrdinanceManager;

/**
 * Dagger binding that injects the fields annotated with {@link javax.inject.Inject}.
 */
public final class OrdinancesActivity$$InjectAdapter extends Binding<OrdinancesActivity> implements Provider<OrdinancesActivity>, MembersInjector<OrdinancesActivity> {
    private Binding<OrdinanceManager> ordinanceManager;
    /**
     * Members-only binding for the parent class, so the drawer activity's injected fields are
     * filled too.
     */
    private Binding<LDSToolsDrawerActivity> supertype;

    public OrdinancesActivity$$InjectAdapter() {
        super("org.valnoria.ldstools.activity.OrdinancesActivity", "members/org.valnoria.ldstools.activity.OrdinancesActivity", false, org.valnoria.ldstools.activity.OrdinancesActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        ordinanceManager = (Binding<OrdinanceManager>) linker.requestBinding("org.valnoria.ldstools.domain.ordinance.OrdinanceManager", org.valnoria.ldstools.activity.OrdinancesActivity.class, getClass().getClassLoader());
        // Requested by the "members/" key, so the parent type is injected into this object rather
        // than created.
        supertype = (Binding<LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", org.valnoria.ldstools.activity.OrdinancesActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(ordinanceManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public OrdinancesActivity get() {
        // Constructs with no arguments, then runs the same injection that injectMembers gives an
        // existing instance.
        OrdinancesActivity result = new OrdinancesActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(OrdinancesActivity object) {
        object.ordinanceManager = ordinanceManager.get();
        supertype.injectMembers(object);
    }

}

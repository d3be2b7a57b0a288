/*
 * Connects SignInSimpleActivity to the object graph with just two dependencies, Prefs and
 * LDSToolsServices. attach() resolves both bindings by key, getDependencies() lists them for
 * members injection, and injectMembers() assigns them to the activity's fields. get() builds a new
 * activity and injects it. attach() has to run first, since both binding fields start out null.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A {@code Binding<SignInSimpleActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including: <ol> <li>Creating new
 * instances via the default constructor. <li>Setting
 * fields for each {@code @Inject}
 * annotation.
 */
public final class SignInSimpleActivity$$InjectAdapter extends Binding<SignInSimpleActivity>
implements Provider<SignInSimpleActivity>, MembersInjector<SignInSimpleActivity> {
    private Binding<Prefs> prefs;
    private Binding<LDSToolsServices> ldsToolsServices;

    public SignInSimpleActivity$$InjectAdapter() {
        // The provide key is the class name and the members key adds the members/ prefix; false
        // means each get() returns a separate instance.
        super("org.valnoria.ldstools.activity.SignInSimpleActivity", "members/org.valnoria.ldstools.activity.SignInSimpleActivity", false, SignInSimpleActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", SignInSimpleActivity.class, getClass().getClassLoader());
        ldsToolsServices = (Binding<LDSToolsServices>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsServices", SignInSimpleActivity.class, getClass().getClassLoader());
    }

    /**
     * Used internally to collect the bindings this adapter depends on.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // getBindings stays empty because construction uses only the no-argument constructor.
        injectMembersBindings.add(prefs);
        injectMembersBindings.add(ldsToolsServices);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract
     * for {@code Provider<SignInSimpleActivity>}.
     */
    @Override public SignInSimpleActivity get() {
        SignInSimpleActivity result = new SignInSimpleActivity();
        injectMembers(result);
        return result;
    }

    /** Injects any {@code @Inject} annotated fields in the given instance, satisfying the contract for {@code MembersInjector<SignInSimpleActivity>}. */
    @Override public void injectMembers(SignInSimpleActivity object) {
        // Direct field writes, which need the target fields to be package-private; an unattached
        // binding throws NullPointerException here.
        object.prefs = prefs.get();
        object.ldsToolsServices = ldsToolsServices.get();
    }
}

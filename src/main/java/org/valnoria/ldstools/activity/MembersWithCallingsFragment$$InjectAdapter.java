/*
 * Supplies MembersWithCallingsFragment instances to the Dagger object graph and fills their one
 * injected field. The linker calls attach first, to resolve the InternalIntents binding by its
 * class-name key. getDependencies then reports that binding as a members-injection dependency, and
 * get or injectMembers read a value from it. attach must therefore run before either of them.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;

/**
 * Dagger binding that injects the fields annotated with {@link javax.inject.Inject}.
 */
public final class MembersWithCallingsFragment$$InjectAdapter extends Binding<MembersWithCallingsFragment> implements Provider<MembersWithCallingsFragment>, MembersInjector<MembersWithCallingsFragment> {
    /**
     * Stays null until attach resolves it, so calling injectMembers before attach fails.
     */
    private Binding<InternalIntents> internalIntents;

    public MembersWithCallingsFragment$$InjectAdapter() {
        // Passes the provide key and the members key, which carries the "members/" prefix; false
        // marks the binding as not a singleton, so each get builds a new fragment.
        super("org.valnoria.ldstools.activity.MembersWithCallingsFragment", "members/org.valnoria.ldstools.activity.MembersWithCallingsFragment", false, org.valnoria.ldstools.activity.MembersWithCallingsFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", org.valnoria.ldstools.activity.MembersWithCallingsFragment.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(internalIntents);
    }

    @Override
    public org.valnoria.ldstools.activity.MembersWithCallingsFragment get() {
        org.valnoria.ldstools.activity.MembersWithCallingsFragment result = new org.valnoria.ldstools.activity.MembersWithCallingsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(org.valnoria.ldstools.activity.MembersWithCallingsFragment object) {
        // Writes the package-private field directly, asking the binding for a value on each call.
        object.internalIntents = internalIntents.get();
    }

}

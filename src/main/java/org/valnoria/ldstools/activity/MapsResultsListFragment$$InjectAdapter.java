/*
 * Connects MapsResultsListFragment to Dagger's object graph. attach asks the linker for the
 * InternalIntents and Prefs bindings, and getDependencies reports both as members-injection
 * dependencies. injectMembers copies each binding's current value into the fragment's matching
 * field, and get builds a fragment with the no-argument constructor and fills it the same way.
 * attach must run before get or injectMembers, because both read the two binding fields, which
 * stay null until then.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * Dagger adapter type for {@link org.valnoria.ldstools.activity.MapsResultsListFragment}
 * <p/>
 * Handles scoping {@link org.valnoria.ldstools.InternalIntents} and {@link org.valnoria.ldstools.prefs.Prefs} to
 * {@link org.valnoria.ldstools.activity.MapsResultsListFragment}, and handles injecting the fields
 * on {@link org.valnoria.ldstools.activity.MapsResultsListFragment}.
 */
public final class MapsResultsListFragment$$InjectAdapter extends Binding<MapsResultsListFragment>
        implements Provider<MapsResultsListFragment>, MembersInjector<MapsResultsListFragment> {
    private Binding<InternalIntents> internalIntents;
    private Binding<Prefs> prefs;

    public MapsResultsListFragment$$InjectAdapter() {
        // The first key is the provider key and the "members/" key is the members-injection key;
        // false marks the binding as not a singleton, so each get returns a new fragment.
        super("org.valnoria.ldstools.activity.MapsResultsListFragment",
                "members/org.valnoria.ldstools.activity.MapsResultsListFragment", false,
                MapsResultsListFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        internalIntents = (Binding<InternalIntents>) linker.requestBinding(
                "org.valnoria.ldstools.InternalIntents",
                MapsResultsListFragment.class,
                getClass().getClassLoader()
        );
        prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs",
                MapsResultsListFragment.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only the members set is filled because get uses the plain constructor, which takes no
        // injected arguments.
        injectMembersBindings.add(internalIntents);
        injectMembersBindings.add(prefs);
    }

    @Override
    public MapsResultsListFragment get() {
        MapsResultsListFragment result = new MapsResultsListFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MapsResultsListFragment object) {
        object.internalIntents = internalIntents.get();
        object.prefs = prefs.get();
    }
}

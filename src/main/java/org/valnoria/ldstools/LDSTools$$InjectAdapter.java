package org.valnoria.ldstools;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager;
import org.valnoria.mobile.analytics.LDSAnalytics;

/**
 * A {@code Binding<org.valnoria.ldstools.LDSTools>} that provides and member-injects
 * {@code org.valnoria.ldstools.LDSTools}.
 */
public final class LDSTools$$InjectAdapter extends Binding<LDSTools> implements Provider<LDSTools>, MembersInjector<LDSTools> {

    private Binding<Bus> bus;
    private Binding<LDSAnalytics> ldsAnalytics;
    private Binding<LeaderAccessManager> leaderAccessManager;

    /**
     * The key "members/..." marks this binding as usable for member injection. The false flag
     * marks it as not a singleton.
     */
    public LDSTools$$InjectAdapter() {
        super("org.valnoria.ldstools.LDSTools", "members/org.valnoria.ldstools.LDSTools", false, org.valnoria.ldstools.LDSTools.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Each dependency is looked up by its fully qualified class name. Renaming or moving a
        // class without updating these strings breaks linking at graph validation.
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", org.valnoria.ldstools.LDSTools.class, getClass().getClassLoader());
        ldsAnalytics = (Binding<LDSAnalytics>) linker.requestBinding("org.valnoria.mobile.analytics.LDSAnalytics", org.valnoria.ldstools.LDSTools.class, getClass().getClassLoader());
        leaderAccessManager = (Binding<LeaderAccessManager>) linker.requestBinding("org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager", org.valnoria.ldstools.LDSTools.class, getClass().getClassLoader());
    }

    /**
     * Used internally to collect the dependencies of this Binding.
     *
     * @param getBindings
     * @param injectMembersBindings
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The dependencies are registered as member-injection bindings only, because LDSTools is
        // built by its no-arg constructor and not by constructor injection.
        injectMembersBindings.add(bus);
        injectMembersBindings.add(ldsAnalytics);
        injectMembersBindings.add(leaderAccessManager);
    }

    /**
     * Used internally to retrieve an instance when one is requested.
     *
     * @return instance of the member
     */
    @Override
    public org.valnoria.ldstools.LDSTools get() {
        org.valnoria.ldstools.LDSTools result = new org.valnoria.ldstools.LDSTools();
        injectMembers(result);
        return result;
    }

    /**
     * Used internally to inject dependencies to an instance of the member.  This method should only handle this
     * class' declared fields, not its superclass' declared fields.
     *
     * @param object - Object to inject with dependencies
     */
    @Override
    public void injectMembers(org.valnoria.ldstools.LDSTools object) {
        // Assigns the package-private @Inject fields directly, so those fields must not become
        // private.
        object.bus = bus.get();
        object.ldsAnalytics = ldsAnalytics.get();
        object.leaderAccessManager = leaderAccessManager.get();
    }

}

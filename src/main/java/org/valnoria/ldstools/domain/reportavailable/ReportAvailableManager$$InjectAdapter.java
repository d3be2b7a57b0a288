/*
 * Dagger binding that both creates ReportAvailableManager and injects its members. get builds the
 * manager with its no-argument constructor and then calls injectMembers, which sets
 * leaderAccessManager and then hands the object to the base manager's members binding to set
 * databaseManager. attach must have linked both bindings before get or injectMembers runs.
 */
package org.valnoria.ldstools.domain.reportavailable;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager;

/**
 * A {@code Binding} that provides {@link ReportAvailableManager} and injects its {@code members}.
 */
public final class ReportAvailableManager$$InjectAdapter extends Binding<ReportAvailableManager> implements Provider<ReportAvailableManager>, MembersInjector<ReportAvailableManager> {
    private Binding<LeaderAccessManager> leaderAccessManager;
    private Binding<ReportAvailableBaseManager> supertype;
    public ReportAvailableManager$$InjectAdapter() {
        // The true flag marks the binding as a singleton, matching the class's Singleton
        // annotation; the provide key lets other classes request the manager itself.
        super("org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager",
            "members/org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager", true,
            ReportAvailableManager.class);
    }


    @Override
    public void attach(Linker linker) {
                leaderAccessManager = (Binding<LeaderAccessManager>) linker.requestBinding(
                "org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager",
                ReportAvailableManager.class,
                getClass().getClassLoader());
                supertype = (Binding<ReportAvailableBaseManager>) linker.requestBinding(
                "members/org.valnoria.ldstools.domain.reportavailable.ReportAvailableBaseManager",
                ReportAvailableManager.class,
                getClass().getClassLoader(), false, true);
    }


    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
                // Both dependencies go in the members set because the manager is built with no
                // constructor arguments.
                injectMembersBindings.add(leaderAccessManager);
                injectMembersBindings.add(supertype);
    }


    @Override
    public ReportAvailableManager get() {
        ReportAvailableManager result = new ReportAvailableManager();
        injectMembers(result);
        return result;
    }


    @Override
    public void injectMembers(ReportAvailableManager object) {
                object.leaderAccessManager = leaderAccessManager.get();
        supertype.injectMembers(object);
    }

}

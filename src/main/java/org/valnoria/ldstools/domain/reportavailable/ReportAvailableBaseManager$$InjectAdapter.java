/*
 * Dagger members-injection binding for ReportAvailableBaseManager: attach links the bindings it
 * needs, getDependencies reports them, and injectMembers fills the manager's fields. attach must
 * run before injectMembers, since both bindings start out null. The binding only injects members
 * and never creates an instance, so the abstract manager gets its DatabaseManager set on an object
 * of a subclass.
 */
package org.valnoria.ldstools.domain.reportavailable;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.dbtools.android.domain.secure.AndroidBaseManager;
import org.valnoria.ldstools.domain.DatabaseManager;

/**
 * A {@code Binding} that injects the {@code members} of {@link ReportAvailableBaseManager}.
 */
public final class ReportAvailableBaseManager$$InjectAdapter extends Binding<ReportAvailableBaseManager> implements MembersInjector<ReportAvailableBaseManager> {
    private Binding<DatabaseManager> databaseManager;
    private Binding<AndroidBaseManager> supertype;
    public ReportAvailableBaseManager$$InjectAdapter() {
        // A null provide key means this binding offers no instance of its own, only injection of
        // members under the members key.
        super(null,
            "members/org.valnoria.ldstools.domain.reportavailable.ReportAvailableBaseManager", false,
            ReportAvailableBaseManager.class);
    }


    @Override
    public void attach(Linker linker) {
                databaseManager = (Binding<DatabaseManager>) linker.requestBinding(
                "org.valnoria.ldstools.domain.DatabaseManager",
                ReportAvailableBaseManager.class,
                getClass().getClassLoader());
                // Chains to AndroidBaseManager's own members binding so that superclass fields are
                // injected as well.
                supertype = (Binding<AndroidBaseManager>) linker.requestBinding(
                "members/org.dbtools.android.domain.secure.AndroidBaseManager",
                ReportAvailableBaseManager.class,
                getClass().getClassLoader(), false, true);
    }


    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
                injectMembersBindings.add(databaseManager);
                injectMembersBindings.add(supertype);
    }


    @Override
    public void injectMembers(ReportAvailableBaseManager object) {
                object.databaseManager = databaseManager.get();
        supertype.injectMembers(object);
    }

}

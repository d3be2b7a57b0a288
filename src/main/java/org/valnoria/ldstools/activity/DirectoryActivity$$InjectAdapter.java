/*
 * Creates and fills a DirectoryActivity for Dagger. attach looks up bindings for the activity's
 * two injected fields and for the members injector of LDSToolsDrawerActivity, getDependencies
 * reports them to the linker, and get or injectMembers assigns them. attach must run before get or
 * injectMembers, because the binding fields stay null until then. The activity's own fields are
 * set first and the superclass members after.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.menu.UnitMenu;

/**
 * Provides methods for Dagger to inject the members in the correct heirarchy order.
 */
public final class DirectoryActivity$$InjectAdapter extends Binding<DirectoryActivity> implements Provider<DirectoryActivity>, MembersInjector<DirectoryActivity> {
    private Binding<InternalIntents> internalIntents;
    private Binding<UnitMenu> unitMenu;
    private Binding<LDSToolsDrawerActivity> supertype;

    public DirectoryActivity$$InjectAdapter() {
        // The first key is used to provide instances and the second, prefixed "members/", to
        // inject an existing object; false marks the binding as not a singleton.
        super("org.valnoria.ldstools.activity.DirectoryActivity", "members/org.valnoria.ldstools.activity.DirectoryActivity", false, DirectoryActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", DirectoryActivity.class, getClass().getClassLoader());
        unitMenu = (Binding<UnitMenu>) linker.requestBinding("org.valnoria.ldstools.menu.UnitMenu", DirectoryActivity.class, getClass().getClassLoader());
        // The "members/" key asks only for the superclass field injector, not for a way to
        // construct LDSToolsDrawerActivity.
        supertype = (Binding<LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", DirectoryActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go into the members set and none into getBindings, because get builds the
        // activity with its no-argument constructor and needs no constructor bindings.
        injectMembersBindings.add(internalIntents);
        injectMembersBindings.add(unitMenu);
        injectMembersBindings.add(supertype);
    }

    @Override
    public DirectoryActivity get() {
        DirectoryActivity result = new DirectoryActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DirectoryActivity object) {
        object.internalIntents = internalIntents.get();
        object.unitMenu = unitMenu.get();
        // Superclass members are injected after this class's two fields.
        supertype.injectMembers(object);
    }
}

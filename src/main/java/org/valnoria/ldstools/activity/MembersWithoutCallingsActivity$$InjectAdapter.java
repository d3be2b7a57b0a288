/*
 * Provides MembersWithoutCallingsActivity instances to Dagger and injects its own UnitMenu field
 * plus the fields declared by LDSToolsDrawerActivity. attach resolves the UnitMenu binding and the
 * parent's members binding, and getDependencies lists both. injectMembers sets the own field
 * first, then hands the object to the parent binding.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.menu.UnitMenu;

/**
 * Dagger binding that injects the fields annotated with {@link javax.inject.Inject}.
 */
public final class MembersWithoutCallingsActivity$$InjectAdapter extends Binding<MembersWithoutCallingsActivity> implements Provider<MembersWithoutCallingsActivity>, MembersInjector<MembersWithoutCallingsActivity> {
    private Binding<UnitMenu> unitMenu;
    /**
     * Members-only binding for the parent class, so inherited injected fields are filled as well.
     */
    private Binding<LDSToolsDrawerActivity> supertype;

    public MembersWithoutCallingsActivity$$InjectAdapter() {
        super("org.valnoria.ldstools.activity.MembersWithoutCallingsActivity", "members/org.valnoria.ldstools.activity.MembersWithoutCallingsActivity", false, org.valnoria.ldstools.activity.MembersWithoutCallingsActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        unitMenu = (Binding<UnitMenu>) linker.requestBinding("org.valnoria.ldstools.menu.UnitMenu", org.valnoria.ldstools.activity.MembersWithoutCallingsActivity.class, getClass().getClassLoader());
        // Requested by the "members/" key, so the parent is only injected into this object, never
        // constructed.
        supertype = (Binding<LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", org.valnoria.ldstools.activity.MembersWithoutCallingsActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(unitMenu);
        // Both bindings are members-injection dependencies; none is needed to provide the instance
        // itself.
        injectMembersBindings.add(supertype);
    }

    @Override
    public MembersWithoutCallingsActivity get() {
        MembersWithoutCallingsActivity result = new MembersWithoutCallingsActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MembersWithoutCallingsActivity object) {
        object.unitMenu = unitMenu.get();
        // The two steps write different fields, so the order in which they run does not change the
        // result.
        supertype.injectMembers(object);
    }

}

/*
 * Connects MapsSimpleActivity to Dagger's object graph. attach requests the Prefs, InternalIntents
 * and ExternalIntents bindings, plus the members binding of the LDSToolsDrawerActivity superclass.
 * getDependencies lists all four as members-injection dependencies, so the linker resolves them
 * before injection. injectMembers sets the three fields of this class and then hands the same
 * object to the superclass injector for the fields it inherits. attach must run before get or
 * injectMembers, since all four binding fields are null until then.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * Dagger adapter type for {@link org.valnoria.ldstools.activity.MapsSimpleActivity}
 * <p/>
 * Handles scoping {@link org.valnoria.ldstools.prefs.Prefs}, {@link org.valnoria.ldstools.InternalIntents}, and
 * {@link org.valnoria.ldstools.ExternalIntents} to {@link org.valnoria.ldstools.activity.MapsSimpleActivity}, and handles
 * injecting the fields on {@link org.valnoria.ldstools.activity.MapsSimpleActivity}.
 */
public final class MapsSimpleActivity$$InjectAdapter
        extends Binding<MapsSimpleActivity> implements Provider<MapsSimpleActivity>,
        MembersInjector<MapsSimpleActivity> {
    private Binding<Prefs> prefs;
    private Binding<InternalIntents> internalIntents;
    private Binding<ExternalIntents> externalIntents;
    /**
     * Injector for the fields declared in LDSToolsDrawerActivity, keyed by its "members/" key
     * rather than a provider key.
     */
    private Binding<LDSToolsDrawerActivity> supertype;

    public MapsSimpleActivity$$InjectAdapter() {
        super("org.valnoria.ldstools.activity.MapsSimpleActivity",
                "members/org.valnoria.ldstools.activity.MapsSimpleActivity", false,
                MapsSimpleActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs",
                MapsSimpleActivity.class, getClass().getClassLoader());
        internalIntents = (Binding<InternalIntents>) linker.requestBinding(
                "org.valnoria.ldstools.InternalIntents", MapsSimpleActivity.class, getClass().getClassLoader());
        externalIntents = (Binding<ExternalIntents>) linker.requestBinding(
                "org.valnoria.ldstools.ExternalIntents", MapsSimpleActivity.class, getClass().getClassLoader());
        // The extra flags tell the linker how strictly to check this superclass binding; false
        // means the superclass is not required to declare injected members.
        supertype = (Binding<LDSToolsDrawerActivity>) linker.requestBinding(
                "members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity",
                MapsSimpleActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(prefs);
        injectMembersBindings.add(internalIntents);
        injectMembersBindings.add(externalIntents);
        // Listing the superclass binding here makes the linker link it before injectMembers
        // delegates to it.
        injectMembersBindings.add(supertype);
    }

    @Override
    public MapsSimpleActivity get() {
        MapsSimpleActivity result = new MapsSimpleActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MapsSimpleActivity object) {
        object.prefs = prefs.get();
        object.internalIntents = internalIntents.get();
        object.externalIntents = externalIntents.get();
        // The superclass fields are filled after this class's own three fields.
        supertype.injectMembers(object);
    }
}

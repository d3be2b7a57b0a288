/*
 * Connects SignInActivity to the object graph. attach() looks up one binding per dependency by its
 * key string. getDependencies() reports those seven bindings as members-injection dependencies.
 * injectMembers() copies each binding's current value into the matching package-private field of
 * an activity. get() builds a fresh activity with the no-argument constructor and then runs
 * injectMembers() on it, so attach() must run before either, because every binding field is null
 * until then.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.menu.CommonMenu;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.task.LoginTask;
import org.valnoria.ldstools.util.AAU;
import org.valnoria.mobile.util.AsyncUtil;

/**
 * A {@code Binding<SignInActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including: <ol> <li>Creating new
 * instances via the default constructor. <li>Setting
 * fields for each {@code @Inject}
 * annotation.
 */
public final class SignInActivity$$InjectAdapter extends Binding<SignInActivity>
implements Provider<SignInActivity>, MembersInjector<SignInActivity> {
    private Binding<AAU> aau;
    private Binding<Prefs> prefs;
    private Binding<LDSToolsServices> ldsToolsServices;
    private Binding<InternalIntents> internalIntents;
    /**
     * The binding's value is itself a provider, so the activity receives a factory for LoginTask
     * rather than one task, and authenticate() in SignInActivity calls it for a new task on each
     * sign-in.
     */
    private Binding<javax.inject.Provider<LoginTask>> loginTaskProvider;
    private Binding<AsyncUtil<String>> asyncUtilString;
    private Binding<CommonMenu> commonMenu;

    public SignInActivity$$InjectAdapter() {
        // The first key provides the class by name and the second, with the members/ prefix,
        // stands for field injection only. false keeps no single instance, which matches get()
        // building a new activity on every call.
        super("org.valnoria.ldstools.activity.SignInActivity", "members/org.valnoria.ldstools.activity.SignInActivity", false, SignInActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        // Keys are fully qualified type names with generic arguments spelled out, as in
        // AsyncUtil<java.lang.String>, so AsyncUtil<String> and AsyncUtil<Void> resolve to
        // different bindings.
        aau = (Binding<AAU>) linker.requestBinding("org.valnoria.ldstools.util.AAU", SignInActivity.class, getClass().getClassLoader());
        prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", SignInActivity.class, getClass().getClassLoader());
        ldsToolsServices = (Binding<LDSToolsServices>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsServices", SignInActivity.class, getClass().getClassLoader());
        internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", SignInActivity.class, getClass().getClassLoader());
        loginTaskProvider = (Binding<javax.inject.Provider<LoginTask>>) linker.requestBinding("javax.inject.Provider<org.valnoria.ldstools.task.LoginTask>", SignInActivity.class, getClass().getClassLoader());
        asyncUtilString = (Binding<AsyncUtil<String>>) linker.requestBinding("org.valnoria.mobile.util.AsyncUtil<java.lang.String>", SignInActivity.class, getClass().getClassLoader());
        commonMenu = (Binding<CommonMenu>) linker.requestBinding("org.valnoria.ldstools.menu.CommonMenu", SignInActivity.class, getClass().getClassLoader());
    }

    /**
     * Used internally to collect the bindings this adapter depends on.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All seven go into the members set and none into getBindings, because get() needs nothing
        // beyond the no-argument constructor.
        injectMembersBindings.add(aau);
        injectMembersBindings.add(prefs);
        injectMembersBindings.add(ldsToolsServices);
        injectMembersBindings.add(internalIntents);
        injectMembersBindings.add(loginTaskProvider);
        injectMembersBindings.add(asyncUtilString);
        injectMembersBindings.add(commonMenu);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract
     * for {@code Provider<SignInActivity>}.
     */
    @Override public SignInActivity get() {
        SignInActivity result = new SignInActivity();
        injectMembers(result);
        return result;
    }

    /** Injects any {@code @Inject} annotated fields in the given instance, satisfying the contract for {@code MembersInjector<SignInActivity>}. */
    @Override public void injectMembers(SignInActivity object) {
        // Writes straight into the activity's fields, which is why those fields are
        // package-private there; a binding that was never attached throws NullPointerException
        // here.
        object.aau = aau.get();
        object.prefs = prefs.get();
        object.ldsToolsServices = ldsToolsServices.get();
        object.internalIntents = internalIntents.get();
        object.loginTaskProvider = loginTaskProvider.get();
        object.asyncUtilString = asyncUtilString.get();
        object.commonMenu = commonMenu.get();
    }
}

/*
 * Supplies NetworkManager instances to the Dagger 1 object graph. The linker first calls attach,
 * which resolves one binding per injected field. Then get builds an instance with the no-argument
 * constructor, and injectMembers copies each binding's value into the matching package-visible
 * field. getDependencies reports those same bindings so the graph can validate and link them
 * beforehand.
 */
package org.valnoria.ldstools.api;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.Notifications;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.mobile.log.LDSMobileLogger;

public final class NetworkManager$$InjectAdapter extends Binding<NetworkManager> implements Provider<NetworkManager>, MembersInjector<NetworkManager> {
    private Binding<Context> context;
    private Binding<LDSMobileLogger> log;
    private Binding<Prefs> prefs;
    private Binding<PrefsConfig> prefsConfig;
    private Binding<LDSToolsConfig> ldsToolsConfig;
    private Binding<Notifications> notifications;

    public NetworkManager$$InjectAdapter() {
        // The arguments are the provision key, the members-injection key, true so the graph keeps
        // a single instance in line with NetworkManager's @Singleton, and the class requiring the
        // binding.
        super("org.valnoria.ldstools.api.NetworkManager", "members/org.valnoria.ldstools.api.NetworkManager", true, NetworkManager.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The Context key carries the ForApplication qualifier, so the application Context binding
        // is requested rather than an unqualified one. Until attach runs every binding field is
        // null, and get or injectMembers would fail.
        context = (Binding<Context>) linker.requestBinding("@org.valnoria.ldstools.ForApplication()/android.content.Context", NetworkManager.class, getClass().getClassLoader());
        log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", NetworkManager.class, getClass().getClassLoader());
        prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", NetworkManager.class, getClass().getClassLoader());
        prefsConfig = (Binding<PrefsConfig>) linker.requestBinding("org.valnoria.ldstools.prefs.PrefsConfig", NetworkManager.class, getClass().getClassLoader());
        ldsToolsConfig = (Binding<LDSToolsConfig>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsConfig", NetworkManager.class, getClass().getClassLoader());
        notifications = (Binding<Notifications>) linker.requestBinding("org.valnoria.ldstools.Notifications", NetworkManager.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All six are listed as members-injection dependencies and none as provision dependencies,
        // since the constructor takes no arguments.
        injectMembersBindings.add(context);
        injectMembersBindings.add(log);
        injectMembersBindings.add(prefs);
        injectMembersBindings.add(prefsConfig);
        injectMembersBindings.add(ldsToolsConfig);
        injectMembersBindings.add(notifications);
    }

    @Override
    public NetworkManager get() {
        NetworkManager result = new NetworkManager();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(NetworkManager networkManager) {
        networkManager.context = context.get();
        networkManager.log = log.get();
        networkManager.prefs = prefs.get();
        networkManager.prefsConfig = prefsConfig.get();
        networkManager.ldsToolsConfig = ldsToolsConfig.get();
        networkManager.notifications = notifications.get();
    }
}

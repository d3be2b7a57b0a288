/*
 * Fills the four injected fields of DirectoryListFragment for Dagger. attach resolves each binding
 * by its key, getDependencies reports them to the linker, and get or injectMembers copies the
 * values in. No supertype binding is requested, so only fields declared on DirectoryListFragment
 * itself are set. attach must have run before get or injectMembers is called.
 */
package org.valnoria.ldstools.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;

/**
 * Provides methods for Dagger to inject the members in the correct heirarchy order.
 */
public final class DirectoryListFragment$$InjectAdapter extends Binding<DirectoryListFragment> implements Provider<DirectoryListFragment>, MembersInjector<DirectoryListFragment> {
    private Binding<SyncUtil> syncUtil;
    private Binding<InternalIntents> internalIntents;
    private Binding<Bus> bus;
    private Binding<Prefs> prefs;

    public DirectoryListFragment$$InjectAdapter() {
        // The provider key and the "members/" injection key both name the fragment class; false
        // marks the binding as not a singleton.
        super("org.valnoria.ldstools.activity.DirectoryListFragment", "members/org.valnoria.ldstools.activity.DirectoryListFragment", false, DirectoryListFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        // DirectoryListFragment.class is passed as the requester of each binding, and the
        // fragment's own class loader is used to load it.
        syncUtil = (Binding<SyncUtil>) linker.requestBinding("org.valnoria.ldstools.sync.SyncUtil", DirectoryListFragment.class, getClass().getClassLoader());
        internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", DirectoryListFragment.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", DirectoryListFragment.class, getClass().getClassLoader());
        prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", DirectoryListFragment.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only the members set is filled, because construction uses the no-argument constructor
        // and needs no other bindings.
        injectMembersBindings.add(syncUtil);
        injectMembersBindings.add(internalIntents);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(prefs);
    }

    @Override
    public DirectoryListFragment get() {
        // Builds a new fragment and injects it straight away, so callers never receive one with
        // unset fields.
        DirectoryListFragment result = new DirectoryListFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DirectoryListFragment object) {
        object.syncUtil = syncUtil.get();
        object.internalIntents = internalIntents.get();
        object.bus = bus.get();
        object.prefs = prefs.get();
    }
}

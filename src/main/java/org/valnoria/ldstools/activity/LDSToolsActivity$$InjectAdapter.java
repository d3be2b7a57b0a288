/*
 * Creates and fills LDSToolsActivity objects for Dagger. attach looks up one binding per @Inject
 * field by key, and getDependencies reports all eight as member dependencies. injectMembers copies
 * each binding's current value into the field of the same name. No supertype binding is requested,
 * so injection stops at this class. attach must have run before get or injectMembers, since until
 * then every binding field is null.
 */
package org.valnoria.ldstools.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.PinUtil;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.mobile.analytics.LDSAnalytics;

/**
 * A class definition for the injector that can be used to inject members into LDSToolsActivity.
 */
public final class LDSToolsActivity$$InjectAdapter extends Binding<LDSToolsActivity> implements Provider<LDSToolsActivity>, MembersInjector<LDSToolsActivity> {
    /**
     * Each field holds a binding rather than a value; the value is fetched on every injectMembers
     * call, so whether objects are shared across activities depends on how each binding is scoped.
     */
    private Binding<Bus> bus;
    private Binding<LDSAnalytics> ldsAnalyticsForBase;
    private Binding<PinUtil> pinUtilForBase;
    private Binding<SyncUtil> syncUtilForBase;
    private Binding<UpdateUtil> updateUtilForBase;
    private Binding<DatabaseManager> databaseManagerForBase;
    private Binding<InternalIntents> internalIntentsForBase;
    private Binding<UnitMenu> unitMenuForBase;

    public LDSToolsActivity$$InjectAdapter() {
        // The last two arguments mark the binding as not a singleton and tie it to
        // LDSToolsActivity.class.
        super("org.valnoria.ldstools.activity.LDSToolsActivity", "members/org.valnoria.ldstools.activity.LDSToolsActivity", false, LDSToolsActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each key is the fully qualified type name with no qualifier, so a module must provide
        // exactly that type for linking to succeed.
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LDSToolsActivity.class, getClass().getClassLoader());
        ldsAnalyticsForBase = (Binding<LDSAnalytics>) linker.requestBinding("org.valnoria.mobile.analytics.LDSAnalytics", LDSToolsActivity.class, getClass().getClassLoader());
        pinUtilForBase = (Binding<PinUtil>) linker.requestBinding("org.valnoria.ldstools.util.PinUtil", LDSToolsActivity.class, getClass().getClassLoader());
        syncUtilForBase = (Binding<SyncUtil>) linker.requestBinding("org.valnoria.ldstools.sync.SyncUtil", LDSToolsActivity.class, getClass().getClassLoader());
        updateUtilForBase = (Binding<UpdateUtil>) linker.requestBinding("org.valnoria.ldstools.util.UpdateUtil", LDSToolsActivity.class, getClass().getClassLoader());
        databaseManagerForBase = (Binding<DatabaseManager>) linker.requestBinding("org.valnoria.ldstools.domain.DatabaseManager", LDSToolsActivity.class, getClass().getClassLoader());
        internalIntentsForBase = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", LDSToolsActivity.class, getClass().getClassLoader());
        unitMenuForBase = (Binding<UnitMenu>) linker.requestBinding("org.valnoria.ldstools.menu.UnitMenu", LDSToolsActivity.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All eight go into the members set while getBindings stays empty, because the no-argument
        // constructor needs nothing from the graph.
        injectMembersBindings.add(bus);
        injectMembersBindings.add(ldsAnalyticsForBase);
        injectMembersBindings.add(pinUtilForBase);
        injectMembersBindings.add(syncUtilForBase);
        injectMembersBindings.add(updateUtilForBase);
        injectMembersBindings.add(databaseManagerForBase);
        injectMembersBindings.add(internalIntentsForBase);
        injectMembersBindings.add(unitMenuForBase);
    }

    @Override
    public LDSToolsActivity get() {
        // get builds its own instance; an activity that Android has already created is instead
        // filled through injectMembers.
        LDSToolsActivity result = new LDSToolsActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(LDSToolsActivity object) {
        // The fields are assigned directly, which works because they are package-private in
        // LDSToolsActivity, which is in this same package.
        object.bus = bus.get();
        object.ldsAnalyticsForBase = ldsAnalyticsForBase.get();
        object.pinUtilForBase = pinUtilForBase.get();
        object.syncUtilForBase = syncUtilForBase.get();
        object.updateUtilForBase = updateUtilForBase.get();
        object.databaseManagerForBase = databaseManagerForBase.get();
        object.internalIntentsForBase = internalIntentsForBase.get();
        object.unitMenuForBase = unitMenuForBase.get();
    }
}

/*
 * Dagger binding that creates LDSCustomListSync and fills its eight injected fields. The linker
 * first calls attach, which looks up one dependency binding per field by its key. getDependencies
 * then reports those bindings so the graph can link and validate them. After that, get and
 * injectMembers read values from them. Calling injectMembers before attach would dereference null
 * binding fields.
 */
package org.valnoria.ldstools.api;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.AsyncUtil;

/**
 * A class to assist injecting the custom List Sync
 */
public final class LDSCustomListSync$$InjectAdapter extends Binding<LDSCustomListSync>
        implements Provider<LDSCustomListSync>, MembersInjector<LDSCustomListSync> {

    /**
     * Each field holds the linked binding for the LDSCustomListSync field of the same name; attach
     * sets it, and injectMembers reads from it.
     */
    private Binding<Context> context;
    private Binding<Prefs> prefs;
    private Binding<Bus> bus;
    private Binding<LDSMobileLogger> log;
    private Binding<LDSAnnotationService> annotationService;
    private Binding<AsyncUtil<Void>> asyncUtilVoid;
    private Binding<CustomListManager> customListManager;
    private Binding<CustomListItemManager> customListItemManager;

    public LDSCustomListSync$$InjectAdapter() {
        // Passes the provide key, then the members-injection key, then false so the type is not a
        // singleton, so each get call builds a new instance.
        super("org.valnoria.ldstools.api.LDSCustomListSync",
                "members/org.valnoria.ldstools.api.LDSCustomListSync", false, LDSCustomListSync.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key carries the ForApplication qualifier, matching the annotated Context field, so
        // the qualified binding is resolved rather than an unqualified Context.
        context = (Binding<Context>) linker.requestBinding("@org.valnoria.ldstools.ForApplication()/android.content.Context",
                LDSCustomListSync.class, getClass().getClassLoader());
        prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs",
                LDSCustomListSync.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus",
                LDSCustomListSync.class, getClass().getClassLoader());
        log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger",
                LDSCustomListSync.class, getClass().getClassLoader());
        annotationService = (Binding<LDSAnnotationService>) linker.requestBinding("org.valnoria.ldstools.api.LDSAnnotationService",
                LDSCustomListSync.class, getClass().getClassLoader());
        // The key includes the type argument, so only a binding for AsyncUtil of Void matches.
        asyncUtilVoid = (Binding<AsyncUtil<Void>>) linker.requestBinding("org.valnoria.mobile.util.AsyncUtil<java.lang.Void>",
                LDSCustomListSync.class, getClass().getClassLoader());
        customListManager = (Binding<CustomListManager>) linker.requestBinding("org.valnoria.ldstools.domain.customlist.CustomListManager",
                LDSCustomListSync.class, getClass().getClassLoader());
        customListItemManager = (Binding<CustomListItemManager>) linker.requestBinding("org.valnoria.ldstools.domain.customlistitem.CustomListItemManager",
                LDSCustomListSync.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All eight go into the members-injection set and none into getBindings, because
        // construction uses the no-argument constructor and only field injection needs them.
        injectMembersBindings.add(context);
        injectMembersBindings.add(prefs);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(log);
        injectMembersBindings.add(annotationService);
        injectMembersBindings.add(asyncUtilVoid);
        injectMembersBindings.add(customListManager);
        injectMembersBindings.add(customListItemManager);
    }

    @Override
    public LDSCustomListSync get() {
        // The object exists with null dependency fields until injectMembers returns.
        LDSCustomListSync result = new LDSCustomListSync();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(LDSCustomListSync object) {
        // Each value comes from that dependency binding's get, so whether instances are shared
        // depends on how those bindings are scoped.
        object.context = context.get();
        object.prefs = prefs.get();
        object.bus = bus.get();
        object.log = log.get();
        object.annotationService = annotationService.get();
        object.asyncUtilVoid = asyncUtilVoid.get();
        object.customListManager = customListManager.get();
        object.customListItemManager = customListItemManager.get();
    }
}

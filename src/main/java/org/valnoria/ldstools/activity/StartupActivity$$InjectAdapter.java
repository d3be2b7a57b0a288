/*
 * Connects StartupActivity to the object graph. attach() resolves the six bindings it needs by
 * key, getDependencies() lists them as members-injection dependencies, and injectMembers() writes
 * each resolved value into the activity's package-private fields. get() creates an activity
 * through its no-argument constructor and then injects it. The linker must call attach() before
 * get() or injectMembers() is used, since the binding fields are null until then.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.StartupTask;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.mobile.util.AsyncUtil;

/**
 * A {@code Binding<StartupActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including: <ol> <li>Creating new
 * instances via the default constructor. <li>Setting
 * fields for each {@code @Inject}
 * annotation.
 */
public final class StartupActivity$$InjectAdapter extends Binding<StartupActivity>
  implements Provider<StartupActivity>, MembersInjector<StartupActivity> {
    private Binding<SyncUtil> syncUtil;
    private Binding<StartupTask> startupTask;
    private Binding<Prefs> prefs;
    private Binding<FileUtil> fileUtil;
    private Binding<AsyncUtil<Void>> asyncUtilVoid;
    /**
     * Resolved under a qualified key rather than the plain PerformanceLog type.
     */
    private Binding<PerformanceLog> pLog;

    public StartupActivity$$InjectAdapter() {
        // false keeps no cached instance, and get() always constructs a new activity.
        super("org.valnoria.ldstools.activity.StartupActivity", "members/org.valnoria.ldstools.activity.StartupActivity", false, StartupActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        syncUtil = (Binding<SyncUtil>) linker.requestBinding("org.valnoria.ldstools.sync.SyncUtil", StartupActivity.class, getClass().getClassLoader());
        startupTask = (Binding<StartupTask>) linker.requestBinding("org.valnoria.ldstools.task.StartupTask", StartupActivity.class, getClass().getClassLoader());
        prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", StartupActivity.class, getClass().getClassLoader());
        fileUtil = (Binding<FileUtil>) linker.requestBinding("org.valnoria.ldstools.util.FileUtil", StartupActivity.class, getClass().getClassLoader());
        // The generic argument is part of the key, so this resolves apart from the
        // AsyncUtil<java.lang.String> that SignInActivity's adapter requests.
        asyncUtilVoid = (Binding<AsyncUtil<Void>>) linker.requestBinding("org.valnoria.mobile.util.AsyncUtil<java.lang.Void>", StartupActivity.class, getClass().getClassLoader());
        // The @Named(value=startup) prefix mirrors the @Named("startup") qualifier on the
        // activity's pLog field, so an unqualified PerformanceLog binding does not satisfy this
        // request.
        pLog = (Binding<PerformanceLog>) linker.requestBinding("@javax.inject.Named(value=startup)/org.valnoria.ldstools.util.PerformanceLog", StartupActivity.class, getClass().getClassLoader());
    }

    /**
     * Used internally to collect the bindings this adapter depends on.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Everything goes to the members set; constructing the activity needs none of these.
        injectMembersBindings.add(syncUtil);
        injectMembersBindings.add(startupTask);
        injectMembersBindings.add(prefs);
        injectMembersBindings.add(fileUtil);
        injectMembersBindings.add(asyncUtilVoid);
        injectMembersBindings.add(pLog);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract
     * for {@code Provider<StartupActivity>}.
     */
    @Override public StartupActivity get() {
        StartupActivity result = new StartupActivity();
        injectMembers(result);
        return result;
    }

    /** Injects any {@code @Inject} annotated fields in the given instance, satisfying the contract for {@code MembersInjector<StartupActivity>}. */
    @Override public void injectMembers(StartupActivity object) {
        // An unattached binding makes its get() throw NullPointerException here, before any later
        // field is set.
        object.syncUtil = syncUtil.get();
        object.startupTask = startupTask.get();
        object.prefs = prefs.get();
        object.fileUtil = fileUtil.get();
        object.asyncUtilVoid = asyncUtilVoid.get();
        object.pLog = pLog.get();
    }
}

/*
 * Dagger binding that builds SyncInjector with its no-argument constructor and then fills its four
 * provider fields. The linker calls attach first to resolve one binding per field and reads them
 * back through getDependencies as member-injection dependencies. Only after that may get or
 * injectMembers run, since both read those bindings. Each requested key is a Provider type, so the
 * injected values are factories and no service or task is created during injection itself.
 */
package org.valnoria.ldstools.sync;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.sync.tasks.CalendarCalendarsSyncTask;
import org.valnoria.ldstools.sync.tasks.CalendarEventSyncTask;
import org.valnoria.ldstools.sync.tasks.DownloadTask;

/**
 * A {@code Binding<SyncInjector>} implementation which injects the 
 * {@code @Inject} annotated fields in SyncInjector. 
 * Other types can depend on SyncInjector and SyncInjector's injected fields
 * will be fulfilled.
 * 
 * <p><b>Note:</b> This class is an implementation detail of the <a href="http://square.github.io/dagger">dagger</a> injection
 * library and is non-public. It is public to satisfy javac and may change without notice.
 */
public final class SyncInjector$$InjectAdapter extends Binding<SyncInjector> implements Provider<SyncInjector>, MembersInjector<SyncInjector> {
  /**
   * Each field holds the binding for a Provider of a type, not for the type itself; calling get on
   * it yields the provider.
   */
  private Binding<Provider<LDSToolsServices>> ldsToolsServicesProvider;
  private Binding<Provider<DownloadTask>> downloadTaskProvider;
  private Binding<Provider<CalendarCalendarsSyncTask>> calendarSubscribeSyncTaskProvider;
  private Binding<Provider<CalendarEventSyncTask>> calendarEventSyncTaskProvider;

  public SyncInjector$$InjectAdapter() {
    // Registers both the instance key and the members key for SyncInjector; the true flag marks
    // this binding as a singleton, matching the class annotation.
    super("org.valnoria.ldstools.sync.SyncInjector", "members/org.valnoria.ldstools.sync.SyncInjector", true, SyncInjector.class);
  }

  @Override public void attach(Linker linker) {
    // The requested keys carry the Provider wrapper, so the wrapped type is only built later when
    // the provider is asked.
    ldsToolsServicesProvider = (Binding<Provider<LDSToolsServices>>) linker.requestBinding("javax.inject.Provider<org.valnoria.ldstools.api.LDSToolsServices>", SyncInjector.class, getClass().getClassLoader());
    downloadTaskProvider = (Binding<Provider<DownloadTask>>) linker.requestBinding("javax.inject.Provider<org.valnoria.ldstools.sync.tasks.DownloadTask>", SyncInjector.class, getClass().getClassLoader());
    calendarSubscribeSyncTaskProvider = (Binding<Provider<CalendarCalendarsSyncTask>>) linker.requestBinding("javax.inject.Provider<org.valnoria.ldstools.sync.tasks.CalendarCalendarsSyncTask>", SyncInjector.class, getClass().getClassLoader());
    calendarEventSyncTaskProvider = (Binding<Provider<CalendarEventSyncTask>>) linker.requestBinding("javax.inject.Provider<org.valnoria.ldstools.sync.tasks.CalendarEventSyncTask>", SyncInjector.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set and none into getBindings, because the constructor takes no
    // arguments and only fields are injected.
    injectMembersBindings.add(ldsToolsServicesProvider);
    injectMembersBindings.add(downloadTaskProvider);
    injectMembersBindings.add(calendarSubscribeSyncTaskProvider);
    injectMembersBindings.add(calendarEventSyncTaskProvider);
  }

  @Override public SyncInjector get() {
    SyncInjector result = new SyncInjector();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SyncInjector object) {
    object.ldsToolsServicesProvider = ldsToolsServicesProvider.get();
    object.downloadTaskProvider = downloadTaskProvider.get();
    object.calendarSubscribeSyncTaskProvider = calendarSubscribeSyncTaskProvider.get();
    object.calendarEventSyncTaskProvider = calendarEventSyncTaskProvider.get();
  }
}

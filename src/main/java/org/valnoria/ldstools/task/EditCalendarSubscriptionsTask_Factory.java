/*
 * Builds EditCalendarSubscriptionsTask objects ready to run for dependency injection. get creates
 * a bare task, then sets its five transient service fields one by one through the static methods
 * of EditCalendarSubscriptionsTask_MembersInjector, asking each Provider once per call. Every get
 * call yields a new task, which matters because an AsyncTask can only be executed once.
 */
package org.valnoria.ldstools.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarService;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;
import org.valnoria.mobile.util.LdsNetworkUtil;

public final class EditCalendarSubscriptionsTask_Factory implements Factory<EditCalendarSubscriptionsTask> {
  private final Provider<LDSCalendarService> calendarServiceProvider;

  private final Provider<LDSCalendarSync> calendarSyncProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  /**
   * Keeps the Providers unresolved; nothing is fetched from them until get is called.
   */
  public EditCalendarSubscriptionsTask_Factory(Provider<LDSCalendarService> calendarServiceProvider, Provider<LDSCalendarSync> calendarSyncProvider, Provider<InternalIntents> internalIntentsProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<WebserviceUtil> webserviceUtilProvider) {  
    this.calendarServiceProvider = calendarServiceProvider;
    this.calendarSyncProvider = calendarSyncProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
  }

  @Override
  public EditCalendarSubscriptionsTask get() {  
    // The setters follow the task's field order; none of them reads another field, so their order
    // does not change the result.
    EditCalendarSubscriptionsTask instance = new EditCalendarSubscriptionsTask();
    EditCalendarSubscriptionsTask_MembersInjector.injectCalendarService(instance, calendarServiceProvider.get());
    EditCalendarSubscriptionsTask_MembersInjector.injectCalendarSync(instance, calendarSyncProvider.get());
    EditCalendarSubscriptionsTask_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    EditCalendarSubscriptionsTask_MembersInjector.injectNetworkUtil(instance, networkUtilProvider.get());
    EditCalendarSubscriptionsTask_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call, wrapping the given Providers.
   */
  public static Factory<EditCalendarSubscriptionsTask> create(Provider<LDSCalendarService> calendarServiceProvider, Provider<LDSCalendarSync> calendarSyncProvider, Provider<InternalIntents> internalIntentsProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<WebserviceUtil> webserviceUtilProvider) {  
      return new EditCalendarSubscriptionsTask_Factory(calendarServiceProvider, calendarSyncProvider, internalIntentsProvider, networkUtilProvider, webserviceUtilProvider);
  }

  /**
   * Returns a task with all five services null. The caller must fill them, for example through the
   * MembersInjector, before the task runs, since doInBackground uses networkUtil first.
   */
  public static EditCalendarSubscriptionsTask newEditCalendarSubscriptionsTask() {  
    return new EditCalendarSubscriptionsTask();
  }
}

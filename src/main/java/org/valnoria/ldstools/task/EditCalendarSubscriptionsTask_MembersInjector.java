/*
 * Sets the five transient service fields of an EditCalendarSubscriptionsTask. injectMembers fills
 * all of them on an existing task from the Providers given at construction. The static inject
 * methods each set one field from a ready value, and the task's factory calls them right after
 * constructing a task. Because the fields are transient, a task brought back by restoreState has
 * them null, and injectMembers is one way to fill them again before it runs.
 */
package org.valnoria.ldstools.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarService;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;
import org.valnoria.mobile.util.LdsNetworkUtil;

public final class EditCalendarSubscriptionsTask_MembersInjector implements MembersInjector<EditCalendarSubscriptionsTask> {
  private final Provider<LDSCalendarService> calendarServiceProvider;

  private final Provider<LDSCalendarSync> calendarSyncProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  /**
   * Only stores the Providers; a null one is not noticed until injectMembers calls get on it.
   */
  public EditCalendarSubscriptionsTask_MembersInjector(Provider<LDSCalendarService> calendarServiceProvider, Provider<LDSCalendarSync> calendarSyncProvider, Provider<InternalIntents> internalIntentsProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<WebserviceUtil> webserviceUtilProvider) {  
    this.calendarServiceProvider = calendarServiceProvider;
    this.calendarSyncProvider = calendarSyncProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
  }

  /**
   * Returns a new injector on each call, wrapping the given Providers.
   */
  public static MembersInjector<EditCalendarSubscriptionsTask> create(Provider<LDSCalendarService> calendarServiceProvider, Provider<LDSCalendarSync> calendarSyncProvider, Provider<InternalIntents> internalIntentsProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<WebserviceUtil> webserviceUtilProvider) {  
      return new EditCalendarSubscriptionsTask_MembersInjector(calendarServiceProvider, calendarSyncProvider, internalIntentsProvider, networkUtilProvider, webserviceUtilProvider);
  }

  /**
   * Overwrites all five fields, including any already set, with one fresh get from each Provider
   * per call.
   */
  @Override
  public void injectMembers(EditCalendarSubscriptionsTask instance) {  
    instance.calendarService = calendarServiceProvider.get();
    instance.calendarSync = calendarSyncProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.networkUtil = networkUtilProvider.get();
    instance.webserviceUtil = webserviceUtilProvider.get();
  }

  /**
   * Each static setter writes only its own field and touches no Provider; a null argument is
   * stored unchanged.
   */
  public static void injectCalendarService(EditCalendarSubscriptionsTask instance, LDSCalendarService calendarService) {  
    instance.calendarService = calendarService;
  }

  public static void injectCalendarSync(EditCalendarSubscriptionsTask instance, LDSCalendarSync calendarSync) {  
    instance.calendarSync = calendarSync;
  }

  public static void injectInternalIntents(EditCalendarSubscriptionsTask instance, InternalIntents internalIntents) {  
    instance.internalIntents = internalIntents;
  }

  public static void injectNetworkUtil(EditCalendarSubscriptionsTask instance, LdsNetworkUtil networkUtil) {  
    instance.networkUtil = networkUtil;
  }

  public static void injectWebserviceUtil(EditCalendarSubscriptionsTask instance, WebserviceUtil webserviceUtil) {  
    instance.webserviceUtil = webserviceUtil;
  }
}

/*
 * Dagger binding that builds and field-injects LDSCalendarSync. The linker first calls attach,
 * which resolves one binding per injected field by its key, and getDependencies then reports those
 * bindings as members-injection dependencies. get creates the object with its no-argument
 * constructor and passes it to injectMembers, which copies each binding's current value into the
 * matching package-private field. get and injectMembers read the fields that attach sets, so
 * attach must run first.
 */
package org.valnoria.ldstools.api;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.domain.calendarcolor.CalendarColorManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.domain.calendareventasset.CalendarEventAssetManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.AsyncUtil;

/**
 * A binding with an auto-generated injector.
 */
public final class LDSCalendarSync$$InjectAdapter extends Binding<LDSCalendarSync> implements Provider<LDSCalendarSync>, MembersInjector<LDSCalendarSync> {
  private Binding<Context> context;
  private Binding<Prefs> prefs;
  private Binding<Bus> bus;
  private Binding<LDSMobileLogger> log;
  private Binding<LDSCalendarService> calendarService;
  private Binding<AsyncUtil<java.lang.Void>> asyncUtilVoid;
  private Binding<CalendarManager> calendarManager;
  private Binding<CalendarEventManager> calendarEventManager;
  private Binding<CalendarEventAssetManager> calendarEventAssetManager;
  private Binding<CalendarColorManager> calendarColorManager;

  public LDSCalendarSync$$InjectAdapter() {
    // Passes the provider key, the members-injection key with its members/ prefix, false so the
    // binding is not a singleton and every get returns a new instance, and the class to inject.
    super("org.valnoria.ldstools.api.LDSCalendarSync", "members/org.valnoria.ldstools.api.LDSCalendarSync", false, LDSCalendarSync.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    // The key carries the ForApplication qualifier, matching the annotated context field, so only
    // a Context bound with that qualifier satisfies it.
    context = (Binding<Context>) linker.requestBinding("@org.valnoria.ldstools.ForApplication()/android.content.Context", LDSCalendarSync.class, getClass().getClassLoader());
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", LDSCalendarSync.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LDSCalendarSync.class, getClass().getClassLoader());
    log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", LDSCalendarSync.class, getClass().getClassLoader());
    calendarService = (Binding<LDSCalendarService>) linker.requestBinding("org.valnoria.ldstools.api.LDSCalendarService", LDSCalendarSync.class, getClass().getClassLoader());
    // Generic keys spell out the type argument, so AsyncUtil<Void> must be bound under exactly
    // this string.
    asyncUtilVoid = (Binding<AsyncUtil<java.lang.Void>>) linker.requestBinding("org.valnoria.mobile.util.AsyncUtil<java.lang.Void>", LDSCalendarSync.class, getClass().getClassLoader());
    calendarManager = (Binding<CalendarManager>) linker.requestBinding("org.valnoria.ldstools.domain.calendar.CalendarManager", LDSCalendarSync.class, getClass().getClassLoader());
    calendarEventManager = (Binding<CalendarEventManager>) linker.requestBinding("org.valnoria.ldstools.domain.calendarevent.CalendarEventManager", LDSCalendarSync.class, getClass().getClassLoader());
    calendarEventAssetManager = (Binding<CalendarEventAssetManager>) linker.requestBinding("org.valnoria.ldstools.domain.calendareventasset.CalendarEventAssetManager", LDSCalendarSync.class, getClass().getClassLoader());
    calendarColorManager = (Binding<CalendarColorManager>) linker.requestBinding("org.valnoria.ldstools.domain.calendarcolor.CalendarColorManager", LDSCalendarSync.class, getClass().getClassLoader());
  }

  /**
   * Used internally to gather the dependencies of the current bindings.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set and none into getBindings, because
    // construction takes no arguments and only fields are injected.
    injectMembersBindings.add(context);
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(log);
    injectMembersBindings.add(calendarService);
    injectMembersBindings.add(asyncUtilVoid);
    injectMembersBindings.add(calendarManager);
    injectMembersBindings.add(calendarEventManager);
    injectMembersBindings.add(calendarEventAssetManager);
    injectMembersBindings.add(calendarColorManager);
  }

  @Override public LDSCalendarSync get() {
    // Construction and injection are separate steps, so an instance created elsewhere can be
    // filled through injectMembers alone.
    LDSCalendarSync result = new LDSCalendarSync();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LDSCalendarSync object) {
    // Each binding is asked for its value at injection time. The fields are package-private, so
    // this adapter must sit in the same package as LDSCalendarSync.
    object.context = context.get();
    object.prefs = prefs.get();
    object.bus = bus.get();
    object.log = log.get();
    object.calendarService = calendarService.get();
    object.asyncUtilVoid = asyncUtilVoid.get();
    object.calendarManager = calendarManager.get();
    object.calendarEventManager = calendarEventManager.get();
    object.calendarEventAssetManager = calendarEventAssetManager.get();
    object.calendarColorManager = calendarColorManager.get();
  }
}

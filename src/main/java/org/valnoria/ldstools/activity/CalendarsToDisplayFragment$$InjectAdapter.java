/*
 * Dagger binding that builds a CalendarsToDisplayFragment and fills its injected fields. The
 * linker first calls attach to resolve four bindings by key: the Otto bus, the calendar manager,
 * the colors util and a provider of subscription tasks. getDependencies then reports them, and get
 * and injectMembers read each binding and assign it to the fragment's package-visible field.
 * attach must run before get or injectMembers, because the binding fields stay null until then.
 */
package org.valnoria.ldstools.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.task.EditCalendarSubscriptionsTask;
import org.valnoria.ldstools.util.ColorsUtil;

/**
 * A Dagger injector for the CalendarsToDisplayFragment.
 */
public final class CalendarsToDisplayFragment$$InjectAdapter
extends Binding<CalendarsToDisplayFragment>
implements Provider<CalendarsToDisplayFragment>, MembersInjector<CalendarsToDisplayFragment> {
  private Binding<Bus> bus;
  private Binding<CalendarManager> calendarManager;
  private Binding<ColorsUtil> colorsUtil;
  private Binding<Provider<EditCalendarSubscriptionsTask>> editCalendarSubscriptionsProvider;

  public CalendarsToDisplayFragment$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each call to get builds a new
    // fragment.
    super("org.valnoria.ldstools.activity.CalendarsToDisplayFragment", "members/org.valnoria.ldstools.activity.CalendarsToDisplayFragment", false, org.valnoria.ldstools.activity.CalendarsToDisplayFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", org.valnoria.ldstools.activity.CalendarsToDisplayFragment.class, getClass().getClassLoader());
    calendarManager = (Binding<CalendarManager>) linker.requestBinding("org.valnoria.ldstools.domain.calendar.CalendarManager", org.valnoria.ldstools.activity.CalendarsToDisplayFragment.class, getClass().getClassLoader());
    colorsUtil = (Binding<ColorsUtil>) linker.requestBinding("org.valnoria.ldstools.util.ColorsUtil", org.valnoria.ldstools.activity.CalendarsToDisplayFragment.class, getClass().getClassLoader());
    // The key is the Provider type itself, so the fragment can create a fresh task each time it
    // asks instead of holding one fixed task.
    editCalendarSubscriptionsProvider = (Binding<Provider<EditCalendarSubscriptionsTask>>) linker.requestBinding("javax.inject.Provider<org.valnoria.ldstools.task.EditCalendarSubscriptionsTask>", org.valnoria.ldstools.activity.CalendarsToDisplayFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go in the members-injection set and none go in the get set, since the fragment
    // receives them through fields rather than a constructor.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(calendarManager);
    injectMembersBindings.add(colorsUtil);
    injectMembersBindings.add(editCalendarSubscriptionsProvider);
  }

  @Override
  public org.valnoria.ldstools.activity.CalendarsToDisplayFragment get() {
    org.valnoria.ldstools.activity.CalendarsToDisplayFragment result = new org.valnoria.ldstools.activity.CalendarsToDisplayFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(org.valnoria.ldstools.activity.CalendarsToDisplayFragment object) {
    object.bus = bus.get();
    object.calendarManager = calendarManager.get();
    object.colorsUtil = colorsUtil.get();
    object.editCalendarSubscriptionsProvider = editCalendarSubscriptionsProvider.get();
  }

}

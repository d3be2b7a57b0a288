package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;

/**
 * A binding for {@link org.valnoria.ldstools.activity.CalendarActivity CalendarActivity} members.
 *
 */
public final class CalendarActivity$$InjectAdapter extends Binding<CalendarActivity> implements Provider<CalendarActivity>, MembersInjector<CalendarActivity> {
  private Binding<org.valnoria.ldstools.InternalIntents> internalIntents;
  /**
   * Injects the fields declared in LDSToolsDrawerActivity, such as bus, which onCreate posts to.
   */
  private Binding<org.valnoria.ldstools.activity.LDSToolsDrawerActivity> supertype;

  public CalendarActivity$$InjectAdapter() {
    super("org.valnoria.ldstools.activity.CalendarActivity", "members/org.valnoria.ldstools.activity.CalendarActivity", false, org.valnoria.ldstools.activity.CalendarActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    internalIntents = (Binding<org.valnoria.ldstools.InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", org.valnoria.ldstools.activity.CalendarActivity.class, getClass().getClassLoader());
    // The members/ key requests field injection of the superclass only. The false flag allows it
    // to have no injectable fields.
    supertype = (Binding<org.valnoria.ldstools.activity.LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", org.valnoria.ldstools.activity.CalendarActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather all dependencies of the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(internalIntents);
    // Both bindings must be listed so the superclass is linked before this activity is injected.
    injectMembersBindings.add(supertype);
  }

  @Override
  public CalendarActivity get() {
    CalendarActivity result = new CalendarActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * then those of its superclass.
   */
  @Override
  public void injectMembers(CalendarActivity object) {
    object.internalIntents = internalIntents.get();
    // internalIntents is set first, then the superclass fields, and all are in place before the
    // activity uses them.
    supertype.injectMembers(object);
  }

}

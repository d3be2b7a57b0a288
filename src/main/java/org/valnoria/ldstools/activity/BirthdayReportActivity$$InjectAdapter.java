package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.menu.UnitMenu;

/**
 * A binding for {@link org.valnoria.ldstools.activity.BirthdayReportActivity BirthdayReportActivity} members.
 *
 */
public final class BirthdayReportActivity$$InjectAdapter extends Binding<BirthdayReportActivity> implements Provider<BirthdayReportActivity>, MembersInjector<BirthdayReportActivity> {
  private Binding<org.valnoria.ldstools.menu.UnitMenu> unitMenu;
  /**
   * Injects the fields declared in LDSToolsDrawerActivity, including bus, which onCreate uses.
   */
  private Binding<org.valnoria.ldstools.activity.LDSToolsDrawerActivity> supertype;

  public BirthdayReportActivity$$InjectAdapter() {
    super("org.valnoria.ldstools.activity.BirthdayReportActivity", "members/org.valnoria.ldstools.activity.BirthdayReportActivity", false, org.valnoria.ldstools.activity.BirthdayReportActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    unitMenu = (Binding<org.valnoria.ldstools.menu.UnitMenu>) linker.requestBinding("org.valnoria.ldstools.menu.UnitMenu", org.valnoria.ldstools.activity.BirthdayReportActivity.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of the superclass, not for a way to construct
    // it. The false flag allows that superclass to have no injectable fields.
    supertype = (Binding<org.valnoria.ldstools.activity.LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", org.valnoria.ldstools.activity.BirthdayReportActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather all dependencies of the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The superclass binding is listed too, so its dependencies are linked before this activity is
    // injected.
    injectMembersBindings.add(unitMenu);
    injectMembersBindings.add(supertype);
  }

  @Override
  public org.valnoria.ldstools.activity.BirthdayReportActivity get() {
    BirthdayReportActivity result = new BirthdayReportActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * then those of its superclass.
   */
  @Override
  public void injectMembers(BirthdayReportActivity object) {
    object.unitMenu = unitMenu.get();
    // Subclass fields are set first, then the superclass fields; neither step reads the other's
    // fields.
    supertype.injectMembers(object);
  }

}

/*
 * Connects MembersMovedInActivity to Dagger's object graph. attach looks up one binding for each
 * injected field, plus the members binding of LDSToolsDrawerActivity. getDependencies reports
 * those bindings for graph traversal. injectMembers copies each binding's value into the
 * activity's package-visible fields, then hands the object to the superclass binding. attach must
 * run before get or injectMembers, because every binding field is null until then.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInViewManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A binding for {@link org.valnoria.ldstools.activity.MembersMovedInActivity}.
 */
public final class MembersMovedInActivity$$InjectAdapter extends Binding<MembersMovedInActivity> implements Provider<MembersMovedInActivity>, MembersInjector<MembersMovedInActivity> {
  private Binding<Prefs> prefs;
  private Binding<MembersMovedInViewManager> membersMovedInViewManager;
  private Binding<UnitManager> unitManager;
  private Binding<UnitMenu> unitMenu;
  private Binding<LDSToolsDrawerActivity> supertype;

  public MembersMovedInActivity$$InjectAdapter() {
    // Registers the provide key, the members/ key used for field injection, false for a
    // non-singleton, and the activity class as the object that requires this binding.
    super("org.valnoria.ldstools.activity.MembersMovedInActivity", "members/org.valnoria.ldstools.activity.MembersMovedInActivity", false, MembersMovedInActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", MembersMovedInActivity.class, getClass().getClassLoader());
    membersMovedInViewManager = (Binding<MembersMovedInViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInViewManager", MembersMovedInActivity.class, getClass().getClassLoader());
    unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", MembersMovedInActivity.class, getClass().getClassLoader());
    unitMenu = (Binding<UnitMenu>) linker.requestBinding("org.valnoria.ldstools.menu.UnitMenu", MembersMovedInActivity.class, getClass().getClassLoader());
    // The superclass is requested by its members/ key with the flags false and true, so linking
    // does not insist that LDSToolsDrawerActivity has injectable fields of its own.
    supertype = (Binding<LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", MembersMovedInActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve dependencies for injection and the resulting
   * type's dependencies for traversal.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings go in the members-injection set and none go in getBindings, because the
    // activity is filled field by field rather than through constructor arguments.
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(membersMovedInViewManager);
    injectMembersBindings.add(unitManager);
    injectMembersBindings.add(unitMenu);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to create instances.
   */
  @Override public MembersMovedInActivity get() {
    MembersMovedInActivity result = new MembersMovedInActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject dependencies into members.
   */
  @Override public void injectMembers(MembersMovedInActivity object) {
    object.prefs = prefs.get();
    object.membersMovedInViewManager = membersMovedInViewManager.get();
    object.unitManager = unitManager.get();
    object.unitMenu = unitMenu.get();
    // The activity's own fields are set first, then the superclass binding fills the fields that
    // LDSToolsDrawerActivity declares.
    supertype.injectMembers(object);
  }
}

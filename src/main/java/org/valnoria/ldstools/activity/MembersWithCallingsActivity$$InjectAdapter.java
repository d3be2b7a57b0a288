/*
 * Connects MembersWithCallingsActivity to Dagger's graph. attach looks up bindings for Prefs,
 * UnitMenu and the members binding of LDSToolsDrawerActivity, and getDependencies lists all three
 * as member-injection dependencies. injectMembers fills the activity's two fields, then passes the
 * object to the superclass binding. attach must run first, because the binding fields are null
 * until then.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A binding for {@link org.valnoria.ldstools.activity.MembersWithCallingsActivity}.
 */
public final class MembersWithCallingsActivity$$InjectAdapter extends Binding<MembersWithCallingsActivity> implements Provider<MembersWithCallingsActivity>, MembersInjector<MembersWithCallingsActivity> {
  private Binding<Prefs> prefs;
  private Binding<UnitMenu> unitMenu;
  private Binding<LDSToolsDrawerActivity> supertype;

  public MembersWithCallingsActivity$$InjectAdapter() {
    // Registers the provide key, the members/ key, false for a non-singleton, and the activity
    // class as the object that requires this binding.
    super("org.valnoria.ldstools.activity.MembersWithCallingsActivity", "members/org.valnoria.ldstools.activity.MembersWithCallingsActivity", false, MembersWithCallingsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", MembersWithCallingsActivity.class, getClass().getClassLoader());
    unitMenu = (Binding<UnitMenu>) linker.requestBinding("org.valnoria.ldstools.menu.UnitMenu", MembersWithCallingsActivity.class, getClass().getClassLoader());
    // The flags false and true mean linking does not insist that LDSToolsDrawerActivity has
    // injectable fields of its own.
    supertype = (Binding<LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", MembersWithCallingsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve dependencies for injection and the resulting
   * type's dependencies for traversal.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(unitMenu);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to create instances.
   */
  @Override public MembersWithCallingsActivity get() {
    MembersWithCallingsActivity result = new MembersWithCallingsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject dependencies into members.
   */
  @Override public void injectMembers(MembersWithCallingsActivity object) {
    object.prefs = prefs.get();
    object.unitMenu = unitMenu.get();
    // The superclass binding runs last and fills the fields that LDSToolsDrawerActivity declares.
    supertype.injectMembers(object);
  }
}

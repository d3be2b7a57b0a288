/*
 * Supplies MembersMovedInListLoader with the preferences store, the unit lookup and the moved-in
 * view query object, which its background load uses to find the current unit and query its cursor.
 * Bindings are requested in attach, listed in getDependencies and read in injectMembers, so attach
 * has to come first or the binding fields are still null.
 */
package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInViewManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class MembersMovedInListLoader$$InjectAdapter extends Binding<MembersMovedInListLoader> implements MembersInjector<MembersMovedInListLoader> {
  private Binding<Prefs> prefs;
  private Binding<MembersMovedInViewManager> membersMovedInViewManager;
  private Binding<UnitManager> unitManager;

  public MembersMovedInListLoader$$InjectAdapter() {
    super(null, "members/org.valnoria.ldstools.loader.MembersMovedInListLoader", false, MembersMovedInListLoader.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", MembersMovedInListLoader.class, getClass().getClassLoader());
    membersMovedInViewManager = (Binding<MembersMovedInViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInViewManager", MembersMovedInListLoader.class, getClass().getClassLoader());
    unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", MembersMovedInListLoader.class, getClass().getClassLoader());
  }

  /**
   * All three go into the members-injection set rather than getBindings, because they fill fields
   * and are not constructor arguments.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(membersMovedInViewManager);
    injectMembersBindings.add(unitManager);
  }

  @Override
  public void injectMembers(MembersMovedInListLoader object) {
    // Each get() reads the binding's value at injection time, and loadInBackground uses all three,
    // so none may be left unset.
    object.prefs = prefs.get();
    object.membersMovedInViewManager = membersMovedInViewManager.get();
    object.unitManager = unitManager.get();
  }
}

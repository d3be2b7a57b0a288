/*
 * Wires MembersWithoutCallingsListLoader to the preferences store, the unit lookup and the
 * without-callings view query object. The loader reads the current unit id, turns it into a Unit
 * through the unit lookup, and asks the view query object for that unit's cursor filtered by
 * gender. Bindings are looked up in attach, reported in getDependencies and read in injectMembers,
 * in that order.
 */
package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsViewManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class MembersWithoutCallingsListLoader$$InjectAdapter extends Binding<MembersWithoutCallingsListLoader> implements MembersInjector<MembersWithoutCallingsListLoader> {
  private Binding<Prefs> prefs;
  private Binding<MembersWithoutCallingsViewManager> membersWithoutCallingsViewManager;
  private Binding<UnitManager> unitManager;

  public MembersWithoutCallingsListLoader$$InjectAdapter() {
    // The false argument marks this binding as not a singleton, and the null provide key limits it
    // to field injection.
    super(null, "members/org.valnoria.ldstools.loader.MembersWithoutCallingsListLoader", false, MembersWithoutCallingsListLoader.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", MembersWithoutCallingsListLoader.class, getClass().getClassLoader());
    membersWithoutCallingsViewManager = (Binding<MembersWithoutCallingsViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.memberswithoutcallingsview.MembersWithoutCallingsViewManager", MembersWithoutCallingsListLoader.class, getClass().getClassLoader());
    unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", MembersWithoutCallingsListLoader.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(membersWithoutCallingsViewManager);
    injectMembersBindings.add(unitManager);
  }

  @Override
  public void injectMembers(MembersWithoutCallingsListLoader object) {
    // These names must match the loader's package-private @Inject fields exactly, since the
    // adapter assigns them directly.
    object.prefs = prefs.get();
    object.membersWithoutCallingsViewManager = membersWithoutCallingsViewManager.get();
    object.unitManager = unitManager.get();
  }
}

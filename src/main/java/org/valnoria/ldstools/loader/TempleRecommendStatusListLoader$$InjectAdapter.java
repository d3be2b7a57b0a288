/*
 * Performs Dagger field injection for the temple recommend status loader. attach asks the Linker
 * for the Prefs, view manager and unit manager bindings by their key strings. getDependencies
 * reports those three as members-injection dependencies so the graph can validate them.
 * injectMembers then copies each resolved instance into the loader's package-visible fields.
 * attach must have run before injectMembers, because the binding fields start out null.
 */
package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A {@link dagger.internal.Binding} implementation for
 * {@link org.valnoria.ldstools.loader.TempleRecommendStatusListLoader}.
 */
public final class TempleRecommendStatusListLoader$$InjectAdapter extends Binding<TempleRecommendStatusListLoader> implements MembersInjector<TempleRecommendStatusListLoader> {
  private Binding<Prefs> prefs;
  private Binding<TempleRecommendStatusViewManager> templeRecommendStatusViewManager;
  private Binding<UnitManager> unitManager;

  public TempleRecommendStatusListLoader$$InjectAdapter() {
    // A null provide key means this adapter never constructs the loader and only fills an existing
    // one; false marks the binding as unscoped.
    super(null, "members/org.valnoria.ldstools.loader.TempleRecommendStatusListLoader", false, TempleRecommendStatusListLoader.class);
  }

  @Override
  public void attach(Linker linker) {
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", TempleRecommendStatusListLoader.class, getClass().getClassLoader());
    templeRecommendStatusViewManager = (Binding<TempleRecommendStatusViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewManager", TempleRecommendStatusListLoader.class, getClass().getClassLoader());
    unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", TempleRecommendStatusListLoader.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(templeRecommendStatusViewManager);
    injectMembersBindings.add(unitManager);
  }

  @Override
  public void injectMembers(TempleRecommendStatusListLoader object) {
    // Each get() goes through the linked binding, so a singleton dependency comes back as its
    // shared instance.
    object.prefs = prefs.get();
    object.templeRecommendStatusViewManager = templeRecommendStatusViewManager.get();
    object.unitManager = unitManager.get();
  }

}

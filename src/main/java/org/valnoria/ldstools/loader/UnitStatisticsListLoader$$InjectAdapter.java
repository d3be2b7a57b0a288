/*
 * Dagger field-injection adapter for the unit statistics loader. attach resolves the Prefs and
 * statistics manager bindings through the Linker, and getDependencies reports both as
 * members-injection dependencies. injectMembers assigns their instances to the loader's fields.
 * attach has to run first, because the binding fields are null until then.
 */
package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticsManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A {@link dagger.internal.Binding} implementation for
 * {@link org.valnoria.ldstools.loader.UnitStatisticsListLoader}.
 */
public final class UnitStatisticsListLoader$$InjectAdapter extends Binding<UnitStatisticsListLoader> implements MembersInjector<UnitStatisticsListLoader> {
  private Binding<Prefs> prefs;
  private Binding<UnitStatisticsManager> unitStatisticsManager;

  public UnitStatisticsListLoader$$InjectAdapter() {
    // With no provide key, the graph cannot create the loader through this adapter; it only
    // injects into an instance built elsewhere, and the binding is unscoped.
    super(null, "members/org.valnoria.ldstools.loader.UnitStatisticsListLoader", false, UnitStatisticsListLoader.class);
  }

  @Override
  public void attach(Linker linker) {
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", UnitStatisticsListLoader.class, getClass().getClassLoader());
    unitStatisticsManager = (Binding<UnitStatisticsManager>) linker.requestBinding("org.valnoria.ldstools.domain.unitstatistics.UnitStatisticsManager", UnitStatisticsListLoader.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(unitStatisticsManager);
  }

  @Override
  public void injectMembers(UnitStatisticsListLoader object) {
    object.prefs = prefs.get();
    object.unitStatisticsManager = unitStatisticsManager.get();
  }

}

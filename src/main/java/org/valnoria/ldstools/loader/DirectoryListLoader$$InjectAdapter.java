package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.GeneralSearchManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A {@code binding} that injects the member fields of a class.
 */
public final class DirectoryListLoader$$InjectAdapter extends Binding<DirectoryListLoader> implements MembersInjector<DirectoryListLoader> {
  /**
   * Set by attach before injectMembers.
   */
  private Binding<Prefs> prefs;
  private Binding<GeneralSearchManager> searchManager;
  private Binding<UnitManager> unitManager;

  public DirectoryListLoader$$InjectAdapter() {
    // The key must name this loader's full class; false means it is not a singleton.
    super(null, "members/org.valnoria.ldstools.loader.DirectoryListLoader", false, DirectoryListLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // These keys must match the injected types' full class names.
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", DirectoryListLoader.class, getClass().getClassLoader());
    searchManager = (Binding<GeneralSearchManager>) linker.requestBinding("org.valnoria.ldstools.domain.GeneralSearchManager", DirectoryListLoader.class, getClass().getClassLoader());
    unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", DirectoryListLoader.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies, including those not used to inject
   * {@code get} instances.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Used only to fill fields, so they go in the members set.
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(searchManager);
    injectMembersBindings.add(unitManager);
  }

  /**
   * Injects any member fields on the given object.
   */
  @Override
  public void injectMembers(DirectoryListLoader object) {
    // Each @Inject field of DirectoryListLoader is assigned here.
    object.prefs = prefs.get();
    object.searchManager = searchManager.get();
    object.unitManager = unitManager.get();
  }
}

package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.customlistview.CustomListViewManager;

/**
 * A {@code binding} that injects the member fields of a class.
 */
public final class CustomListsLoader$$InjectAdapter extends Binding<CustomListsLoader> implements MembersInjector<CustomListsLoader> {
  /**
   * Set by attach before injection.
   */
  private Binding<CustomListViewManager> customListViewManager;

  public CustomListsLoader$$InjectAdapter() {
    // The "members/" key must match this loader's full class name; false means it is not a
    // singleton.
    super(null, "members/org.valnoria.ldstools.loader.CustomListsLoader", false, CustomListsLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key must equal the manager's full class name, or linking fails at run time.
    customListViewManager = (Binding<CustomListViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.customlistview.CustomListViewManager", CustomListsLoader.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies, including those not used to inject
   * {@code get} instances.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Used only to fill a field, so it goes in the members set.
    injectMembersBindings.add(customListViewManager);
  }

  /**
   * Injects any member fields on the given object.
   */
  @Override
  public void injectMembers(CustomListsLoader object) {
    // Fills the only field the loader marks with @Inject.
    object.customListViewManager = customListViewManager.get();
  }
}

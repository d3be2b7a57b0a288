package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager;

/**
 * A {@code binding} that injects the member fields of a class.
 */
public final class CustomListItemLoader$$InjectAdapter extends Binding<CustomListItemLoader> implements MembersInjector<CustomListItemLoader> {
  /**
   * Set by attach before injectMembers uses it.
   */
  private Binding<CustomListItemViewManager> listItemViewManager;

  public CustomListItemLoader$$InjectAdapter() {
    // The key must match this loader's full class name; false means it is not a singleton.
    super(null, "members/org.valnoria.ldstools.loader.CustomListItemLoader", false, CustomListItemLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The requested key is the manager's full class name and must follow any rename of it.
    listItemViewManager = (Binding<CustomListItemViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager", CustomListItemLoader.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies, including those not used to inject
   * {@code get} instances.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Used only to fill a field, so it goes in the members set.
    injectMembersBindings.add(listItemViewManager);
  }

  /**
   * Injects any member fields on the given object.
   */
  @Override
  public void injectMembers(CustomListItemLoader object) {
    // Fills the loader's single injected field.
    object.listItemViewManager = listItemViewManager.get();
  }
}

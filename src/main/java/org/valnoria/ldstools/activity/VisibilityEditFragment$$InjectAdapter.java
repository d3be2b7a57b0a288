package org.valnoria.ldstools.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * This code is generated using dagger's code generator tool. Manual changes to this code will be replaced.
 */
public final class VisibilityEditFragment$$InjectAdapter extends Binding<VisibilityEditFragment> implements Provider<VisibilityEditFragment>, MembersInjector<VisibilityEditFragment> {
  /**
   * Binding for the fragment's single injected field.
   */
  private Binding<Bus> bus;

  public VisibilityEditFragment$$InjectAdapter() {
    // The final false marks the binding as not singleton, so get() makes a new fragment on every
    // call.
    super("org.valnoria.ldstools.activity.VisibilityEditFragment", "members/org.valnoria.ldstools.activity.VisibilityEditFragment", false, org.valnoria.ldstools.activity.VisibilityEditFragment.class);
  }

  /**
   * Used internally by dagger to inject fields and modules.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Looks up the bus by its class name key, using this adapter's class loader.
    bus = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", org.valnoria.ldstools.activity.VisibilityEditFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally by dagger to inject fields and modules.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The bus is needed only for member injection, so it goes into the members set.
    injectMembersBindings.add(bus);
  }

  /**
   * Used internally by dagger to inject fields and modules.
   */
  @Override
  public VisibilityEditFragment get() {
    // The fragment is built with its no-arg constructor and then gets its fields injected.
    VisibilityEditFragment result = new VisibilityEditFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by dagger to inject fields and modules.
   */
  @Override
  public void injectMembers(VisibilityEditFragment object) {
    object.bus = bus.get();
  }

}

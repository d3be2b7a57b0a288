/*
 * Connects MembersMovedInFragment to Dagger's graph. attach looks up bindings for InternalIntents,
 * Prefs and UnitManager, and getDependencies lists them as member-injection dependencies.
 * injectMembers assigns each value to the fragment's matching field. No superclass binding is
 * requested, so only these three fields are filled. attach has to run before get or injectMembers,
 * because the binding fields start out null.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A binding for {@link org.valnoria.ldstools.activity.MembersMovedInFragment}.
 */
public final class MembersMovedInFragment$$InjectAdapter extends Binding<MembersMovedInFragment> implements Provider<MembersMovedInFragment>, MembersInjector<MembersMovedInFragment> {
  private Binding<InternalIntents> internalIntents;
  private Binding<Prefs> prefs;
  private Binding<UnitManager> unitManager;

  public MembersMovedInFragment$$InjectAdapter() {
    // Registers the provide key, the members/ key, false for a non-singleton, and the fragment
    // class as the object that requires this binding.
    super("org.valnoria.ldstools.activity.MembersMovedInFragment", "members/org.valnoria.ldstools.activity.MembersMovedInFragment", false, MembersMovedInFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", MembersMovedInFragment.class, getClass().getClassLoader());
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", MembersMovedInFragment.class, getClass().getClassLoader());
    unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", MembersMovedInFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally retrieve dependencies for injection and the resulting
   * type's dependencies for traversal.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(internalIntents);
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(unitManager);
  }

  /**
   * Used internally to create instances.
   */
  @Override public MembersMovedInFragment get() {
    // get builds a fragment with the no-argument constructor and injects it at once. The
    // fragment's own onCreate requests injection separately through LDSTools.injectFragment.
    MembersMovedInFragment result = new MembersMovedInFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject dependencies into members.
   */
  @Override public void injectMembers(MembersMovedInFragment object) {
    // Each get() call returns the instance that the graph supplies for that binding's key.
    object.internalIntents = internalIntents.get();
    object.prefs = prefs.get();
    object.unitManager = unitManager.get();
  }
}

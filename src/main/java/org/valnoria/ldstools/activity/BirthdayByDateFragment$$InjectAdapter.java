/*
 * Builds BirthdayByDateFragment instances and fills their four injected fields for Dagger's object
 * graph. The linker calls attach first to resolve bindings for Bus, InternalIntents, Prefs and
 * UnitManager, and getDependencies reports those bindings to the graph. get creates a fragment
 * with the no-argument constructor and passes it to injectMembers, which copies each binding's
 * value into the fragment's package-visible fields. attach must run before get or injectMembers,
 * because the four binding fields stay null until then.
 */
package org.valnoria.ldstools.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A binding for {@link org.valnoria.ldstools.activity.BirthdayByDateFragment BirthdayByDateFragment} members.
 *
 */
public final class BirthdayByDateFragment$$InjectAdapter extends Binding<BirthdayByDateFragment> implements Provider<BirthdayByDateFragment>, MembersInjector<BirthdayByDateFragment> {
  private Binding<com.squareup.otto.Bus> bus;
  private Binding<org.valnoria.ldstools.InternalIntents> internalIntents;
  private Binding<org.valnoria.ldstools.prefs.Prefs> prefs;
  private Binding<org.valnoria.ldstools.domain.unit.UnitManager> unitManager;

  public BirthdayByDateFragment$$InjectAdapter() {
    // The plain key lets the graph provide whole fragments, and the members/ key lets it inject
    // one that already exists; false marks the binding as not a singleton, so each get builds a
    // new fragment.
    super("org.valnoria.ldstools.activity.BirthdayByDateFragment", "members/org.valnoria.ldstools.activity.BirthdayByDateFragment", false, org.valnoria.ldstools.activity.BirthdayByDateFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the dependency's full type name, and the fragment class is passed as the class
    // that requires it.
    bus = (Binding<com.squareup.otto.Bus>) linker.requestBinding("com.squareup.otto.Bus", org.valnoria.ldstools.activity.BirthdayByDateFragment.class, getClass().getClassLoader());
    internalIntents = (Binding<org.valnoria.ldstools.InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", org.valnoria.ldstools.activity.BirthdayByDateFragment.class, getClass().getClassLoader());
    prefs = (Binding<org.valnoria.ldstools.prefs.Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", org.valnoria.ldstools.activity.BirthdayByDateFragment.class, getClass().getClassLoader());
    unitManager = (Binding<org.valnoria.ldstools.domain.unit.UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", org.valnoria.ldstools.activity.BirthdayByDateFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally to gather all dependencies of the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the members set is filled, because the fragment is built with a no-argument constructor
    // and has no constructor dependencies.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(internalIntents);
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(unitManager);
  }

  @Override
  public org.valnoria.ldstools.activity.BirthdayByDateFragment get() {
    // The constructor takes nothing, so the fields are filled only after construction.
    BirthdayByDateFragment result = new BirthdayByDateFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(BirthdayByDateFragment object) {
    // These fields are package-private in the fragment, which is why an adapter in the same
    // package can assign them directly.
    object.bus = bus.get();
    object.internalIntents = internalIntents.get();
    object.prefs = prefs.get();
    object.unitManager = unitManager.get();
  }

}

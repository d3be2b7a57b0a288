/*
 * Lets Dagger build HouseholdSearchViewManager without reflection. attach looks up bindings for
 * the QueryUtil field and for the members of HouseholdSearchViewBaseManager, and get constructs
 * the manager and then injects it. Injection sets this class's own field first and then delegates
 * to the superclass binding, so attach must run before get or injectMembers.
 */
package org.valnoria.ldstools.domain.householdsearchview;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.util.QueryUtil;

/**
 * Dagger Injection Adapter
 */
public final class HouseholdSearchViewManager$$InjectAdapter
    extends Binding<HouseholdSearchViewManager> implements Provider<HouseholdSearchViewManager>, MembersInjector<HouseholdSearchViewManager> {
  private Binding<QueryUtil> queryUtil;
  private Binding<HouseholdSearchViewBaseManager> supertype;

  public HouseholdSearchViewManager$$InjectAdapter() {
    // Registers both a provide key and a members key and marks the binding singleton, matching the
    // @Singleton on the manager.
    super("org.valnoria.ldstools.domain.householdsearchview.HouseholdSearchViewManager", "members/org.valnoria.ldstools.domain.householdsearchview.HouseholdSearchViewManager", true, HouseholdSearchViewManager.class);
  }

  @Override
  public void attach(Linker linker) {
    queryUtil = (Binding<QueryUtil>)linker.requestBinding("org.valnoria.ldstools.util.QueryUtil", HouseholdSearchViewManager.class, getClass().getClassLoader());
    // Requested by members key as a library binding, so it only fills the superclass fields of an
    // existing object.
    supertype = (Binding<HouseholdSearchViewBaseManager>)linker.requestBinding("members/org.valnoria.ldstools.domain.householdsearchview.HouseholdSearchViewBaseManager", HouseholdSearchViewManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(queryUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HouseholdSearchViewManager get() {
    HouseholdSearchViewManager result = new HouseholdSearchViewManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HouseholdSearchViewManager object) {
    object.queryUtil = queryUtil.get();
    supertype.injectMembers(object);
  }

}

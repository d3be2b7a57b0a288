/*
 * Provides MapsResultsListActivity for Dagger. The activity has no injected fields of its own, so
 * member injection is handed to the members binding of LDSToolsDrawerActivity, which fills the
 * inherited fields. get constructs the activity and then runs that supertype injection.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger Injector for org.valnoria.ldstools.activity.MapsResultsListActivity.
 */
public final class MapsResultsListActivity$$InjectAdapter extends Binding<MapsResultsListActivity> implements Provider<MapsResultsListActivity>, MembersInjector<MapsResultsListActivity> {
  private Binding<LDSToolsDrawerActivity> supertype;

  public MapsResultsListActivity$$InjectAdapter() {
    super("org.valnoria.ldstools.activity.MapsResultsListActivity", "members/org.valnoria.ldstools.activity.MapsResultsListActivity", false, MapsResultsListActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // The members/ key asks only for field injection of the superclass, not for a way to construct
    // it.
    supertype = (Binding<LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", MapsResultsListActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public MapsResultsListActivity get() {
    MapsResultsListActivity result = new MapsResultsListActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MapsResultsListActivity object) {
    // Once attach has run, this is the only injection step, so every injected field comes from the
    // superclass binding.
    supertype.injectMembers(object);
  }
}

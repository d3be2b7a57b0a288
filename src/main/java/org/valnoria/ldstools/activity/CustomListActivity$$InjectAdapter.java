/*
 * Dagger binding for CustomListActivity that sets its own customListManager field and then passes
 * the same object to the binding for LDSToolsDrawerActivity members. This fills the inherited
 * injected fields as well.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.customlist.CustomListManager;

/**
 * A Dagger injector for the CustomListActivity.
 */
public final class CustomListActivity$$InjectAdapter extends Binding<CustomListActivity> implements Provider<CustomListActivity>, MembersInjector<CustomListActivity> {
  private Binding<LDSToolsDrawerActivity> supertype;
  private Binding<CustomListManager> customListManager;

  public CustomListActivity$$InjectAdapter() {
    super("org.valnoria.ldstools.activity.CustomListActivity", "members/org.valnoria.ldstools.activity.CustomListActivity", false, org.valnoria.ldstools.activity.CustomListActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    customListManager = (Binding<CustomListManager>) linker.requestBinding("org.valnoria.ldstools.domain.customlist.CustomListManager", org.valnoria.ldstools.activity.CustomListActivity.class, getClass().getClassLoader());
    // The members/ key asks for a members-only binding of the parent class, which is used to
    // inject fields and never to construct an instance.
    supertype = (Binding<LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", org.valnoria.ldstools.activity.CustomListActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(customListManager);
    // The parent binding is listed as a members dependency, so it is linked along with this one.
    injectMembersBindings.add(supertype);
  }

  @Override
  public org.valnoria.ldstools.activity.CustomListActivity get() {
    org.valnoria.ldstools.activity.CustomListActivity result = new org.valnoria.ldstools.activity.CustomListActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(org.valnoria.ldstools.activity.CustomListActivity object) {
    object.customListManager = customListManager.get();
    // Fills the fields declared in LDSToolsDrawerActivity, which this adapter does not set itself.
    supertype.injectMembers(object);
  }

}

/*
 * Gives OrganizationListLoader the preferences store and organization lookup it needs to return
 * the root organizations of the current unit. attach looks up both bindings through the linker,
 * getDependencies adds them to the members-injection set for checking, and injectMembers copies
 * their values into the loader.
 */
package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class OrganizationListLoader$$InjectAdapter extends Binding<OrganizationListLoader> implements MembersInjector<OrganizationListLoader> {
  private Binding<Prefs> prefs;
  private Binding<OrganizationManager> organizationManager;

  public OrganizationListLoader$$InjectAdapter() {
    super(null, "members/org.valnoria.ldstools.loader.OrganizationListLoader", false, OrganizationListLoader.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", OrganizationListLoader.class, getClass().getClassLoader());
    organizationManager = (Binding<OrganizationManager>) linker.requestBinding("org.valnoria.ldstools.domain.organization.OrganizationManager", OrganizationListLoader.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(organizationManager);
  }

  @Override
  public void injectMembers(OrganizationListLoader object) {
    // If attach has not run, both binding fields are null and this call throws
    // NullPointerException.
    object.prefs = prefs.get();
    object.organizationManager = organizationManager.get();
  }
}

/*
 * Injects the preferences store and the list item view query object into
 * OrganizationListItemsLoader, which keeps the latter in the field orgListManager. The loader
 * combines the current unit id with its organization type id and instance to query a cursor.
 * attach must come before getDependencies and injectMembers, which only read the bindings attach
 * stored.
 */
package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class OrganizationListItemsLoader$$InjectAdapter extends Binding<OrganizationListItemsLoader> implements MembersInjector<OrganizationListItemsLoader> {
  private Binding<Prefs> prefs;
  private Binding<OrganizationListItemViewManager> orgListManager;

  public OrganizationListItemsLoader$$InjectAdapter() {
    super(null, "members/org.valnoria.ldstools.loader.OrganizationListItemsLoader", false, OrganizationListItemsLoader.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", OrganizationListItemsLoader.class, getClass().getClassLoader());
    orgListManager = (Binding<OrganizationListItemViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager", OrganizationListItemsLoader.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(orgListManager);
  }

  @Override
  public void injectMembers(OrganizationListItemsLoader object) {
    // The order of these two assignments does not matter, because neither value is used until the
    // loader's background load.
    object.prefs = prefs.get();
    object.orgListManager = orgListManager.get();
  }
}

/*
 * Supplies OrganizationListItemsFragment instances and fills their nine dependency fields for a
 * Dagger object graph. The linker first calls attach, which looks up one binding per dependency by
 * its fully qualified type name. getDependencies then reports those bindings so the graph can be
 * checked. Finally, get or injectMembers pulls a value from each binding and writes it straight
 * into the fragment's fields. attach must run before get or injectMembers, because until then
 * every binding field is null.
 */
package org.valnoria.ldstools.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.individualmapitemview.IndividualMapItemViewManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.PlayServicesUtil;

/**
 * A binding for {@code OrganizationListItemsFragment}
 * and an {@link Binding#attach(Linker) attachment} of its members.
 *
 * {@code members/org.valnoria.ldstools.activity.OrganizationListItemsFragment}
 */
public final class OrganizationListItemsFragment$$InjectAdapter extends Binding<OrganizationListItemsFragment> implements Provider<OrganizationListItemsFragment>, MembersInjector<OrganizationListItemsFragment> {
  /**
   * Each field holds the linked binding for one injected member of the fragment; all of them stay
   * null until attach runs, and injectMembers reads every one of them.
   */
  private Binding<Prefs> prefs;
  private Binding<ExternalIntents> externalIntents;
  private Binding<InternalIntents> internalIntents;
  private Binding<Bus> bus;
  private Binding<PlayServicesUtil> playServicesUtil;
  private Binding<IndividualMapItemViewManager> individualMapItemViewManager;
  private Binding<OrganizationListItemViewManager> organizationListItemViewManager;
  private Binding<UnitManager> unitManager;
  private Binding<OrganizationManager> organizationManager;

  public OrganizationListItemsFragment$$InjectAdapter() {
    // Passes the provide key, the members key, false so that the binding is not a singleton and
    // each get call builds a new fragment, and the class that needs the binding.
    super("org.valnoria.ldstools.activity.OrganizationListItemsFragment", "members/org.valnoria.ldstools.activity.OrganizationListItemsFragment", false, OrganizationListItemsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are type names given as strings. The fragment class is passed as the requester, and
    // this adapter's own class loader is used to resolve each type.
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", OrganizationListItemsFragment.class, getClass().getClassLoader());
    externalIntents = (Binding<ExternalIntents>) linker.requestBinding("org.valnoria.ldstools.ExternalIntents", OrganizationListItemsFragment.class, getClass().getClassLoader());
    internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", OrganizationListItemsFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", OrganizationListItemsFragment.class, getClass().getClassLoader());
    playServicesUtil = (Binding<PlayServicesUtil>) linker.requestBinding("org.valnoria.ldstools.util.PlayServicesUtil", OrganizationListItemsFragment.class, getClass().getClassLoader());
    individualMapItemViewManager = (Binding<IndividualMapItemViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.individualmapitemview.IndividualMapItemViewManager", OrganizationListItemsFragment.class, getClass().getClassLoader());
    organizationListItemViewManager = (Binding<OrganizationListItemViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager", OrganizationListItemsFragment.class, getClass().getClassLoader());
    unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", OrganizationListItemsFragment.class, getClass().getClassLoader());
    organizationManager = (Binding<OrganizationManager>) linker.requestBinding("org.valnoria.ldstools.domain.organization.OrganizationManager", OrganizationListItemsFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies of the provider methods
   * and constructor of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a member injection, so all nine go into injectMembersBindings.
    // getBindings is left untouched, because the fragment is built with its no-argument
    // constructor and needs nothing at construction.
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(externalIntents);
    injectMembersBindings.add(internalIntents);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(playServicesUtil);
    injectMembersBindings.add(individualMapItemViewManager);
    injectMembersBindings.add(organizationListItemViewManager);
    injectMembersBindings.add(unitManager);
    injectMembersBindings.add(organizationManager);
  }

  /**
   * Returns the fully provisioned instance of this binding. The injectable
   * constructor will be invoked, followed by all injected fields and methods.
   */
  @Override
  public OrganizationListItemsFragment get() {
    // Each call yields a separate fragment built with no constructor arguments, which only becomes
    // usable once injectMembers has filled its fields.
    OrganizationListItemsFragment result = new OrganizationListItemsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of {@code object}, including injectable
   * constructor, fields, and methods. It does not inject members in
   * superclasses. This object must have had all of its dependencies
   * provided via {@link #attach}.
   */
  @Override
  public void injectMembers(OrganizationListItemsFragment object) {
    // Values are written directly into the fragment's fields, so those fields must stay visible to
    // this package. Renaming or removing a field in the fragment needs the same change here and in
    // attach.
    object.prefs = prefs.get();
    object.externalIntents = externalIntents.get();
    object.internalIntents = internalIntents.get();
    object.bus = bus.get();
    object.playServicesUtil = playServicesUtil.get();
    object.individualMapItemViewManager = individualMapItemViewManager.get();
    object.organizationListItemViewManager = organizationListItemViewManager.get();
    object.unitManager = unitManager.get();
    object.organizationManager = organizationManager.get();
  }
}

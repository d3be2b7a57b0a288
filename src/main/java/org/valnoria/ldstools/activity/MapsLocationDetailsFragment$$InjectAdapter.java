/*
 * Creates MapsLocationDetailsFragment instances and fills their injected fields for Dagger. attach
 * looks up seven bindings by key through the Linker, and getDependencies reports them so the graph
 * can be checked. get builds the fragment with its no-argument constructor and then calls
 * injectMembers, which copies each binding's current value into the fragment's package-visible
 * fields. attach must run before get or injectMembers, because the binding fields are null until
 * it does.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.api.LDSMapsService;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.TableRowViewUtil;
import org.valnoria.mobile.log.LDSMobileLogger;

/**
 * A Dagger Injector for org.valnoria.ldstools.activity.MapsLocationDetailsFragment.
 */
public final class MapsLocationDetailsFragment$$InjectAdapter extends Binding<MapsLocationDetailsFragment> implements Provider<MapsLocationDetailsFragment>, MembersInjector<MapsLocationDetailsFragment> {
  private Binding<Prefs> prefs;
  private Binding<LDSMobileLogger> log;
  private Binding<MapUtil> mapUtil;
  private Binding<TableRowViewUtil> tableRowViewUtil;
  private Binding<InternalIntents> internalIntents;
  private Binding<ExternalIntents> externalIntents;
  private Binding<LDSMapsService> ldsMapsService;

  public MapsLocationDetailsFragment$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, a false singleton flag and the
    // class that owns the binding.
    super("org.valnoria.ldstools.activity.MapsLocationDetailsFragment", "members/org.valnoria.ldstools.activity.MapsLocationDetailsFragment", false, MapsLocationDetailsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified type name, and the fragment class is passed as the
    // requester.
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", MapsLocationDetailsFragment.class, getClass().getClassLoader());
    log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", MapsLocationDetailsFragment.class, getClass().getClassLoader());
    mapUtil = (Binding<MapUtil>) linker.requestBinding("org.valnoria.ldstools.util.MapUtil", MapsLocationDetailsFragment.class, getClass().getClassLoader());
    tableRowViewUtil = (Binding<TableRowViewUtil>) linker.requestBinding("org.valnoria.ldstools.util.TableRowViewUtil", MapsLocationDetailsFragment.class, getClass().getClassLoader());
    internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", MapsLocationDetailsFragment.class, getClass().getClassLoader());
    externalIntents = (Binding<ExternalIntents>) linker.requestBinding("org.valnoria.ldstools.ExternalIntents", MapsLocationDetailsFragment.class, getClass().getClassLoader());
    ldsMapsService = (Binding<LDSMapsService>) linker.requestBinding("org.valnoria.ldstools.api.LDSMapsService", MapsLocationDetailsFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members-injection set and none into getBindings, since the fragment
    // has no injected constructor.
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(log);
    injectMembersBindings.add(mapUtil);
    injectMembersBindings.add(tableRowViewUtil);
    injectMembersBindings.add(internalIntents);
    injectMembersBindings.add(externalIntents);
    injectMembersBindings.add(ldsMapsService);
  }

  @Override
  public MapsLocationDetailsFragment get() {
    MapsLocationDetailsFragment result = new MapsLocationDetailsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MapsLocationDetailsFragment object) {
    // Each get() is evaluated on every injection, so whether a fragment receives a shared or fresh
    // instance depends on how that dependency is bound elsewhere.
    object.prefs = prefs.get();
    object.log = log.get();
    object.mapUtil = mapUtil.get();
    object.tableRowViewUtil = tableRowViewUtil.get();
    object.internalIntents = internalIntents.get();
    object.externalIntents = externalIntents.get();
    object.ldsMapsService = ldsMapsService.get();
  }
}

/*
 * Fills the two @Inject fields of MapsResultsListLoader, the maps search service and the bounds
 * helper, through Dagger 1. attach must run first to look up both bindings. getDependencies then
 * reports them, and injectMembers copies each binding's value into the loader's package-private
 * fields.
 */
package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.api.LDSMapsService;
import org.valnoria.ldstools.util.MapUtil;

public final class MapsResultsListLoader$$InjectAdapter extends Binding<MapsResultsListLoader> implements MembersInjector<MapsResultsListLoader> {
  private Binding<LDSMapsService> ldsMapsService;
  private Binding<MapUtil> mapUtil;

  public MapsResultsListLoader$$InjectAdapter() {
    // A null provide key means this adapter only injects fields into an existing loader and cannot
    // build one. The members key matches the entry in LoaderModule's INJECTS.
    super(null, "members/org.valnoria.ldstools.loader.MapsResultsListLoader", false, MapsResultsListLoader.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    ldsMapsService = (Binding<LDSMapsService>) linker.requestBinding("org.valnoria.ldstools.api.LDSMapsService", MapsResultsListLoader.class, getClass().getClassLoader());
    mapUtil = (Binding<MapUtil>) linker.requestBinding("org.valnoria.ldstools.util.MapUtil", MapsResultsListLoader.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(ldsMapsService);
    injectMembersBindings.add(mapUtil);
  }

  @Override
  public void injectMembers(MapsResultsListLoader object) {
    object.ldsMapsService = ldsMapsService.get();
    object.mapUtil = mapUtil.get();
  }
}

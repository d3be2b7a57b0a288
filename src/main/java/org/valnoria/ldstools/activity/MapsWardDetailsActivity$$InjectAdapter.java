/*
 * Dagger binding that fills the @Inject fields of MapsWardDetailsActivity. attach looks up one
 * binding per injected field, plus a members binding for LDSToolsDrawerActivity. getDependencies
 * reports all of them as member-injection dependencies. injectMembers copies each binding's value
 * into the matching activity field and then hands the same object to the superclass binding. get
 * builds a new activity with its no-argument constructor and runs injectMembers on it; attach has
 * to run first, because until then every binding field is null.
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

public final class MapsWardDetailsActivity$$InjectAdapter extends Binding<MapsWardDetailsActivity> implements Provider<MapsWardDetailsActivity>, MembersInjector<MapsWardDetailsActivity> {
  private Binding<LDSMobileLogger> log;
  private Binding<Prefs> prefs;
  private Binding<ExternalIntents> externalIntents;
  private Binding<LDSMapsService> ldsMapsService;
  private Binding<MapUtil> mapUtil;
  private Binding<TableRowViewUtil> tableRowViewUtil;
  private Binding<InternalIntents> internalIntents;
  /**
   * Injects the fields declared in LDSToolsDrawerActivity; the "members/" key asks for field
   * injection only, not for constructing an instance.
   */
  private Binding<LDSToolsDrawerActivity> supertype;

  public MapsWardDetailsActivity$$InjectAdapter() {
    // The first key is used when constructing instances and the second when only injecting
    // members; NOT_SINGLETON means each get call returns a new activity.
    super("org.valnoria.ldstools.activity.MapsWardDetailsActivity", "members/org.valnoria.ldstools.activity.MapsWardDetailsActivity", NOT_SINGLETON, MapsWardDetailsActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each key is the fully qualified type name, and the activity class is passed as the requester
    // of the binding.
    log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", MapsWardDetailsActivity.class, getClass().getClassLoader());
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", MapsWardDetailsActivity.class, getClass().getClassLoader());
    externalIntents = (Binding<ExternalIntents>) linker.requestBinding("org.valnoria.ldstools.ExternalIntents", MapsWardDetailsActivity.class, getClass().getClassLoader());
    ldsMapsService = (Binding<LDSMapsService>) linker.requestBinding("org.valnoria.ldstools.api.LDSMapsService", MapsWardDetailsActivity.class, getClass().getClassLoader());
    mapUtil = (Binding<MapUtil>) linker.requestBinding("org.valnoria.ldstools.util.MapUtil", MapsWardDetailsActivity.class, getClass().getClassLoader());
    tableRowViewUtil = (Binding<TableRowViewUtil>) linker.requestBinding("org.valnoria.ldstools.util.TableRowViewUtil", MapsWardDetailsActivity.class, getClass().getClassLoader());
    internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", MapsWardDetailsActivity.class, getClass().getClassLoader());
    supertype = (Binding<LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", MapsWardDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(log);
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(externalIntents);
    injectMembersBindings.add(ldsMapsService);
    injectMembersBindings.add(mapUtil);
    injectMembersBindings.add(tableRowViewUtil);
    injectMembersBindings.add(internalIntents);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MapsWardDetailsActivity get() {
    MapsWardDetailsActivity result = new MapsWardDetailsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MapsWardDetailsActivity object) {
    object.log = log.get();
    object.prefs = prefs.get();
    object.externalIntents = externalIntents.get();
    object.ldsMapsService = ldsMapsService.get();
    object.mapUtil = mapUtil.get();
    object.tableRowViewUtil = tableRowViewUtil.get();
    object.internalIntents = internalIntents.get();
    // Superclass fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}

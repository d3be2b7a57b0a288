/*
 * Dagger binding that fills the four injected fields of ResetDataPreference. attach resolves each
 * dependency through the linker by its fully qualified class-name key. getDependencies reports
 * those bindings as members-injection dependencies. injectMembers copies each binding's value into
 * the target. attach must run before injectMembers, or the binding fields are still null.
 */
package org.valnoria.ldstools.widgets;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.log.LDSMobileLogger;

public final class ResetDataPreference$$InjectAdapter extends Binding<ResetDataPreference> implements MembersInjector<ResetDataPreference> {
  private Binding<LDSMobileLogger> log;
  private Binding<LDSToolsServices> ldsToolsServices;
  private Binding<InternalIntents> internalIntents;
  private Binding<Prefs> prefs;

  public ResetDataPreference$$InjectAdapter() {
    // A null provide key means this binding only injects members into an existing instance; false
    // marks it as not a singleton.
    super(null, "members/org.valnoria.ldstools.widgets.ResetDataPreference", false, ResetDataPreference.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names the preference class as the requester and uses this adapter's class
    // loader.
    log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", ResetDataPreference.class, getClass().getClassLoader());
    ldsToolsServices = (Binding<LDSToolsServices>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsServices", ResetDataPreference.class, getClass().getClassLoader());
    internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", ResetDataPreference.class, getClass().getClassLoader());
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", ResetDataPreference.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(log);
    injectMembersBindings.add(ldsToolsServices);
    injectMembersBindings.add(internalIntents);
    injectMembersBindings.add(prefs);
  }

  @Override
  public void injectMembers(ResetDataPreference object) {
    // Assigns the fields directly, so the field names and types must match ResetDataPreference and
    // stay accessible from this package.
    object.log = log.get();
    object.ldsToolsServices = ldsToolsServices.get();
    object.internalIntents = internalIntents.get();
    object.prefs = prefs.get();
  }

}

/*
 * Supplies LDSToolsServices to the Dagger 1 object graph through field injection. attach resolves
 * one binding for each of the nine injected fields, and getDependencies reports them so the graph
 * can validate and link them. get builds the object with its no-argument constructor and then
 * fills every field through injectMembers. attach must run before get or injectMembers, because
 * until then the binding fields are null.
 */
package org.valnoria.ldstools.api;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.mobile.log.LDSMobileLogger;

/**
 * A manifest of {@code @Inject}-annotated constructors and fields.
 */
public final class LDSToolsServices$$InjectAdapter extends Binding<LDSToolsServices> implements Provider<LDSToolsServices>, MembersInjector<LDSToolsServices> {
  private Binding<Context> context;
  private Binding<Bus> bus;
  private Binding<LDSMobileLogger> log;
  private Binding<Prefs> prefs;
  private Binding<PrefsConfig> prefsConfig;
  private Binding<NetworkManager> networkManager;
  private Binding<DatabaseManager> databaseManager;
  private Binding<LDSToolsConfig> ldsToolsConfig;
  private Binding<PhotoUtil> photoUtil;

  public LDSToolsServices$$InjectAdapter() {
    // Passes the class name as the key for providing and the members/ prefix plus the name for
    // injecting. The true flag marks the binding singleton, matching @Singleton, and the class is
    // recorded as the requirer.
    super("org.valnoria.ldstools.api.LDSToolsServices", "members/org.valnoria.ldstools.api.LDSToolsServices", true, LDSToolsServices.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    // The qualified key "@org.valnoria.ldstools.ForApplication()/android.content.Context" must match
    // the @ForApplication annotation on the field, or linking fails.
    context = (Binding<Context>) linker.requestBinding("@org.valnoria.ldstools.ForApplication()/android.content.Context", LDSToolsServices.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LDSToolsServices.class, getClass().getClassLoader());
    log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", LDSToolsServices.class, getClass().getClassLoader());
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", LDSToolsServices.class, getClass().getClassLoader());
    prefsConfig = (Binding<PrefsConfig>) linker.requestBinding("org.valnoria.ldstools.prefs.PrefsConfig", LDSToolsServices.class, getClass().getClassLoader());
    networkManager = (Binding<NetworkManager>) linker.requestBinding("org.valnoria.ldstools.api.NetworkManager", LDSToolsServices.class, getClass().getClassLoader());
    databaseManager = (Binding<DatabaseManager>) linker.requestBinding("org.valnoria.ldstools.domain.DatabaseManager", LDSToolsServices.class, getClass().getClassLoader());
    // Links to the LDSToolsConfig binding, whose own adapter injects context, prefs, prefsConfig
    // and log into that shared instance.
    ldsToolsConfig = (Binding<LDSToolsConfig>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsConfig", LDSToolsServices.class, getClass().getClassLoader());
    photoUtil = (Binding<PhotoUtil>) linker.requestBinding("org.valnoria.ldstools.util.PhotoUtil", LDSToolsServices.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's member dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All nine go into the members set and none into getBindings, because construction takes no
    // arguments.
    injectMembersBindings.add(context);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(log);
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(prefsConfig);
    injectMembersBindings.add(networkManager);
    injectMembersBindings.add(databaseManager);
    injectMembersBindings.add(ldsToolsConfig);
    injectMembersBindings.add(photoUtil);
  }

  /**
   * Returns a fully-injected instance of this binding's {@link Key}.
   * Other clients may share the result of this invocation.
   */
  @Override public LDSToolsServices get() {
    // The fields are filled only after construction, so nothing in the LDSToolsServices
    // constructor may use them.
    LDSToolsServices result = new LDSToolsServices();
    injectMembers(result);
    return result;
  }

  /**
   * Injects members on {@code object}. This includes members inherited from
   * supertypes.
   */
  @Override public void injectMembers(LDSToolsServices object) {
    // Each get() asks the linked binding for its value; singleton bindings such as LDSToolsConfig
    // return their shared instance.
    object.context = context.get();
    object.bus = bus.get();
    object.log = log.get();
    object.prefs = prefs.get();
    object.prefsConfig = prefsConfig.get();
    object.networkManager = networkManager.get();
    object.databaseManager = databaseManager.get();
    object.ldsToolsConfig = ldsToolsConfig.get();
    object.photoUtil = photoUtil.get();
  }
}

package org.valnoria.ldstools.api;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.mobile.log.LDSMobileLogger;

/**
 * A manifest of {@code @Inject}-annotated constructors and fields.
 */
public final class LDSToolsConfig$$InjectAdapter extends Binding<LDSToolsConfig> implements Provider<LDSToolsConfig>, MembersInjector<LDSToolsConfig> {
  private Binding<Context> context;
  private Binding<Prefs> prefs;
  private Binding<PrefsConfig> prefsConfig;
  private Binding<LDSMobileLogger> log;

  public LDSToolsConfig$$InjectAdapter() {
    // The last argument, true, marks the binding as a singleton, matching @Singleton on the class.
    super("org.valnoria.ldstools.api.LDSToolsConfig", "members/org.valnoria.ldstools.api.LDSToolsConfig", true, LDSToolsConfig.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    // The key carries the @ForApplication qualifier, so it resolves to the application Context and
    // not an Activity one.
    context = (Binding<Context>) linker.requestBinding("@org.valnoria.ldstools.ForApplication()/android.content.Context", LDSToolsConfig.class, getClass().getClassLoader());
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", LDSToolsConfig.class, getClass().getClassLoader());
    prefsConfig = (Binding<PrefsConfig>) linker.requestBinding("org.valnoria.ldstools.prefs.PrefsConfig", LDSToolsConfig.class, getClass().getClassLoader());
    log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", LDSToolsConfig.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's member dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member bindings are listed, because construction uses the no-argument constructor and
    // has no constructor dependencies.
    injectMembersBindings.add(context);
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(prefsConfig);
    injectMembersBindings.add(log);
  }

  /**
   * Returns a fully-injected instance of this binding's {@link Key}.
   * Other clients may share the result of this invocation.
   */
  @Override public LDSToolsConfig get() {
    // Field injection happens after construction, so the constructor cannot use any injected
    // field.
    LDSToolsConfig result = new LDSToolsConfig();
    injectMembers(result);
    return result;
  }

  /**
   * Injects members on {@code object}. This includes members inherited from
   * supertypes.
   */
  @Override public void injectMembers(LDSToolsConfig object) {
    // The assignments set package-private fields directly, which is why this adapter lives in the
    // same package as the class.
    object.context = context.get();
    object.prefs = prefs.get();
    object.prefsConfig = prefsConfig.get();
    object.log = log.get();
  }
}

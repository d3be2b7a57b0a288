package org.valnoria.ldstools.sync;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.mobile.log.LDSMobileLogger;

/**
 * A {@code Binding<LDSToolsSyncProcessor>} implementation which injects the 
 * {@code @Inject} annotated fields in LDSToolsSyncProcessor. 
 * Other types can depend on LDSToolsSyncProcessor and LDSToolsSyncProcessor's injected fields
 * will be fulfilled.
 * 
 * <p><b>Note:</b> This class is an implementation detail of the <a href="http://square.github.io/dagger">dagger</a> injection
 * library and is non-public. It is public to satisfy javac and may change without notice.
 */
public final class LDSToolsSyncProcessor$$InjectAdapter extends Binding<LDSToolsSyncProcessor> implements Provider<LDSToolsSyncProcessor>, MembersInjector<LDSToolsSyncProcessor> {
  /**
   * Resolved in attach(); the logger is set on each new processor by injectMembers().
   */
  private Binding<LDSMobileLogger> log;

  public LDSToolsSyncProcessor$$InjectAdapter() {
    // true marks the binding singleton, matching @Singleton on the class.
    super("org.valnoria.ldstools.sync.LDSToolsSyncProcessor", "members/org.valnoria.ldstools.sync.LDSToolsSyncProcessor", true, LDSToolsSyncProcessor.class);
  }

  @Override public void attach(Linker linker) {
    // The key is the logger's fully qualified name and must follow a rename.
    log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", LDSToolsSyncProcessor.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only a member binding, since the constructor takes no arguments.
    injectMembersBindings.add(log);
  }

  @Override public LDSToolsSyncProcessor get() {
    LDSToolsSyncProcessor result = new LDSToolsSyncProcessor();
    // log is null until this injection finishes.
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LDSToolsSyncProcessor object) {
    object.log = log.get();
  }
}

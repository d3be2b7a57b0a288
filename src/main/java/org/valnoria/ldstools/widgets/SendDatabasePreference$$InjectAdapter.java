/*
 * Dagger binding that fills the logger and database-utility fields of SendDatabasePreference.
 * attach looks up both bindings by class-name key, and getDependencies lists them for members
 * injection. injectMembers then assigns their values, which needs attach to have run first.
 */
package org.valnoria.ldstools.widgets;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.util.DatabaseUtil;
import org.valnoria.mobile.log.LDSMobileLogger;

public final class SendDatabasePreference$$InjectAdapter extends Binding<SendDatabasePreference> implements MembersInjector<SendDatabasePreference> {
  private Binding<LDSMobileLogger> log;
  private Binding<DatabaseUtil> databaseUtil;

  public SendDatabasePreference$$InjectAdapter() {
    // A null provide key means the binding only injects members of an existing instance; false
    // means it is not a singleton.
    super(null, "members/org.valnoria.ldstools.widgets.SendDatabasePreference", false, SendDatabasePreference.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", SendDatabasePreference.class, getClass().getClassLoader());
    databaseUtil = (Binding<DatabaseUtil>) linker.requestBinding("org.valnoria.ldstools.util.DatabaseUtil", SendDatabasePreference.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(log);
    injectMembersBindings.add(databaseUtil);
  }

  @Override
  public void injectMembers(SendDatabasePreference object) {
    // The target fields are package-private, so this adapter must stay in the same package.
    object.log = log.get();
    object.databaseUtil = databaseUtil.get();
  }

}

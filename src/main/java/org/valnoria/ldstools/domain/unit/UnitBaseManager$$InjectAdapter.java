/*
 * Dagger binding that injects UnitBaseManager's fields. attach requests two bindings from the
 * linker: DatabaseManager, and the members binding of AndroidBaseManager. getDependencies reports
 * both as members-injection dependencies, and injectMembers uses them, so attach must run before
 * any injection.
 */
package org.valnoria.ldstools.domain.unit;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.dbtools.android.domain.secure.AndroidBaseManager;
import org.valnoria.ldstools.domain.DatabaseManager;

/**
 * A {@code Binding<UnitBaseManager>} which installs dependencies on UnitBaseManager's members.
 */
public final class UnitBaseManager$$InjectAdapter extends Binding<UnitBaseManager>
      implements MembersInjector<UnitBaseManager> {
  private Binding<DatabaseManager> databaseManager;
  private Binding<AndroidBaseManager> supertype;

  public UnitBaseManager$$InjectAdapter() {
    // Only a members key is given, with no provide key, so this binding fills the fields of
    // existing objects rather than creating them.
    super(null, "members/org.valnoria.ldstools.domain.unit.UnitBaseManager", false, UnitBaseManager.class);
  }

  @Override
  public void attach(Linker linker) {
    databaseManager = (Binding<DatabaseManager>) linker.requestBinding("org.valnoria.ldstools.domain.DatabaseManager", UnitBaseManager.class,
        getClass().getClassLoader());
    supertype = (Binding<AndroidBaseManager>) linker.requestBinding("members/org.dbtools.android.domain.secure.AndroidBaseManager",
        UnitBaseManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(databaseManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(UnitBaseManager object) {
    // Sets the subclass field first, then lets the supertype binding inject the inherited members.
    object.databaseManager = databaseManager.get();
    supertype.injectMembers(object);
  }
}

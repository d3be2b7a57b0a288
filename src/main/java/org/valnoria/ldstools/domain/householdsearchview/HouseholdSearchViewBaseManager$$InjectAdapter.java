/*
 * Dagger binding that injects members into HouseholdSearchViewBaseManager subclasses. attach asks
 * the linker for the DatabaseManager binding and for the AndroidBaseManager members binding.
 * getDependencies reports both bindings. injectMembers then sets the databaseManager field and
 * lets the supertype binding inject the inherited fields.
 */
package org.valnoria.ldstools.domain.householdsearchview;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.dbtools.android.domain.secure.AndroidBaseManager;
import org.valnoria.ldstools.domain.DatabaseManager;

public final class HouseholdSearchViewBaseManager$$InjectAdapter extends Binding<HouseholdSearchViewBaseManager> implements MembersInjector<HouseholdSearchViewBaseManager> {
  private Binding<DatabaseManager> databaseManager;
  private Binding<AndroidBaseManager> supertype;

  public HouseholdSearchViewBaseManager$$InjectAdapter() {
    // The provide key is null and only a members key is given, so this binding only injects
    // members. The abstract class is never constructed through this binding.
    super(null, "members/org.valnoria.ldstools.domain.householdsearchview.HouseholdSearchViewBaseManager", false, HouseholdSearchViewBaseManager.class);
  }

  @Override
  public void attach(Linker linker) {
    databaseManager = (Binding<DatabaseManager>) linker.requestBinding("org.valnoria.ldstools.domain.DatabaseManager", HouseholdSearchViewBaseManager.class, getClass().getClassLoader());
    // The supertype binding is requested as a members-only binding. The extra flags tell the
    // linker it is not required to have injections.
    supertype = (Binding<AndroidBaseManager>) linker.requestBinding("members/org.dbtools.android.domain.secure.AndroidBaseManager", HouseholdSearchViewBaseManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are recorded as members-injection dependencies, so the linker resolves them before
    // injectMembers runs.
    injectMembersBindings.add(databaseManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(HouseholdSearchViewBaseManager object) {
    object.databaseManager = databaseManager.get();
    // The subclass field is set first, then the inherited AndroidBaseManager members are injected.
    supertype.injectMembers(object);
  }

}

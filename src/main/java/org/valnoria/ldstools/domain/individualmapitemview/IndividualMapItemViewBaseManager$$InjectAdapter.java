/*
 * Injects the fields of the abstract IndividualMapItemViewBaseManager for Dagger. attach looks up
 * the DatabaseManager binding and the members binding of AndroidBaseManager. injectMembers then
 * sets databaseManager before handing the object to the superclass binding. The adapter only
 * injects members and provides nothing, since the abstract class cannot be constructed.
 */
package org.valnoria.ldstools.domain.individualmapitemview;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.dbtools.android.domain.secure.AndroidBaseManager;
import org.valnoria.ldstools.domain.DatabaseManager;

/**
 * Dagger Injection Adapter
 */
public final class IndividualMapItemViewBaseManager$$InjectAdapter
    extends Binding<IndividualMapItemViewBaseManager> implements MembersInjector<IndividualMapItemViewBaseManager> {
  private Binding<DatabaseManager> databaseManager;
  private Binding<AndroidBaseManager> supertype;

  public IndividualMapItemViewBaseManager$$InjectAdapter() {
    // The provide key is null and the singleton flag false, so this binding can only inject into
    // an existing instance.
    super(null, "members/org.valnoria.ldstools.domain.individualmapitemview.IndividualMapItemViewBaseManager", false, IndividualMapItemViewBaseManager.class);
  }

  @Override
  public void attach(Linker linker) {
    databaseManager = (Binding<DatabaseManager>)linker.requestBinding("org.valnoria.ldstools.domain.DatabaseManager", IndividualMapItemViewBaseManager.class, getClass().getClassLoader());
    supertype = (Binding<AndroidBaseManager>)linker.requestBinding("members/org.dbtools.android.domain.secure.AndroidBaseManager", IndividualMapItemViewBaseManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(databaseManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(IndividualMapItemViewBaseManager object) {
    object.databaseManager = databaseManager.get();
    supertype.injectMembers(object);
  }

}

package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.birthdaylistview.BirthdayListViewManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A {@code binding} that injects the member fields of a class.
 */
public final class BirthdayListLoader$$InjectAdapter extends Binding<BirthdayListLoader> implements MembersInjector<BirthdayListLoader> {
  /**
   * Set by attach before injectMembers reads them.
   */
  private Binding<Prefs> prefs;
  private Binding<BirthdayListViewManager> birthdayListViewManager;
  private Binding<UnitManager> unitManager;

  public BirthdayListLoader$$InjectAdapter() {
    // The key must stay in the "members/" form with the full class name so the linker finds this
    // adapter; false means not a singleton.
    super(null, "members/org.valnoria.ldstools.loader.BirthdayListLoader", false, BirthdayListLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Each request uses the type's full class name as its key, so a renamed type needs this string
    // changed too.
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", BirthdayListLoader.class, getClass().getClassLoader());
    birthdayListViewManager = (Binding<BirthdayListViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.birthdaylistview.BirthdayListViewManager", BirthdayListLoader.class, getClass().getClassLoader());
    unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", BirthdayListLoader.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies, including those not used to inject
   * {@code get} instances.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as member-injection dependencies because they fill fields only.
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(birthdayListViewManager);
    injectMembersBindings.add(unitManager);
  }

  /**
   * Injects any member fields on the given object.
   */
  @Override
  public void injectMembers(BirthdayListLoader object) {
    // Each @Inject field of BirthdayListLoader gets its instance here.
    object.prefs = prefs.get();
    object.birthdayListViewManager = birthdayListViewManager.get();
    object.unitManager = unitManager.get();
  }
}

/*
 * Sets the Prefs, ActionInterviewPersonViewManager and LdsUnitManager fields of an
 * ActionInterviewSectionIndividualsLoader. injectMembers takes one value from each provider, in
 * the order prefs, view manager and unit manager, and writes each one through its own static
 * setter. create only wraps the three providers in a new injector.
 */
package org.valnoria.ldstools.ui.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class ActionInterviewSectionIndividualsLoader_MembersInjector implements MembersInjector<ActionInterviewSectionIndividualsLoader> {
  /**
   * Providers are kept rather than their values, so each injectMembers call draws fresh values,
   * subject to each provider's scope.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<ActionInterviewPersonViewManager> viewManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  public ActionInterviewSectionIndividualsLoader_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<ActionInterviewPersonViewManager> viewManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
  }

  public static MembersInjector<ActionInterviewSectionIndividualsLoader> create(
      Provider<Prefs> prefsProvider, Provider<ActionInterviewPersonViewManager> viewManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    // The argument order matches the constructor: prefs, view manager, unit manager.
    return new ActionInterviewSectionIndividualsLoader_MembersInjector(prefsProvider, viewManagerProvider, unitManagerProvider);}

  @Override
  public void injectMembers(ActionInterviewSectionIndividualsLoader instance) {
    // loadInBackground uses all three fields. Skipping any setter here leaves a null that fails on
    // the first load.
    injectPrefs(instance, prefsProvider.get());
    injectViewManager(instance, viewManagerProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
  }

  public static void injectPrefs(ActionInterviewSectionIndividualsLoader instance, Prefs prefs) {
    // A direct assignment to a package-private field, which ties this class to the loader's
    // package.
    instance.prefs = prefs;
  }

  public static void injectViewManager(ActionInterviewSectionIndividualsLoader instance,
      ActionInterviewPersonViewManager viewManager) {
    // The manager that runs the section query from the unit id, the stake flag and the section
    // type.
    instance.viewManager = viewManager;
  }

  public static void injectUnitManager(ActionInterviewSectionIndividualsLoader instance,
      LdsUnitManager unitManager) {
    // The manager that decides the stake flag passed to that query.
    instance.unitManager = unitManager;
  }
}

/*
 * Sets the Prefs, ActionInterviewSectionViewManager and LdsUnitManager fields of an
 * ActionInterviewSectionLoader. injectMembers asks each provider once per call, in the order
 * prefs, section view manager and unit manager, and hands each value to its matching static
 * setter. create builds an injector from the same three providers, in constructor order.
 */
package org.valnoria.ldstools.ui.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.actioninterviewsectionview.ActionInterviewSectionViewManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class ActionInterviewSectionLoader_MembersInjector implements MembersInjector<ActionInterviewSectionLoader> {
  /**
   * Each provider is consulted anew on every injection, so this class stores no instances of its
   * own.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<ActionInterviewSectionViewManager> sectionViewManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  public ActionInterviewSectionLoader_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<ActionInterviewSectionViewManager> sectionViewManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.sectionViewManagerProvider = sectionViewManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
  }

  public static MembersInjector<ActionInterviewSectionLoader> create(
      Provider<Prefs> prefsProvider, Provider<ActionInterviewSectionViewManager> sectionViewManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider) {
    // Argument order must stay in line with the constructor. Swapping providers of different types
    // would not compile, but the order still documents how the values are wired.
    return new ActionInterviewSectionLoader_MembersInjector(prefsProvider, sectionViewManagerProvider, unitManagerProvider);}

  @Override
  public void injectMembers(ActionInterviewSectionLoader instance) {
    // Every field is read by loadInBackground, so all three setters must run before the loader
    // starts.
    injectPrefs(instance, prefsProvider.get());
    injectSectionViewManager(instance, sectionViewManagerProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
  }

  public static void injectPrefs(ActionInterviewSectionLoader instance, Prefs prefs) {
    // A package-private field write, which keeps this injector in the loader's package.
    instance.prefs = prefs;
  }

  public static void injectSectionViewManager(ActionInterviewSectionLoader instance,
      ActionInterviewSectionViewManager sectionViewManager) {
    // The source of findAllByUnitID, the query whose result the loader returns.
    instance.sectionViewManager = sectionViewManager;
  }

  public static void injectUnitManager(ActionInterviewSectionLoader instance,
      LdsUnitManager unitManager) {
    // Supplies the stake flag used to shape the section query.
    instance.unitManager = unitManager;
  }
}

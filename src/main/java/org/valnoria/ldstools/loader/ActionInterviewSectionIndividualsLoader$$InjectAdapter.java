package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A {@code binding} that injects the member fields of a class.
 */
public final class ActionInterviewSectionIndividualsLoader$$InjectAdapter extends Binding<ActionInterviewSectionIndividualsLoader> implements MembersInjector<ActionInterviewSectionIndividualsLoader> {
  /**
   * Each binding is filled by attach and must be set before injectMembers calls get on it.
   */
  private Binding<Prefs> prefs;
  private Binding<ActionInterviewPersonViewManager> viewManager;
  private Binding<UnitManager> unitManager;

  public ActionInterviewSectionIndividualsLoader$$InjectAdapter() {
    // The key string has to match the "members/" form the linker looks up; the false flag marks
    // the binding as not a singleton.
    super(null, "members/org.valnoria.ldstools.loader.ActionInterviewSectionIndividualsLoader", false, ActionInterviewSectionIndividualsLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The requested keys are fully qualified class names; renaming or moving Prefs, UnitManager or
    // the view manager without updating these strings breaks linking at run time.
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", ActionInterviewSectionIndividualsLoader.class, getClass().getClassLoader());
    viewManager = (Binding<ActionInterviewPersonViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager", ActionInterviewSectionIndividualsLoader.class, getClass().getClassLoader());
    unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", ActionInterviewSectionIndividualsLoader.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies, including those not used to inject
   * {@code get} instances.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings go in the members set because they are only used to fill fields, never to
    // construct the loader.
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(viewManager);
    injectMembersBindings.add(unitManager);
  }

  /**
   * Injects any member fields on the given object.
   */
  @Override
  public void injectMembers(ActionInterviewSectionIndividualsLoader object) {
    // Every field the loader marks with @Inject must be assigned here, or it stays null after
    // ldsTools.inject.
    object.prefs = prefs.get();
    object.viewManager = viewManager.get();
    object.unitManager = unitManager.get();
  }
}

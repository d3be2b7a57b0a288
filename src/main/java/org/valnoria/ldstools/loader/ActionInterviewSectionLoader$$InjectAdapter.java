package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.actioninterviewsectionview.ActionInterviewSectionViewManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A {@code binding} that injects the member fields of a class.
 */
public final class ActionInterviewSectionLoader$$InjectAdapter extends Binding<ActionInterviewSectionLoader> implements MembersInjector<ActionInterviewSectionLoader> {
  /**
   * Filled by attach; injectMembers assumes attach has already run.
   */
  private Binding<Prefs> prefs;
  private Binding<ActionInterviewSectionViewManager> sectionViewManager;
  private Binding<UnitManager> unitManager;

  public ActionInterviewSectionLoader$$InjectAdapter() {
    // The "members/" key names the field-injection binding for this loader; false means it is not
    // a singleton.
    super(null, "members/org.valnoria.ldstools.loader.ActionInterviewSectionLoader", false, ActionInterviewSectionLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // These keys must match the fully qualified names of the injected types exactly, or the linker
    // cannot resolve them.
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", ActionInterviewSectionLoader.class, getClass().getClassLoader());
    sectionViewManager = (Binding<ActionInterviewSectionViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.actioninterviewsectionview.ActionInterviewSectionViewManager", ActionInterviewSectionLoader.class, getClass().getClassLoader());
    unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", ActionInterviewSectionLoader.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies, including those not used to inject
   * {@code get} instances.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The bindings are reported as member-injection dependencies so the graph can check they exist
    // before injecting.
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(sectionViewManager);
    injectMembersBindings.add(unitManager);
  }

  /**
   * Injects any member fields on the given object.
   */
  @Override
  public void injectMembers(ActionInterviewSectionLoader object) {
    // One assignment per @Inject field in the loader; adding a field there needs a matching
    // binding here.
    object.prefs = prefs.get();
    object.sectionViewManager = sectionViewManager.get();
    object.unitManager = unitManager.get();
  }
}

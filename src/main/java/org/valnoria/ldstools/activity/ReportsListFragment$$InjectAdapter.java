package org.valnoria.ldstools.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A binding for members of {@code org.valnoria.ldstools.activity.ReportsListFragment}.  Note that this
 * will not inject any of the inherited members of the class, and so you'll probably want to create
 * an injection adapter for any class that you request injections for.
 */
public final class ReportsListFragment$$InjectAdapter extends Binding<ReportsListFragment> implements Provider<ReportsListFragment>, MembersInjector<ReportsListFragment> {
  private Binding<Bus> bus;
  private Binding<Prefs> prefs;
  private Binding<InternalIntents> internalIntents;
  private Binding<ReportAvailableManager> reportAvailableManager;

  public ReportsListFragment$$InjectAdapter() {
    // The provider key is the class name and the members key adds the "members/" prefix. The false
    // flag marks this binding as not a singleton.
    super("org.valnoria.ldstools.activity.ReportsListFragment", "members/org.valnoria.ldstools.activity.ReportsListFragment", false, ReportsListFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each requestBinding key must match the fully qualified type of its field. The fragment is
    // passed as the requiring class for error reporting.
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ReportsListFragment.class, getClass().getClassLoader());
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", ReportsListFragment.class, getClass().getClassLoader());
    internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", ReportsListFragment.class, getClass().getClassLoader());
    reportAvailableManager = (Binding<ReportAvailableManager>) linker.requestBinding("org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager", ReportsListFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally to retrieve the target and transitive dependencies
   * of your injectable members.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members bindings are listed. No constructor dependencies exist because the fragment is
    // built with its no-argument constructor.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(internalIntents);
    injectMembersBindings.add(reportAvailableManager);
  }

  @Override
  public ReportsListFragment get() {
    ReportsListFragment result = new ReportsListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ReportsListFragment object) {
    // The field assignments must stay in step with the @Inject fields of the fragment. A field
    // added there without a line here stays null.
    object.bus = bus.get();
    object.prefs = prefs.get();
    object.internalIntents = internalIntents.get();
    object.reportAvailableManager = reportAvailableManager.get();
  }
}

/*
 * Injects the preferences store and the with-callings view query object into
 * MembersWithCallingsListLoader. That loader reads the current unit id from the first and passes
 * it, with its report order, to the second. attach resolves both bindings by type name,
 * getDependencies reports them, and injectMembers assigns them.
 */
package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsViewManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class MembersWithCallingsListLoader$$InjectAdapter extends Binding<MembersWithCallingsListLoader> implements MembersInjector<MembersWithCallingsListLoader> {
  private Binding<Prefs> prefs;
  private Binding<MembersWithCallingsViewManager> membersWithCallingsViewManager;

  public MembersWithCallingsListLoader$$InjectAdapter() {
    super(null, "members/org.valnoria.ldstools.loader.MembersWithCallingsListLoader", false, MembersWithCallingsListLoader.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // These keys are full type names with no members/ prefix, so they ask for instances of those
    // types rather than their field injectors. The loader class is given as the requirer.
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", MembersWithCallingsListLoader.class, getClass().getClassLoader());
    membersWithCallingsViewManager = (Binding<MembersWithCallingsViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsViewManager", MembersWithCallingsListLoader.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(membersWithCallingsViewManager);
  }

  @Override
  public void injectMembers(MembersWithCallingsListLoader object) {
    object.prefs = prefs.get();
    object.membersWithCallingsViewManager = membersWithCallingsViewManager.get();
  }
}

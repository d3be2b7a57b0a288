/*
 * Fills OrdinanceListAdapter's dateUtil field from Dagger's object graph. attach asks the linker
 * for the DateUtil binding, getDependencies reports it as a members-injection dependency, and
 * injectMembers copies the bound instance into the field. attach has to run before injectMembers,
 * which reads the binding that attach stores.
 */
package org.valnoria.ldstools.adapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.util.DateUtil;

public final class OrdinanceListAdapter$$InjectAdapter extends Binding<OrdinanceListAdapter> implements MembersInjector<OrdinanceListAdapter> {
  private Binding<DateUtil> dateUtil;

  public OrdinanceListAdapter$$InjectAdapter() {
    // There is no provide key, only the members key, and the binding is not a singleton: the
    // adapter is built by its own constructor and Dagger only fills its fields.
    super(null, "members/org.valnoria.ldstools.adapter.OrdinanceListAdapter", false, OrdinanceListAdapter.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    dateUtil = (Binding<DateUtil>) linker.requestBinding("org.valnoria.ldstools.util.DateUtil", OrdinanceListAdapter.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(dateUtil);
  }

  @Override public void injectMembers(OrdinanceListAdapter object) {
    object.dateUtil = dateUtil.get();
  }
}

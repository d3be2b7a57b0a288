/*
 * Supplies UpdateAvailableDialog objects to Dagger's object graph. attach asks the Linker for the
 * Prefs, ExternalIntents and UpdateUtil bindings, and getDependencies reports them as field
 * dependencies. get builds a dialog with the no-argument constructor and then fills it through
 * injectMembers, which copies each binding's current value into the dialog's package-visible
 * fields. attach must run before get or injectMembers, because the three binding fields stay null
 * until it does.
 */
package org.valnoria.ldstools.dialog;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.UpdateUtil;

public final class UpdateAvailableDialog$$InjectAdapter extends Binding<UpdateAvailableDialog> implements Provider<UpdateAvailableDialog>, MembersInjector<UpdateAvailableDialog> {
  private Binding<Prefs> prefs;
  private Binding<ExternalIntents> externalIntents;
  private Binding<UpdateUtil> updateUtil;

  public UpdateAvailableDialog$$InjectAdapter() {
    // The first key lets the type be requested directly and the "members/" key lets an existing
    // instance be injected; false means the binding is not a singleton, so each get call builds a
    // new dialog.
    super("org.valnoria.ldstools.dialog.UpdateAvailableDialog", "members/org.valnoria.ldstools.dialog.UpdateAvailableDialog", false, UpdateAvailableDialog.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each lookup names the dialog class as the requester, so a missing binding is reported
    // against the dialog.
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", UpdateAvailableDialog.class, getClass().getClassLoader());
    externalIntents = (Binding<ExternalIntents>) linker.requestBinding("org.valnoria.ldstools.ExternalIntents", UpdateAvailableDialog.class, getClass().getClassLoader());
    updateUtil = (Binding<UpdateUtil>) linker.requestBinding("org.valnoria.ldstools.util.UpdateUtil", UpdateAvailableDialog.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These go into the members set and not into getBindings because they are filled into fields
    // after construction, not passed to the constructor.
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(externalIntents);
    injectMembersBindings.add(updateUtil);
  }

  @Override
  public UpdateAvailableDialog get() {
    UpdateAvailableDialog result = new UpdateAvailableDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UpdateAvailableDialog object) {
    // Each get call on a binding yields whatever instance that binding's own scope supplies at
    // this moment.
    object.prefs = prefs.get();
    object.externalIntents = externalIntents.get();
    object.updateUtil = updateUtil.get();
  }
}

/*
 * Lets Dagger create and field-inject PinOptionDialog. attach() looks up the Prefs and
 * InternalIntents bindings and getDependencies() reports both as members-injection dependencies.
 * injectMembers() copies their current values into the dialog's package-visible fields, and get()
 * builds a dialog and injects it in one step. attach must run before get or injectMembers, because
 * the binding fields stay null until then.
 */
package org.valnoria.ldstools.dialog;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A binding for {@code PinOptionDialog}
 */
public final class PinOptionDialog$$InjectAdapter extends Binding<PinOptionDialog>
    implements Provider<PinOptionDialog>, MembersInjector<PinOptionDialog> {
  private Binding<Prefs> prefs;
  private Binding<InternalIntents> internalIntents;

  /**
   * The false flag marks this binding as not a singleton, so each get() returns a new dialog.
   */
  public PinOptionDialog$$InjectAdapter() {
    super("org.valnoria.ldstools.dialog.PinOptionDialog", "members/org.valnoria.ldstools.dialog.PinOptionDialog", false, PinOptionDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", PinOptionDialog.class, getClass().getClassLoader());
    internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", PinOptionDialog.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(internalIntents);
  }

  @Override
  public PinOptionDialog get() {
    PinOptionDialog result = new PinOptionDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PinOptionDialog object) {
    object.prefs = prefs.get();
    object.internalIntents = internalIntents.get();
  }

}

package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.FakeDataGenerator;
import org.valnoria.ldstools.util.PinUtil;

/**
 * A binding for members of {@code org.valnoria.ldstools.activity.SettingsActivity}.  Note that this
 * will not inject any of the inherited members of the class, and so you'll probably want to create
 * an injection adapter for any class that you request injections for.
 */
public final class SettingsActivity$$InjectAdapter extends Binding<SettingsActivity> implements Provider<SettingsActivity>, MembersInjector<SettingsActivity> {
  private Binding<Prefs> prefs;
  private Binding<LDSToolsServices> ldsToolsServices;
  private Binding<PinUtil> pinUtil;
  private Binding<SyncUtil> syncUtil;
  private Binding<FakeDataGenerator> fakeDataGenerator;

  public SettingsActivity$$InjectAdapter() {
    // Keys follow Dagger's convention: the class name for the provider and the "members/" prefix
    // for member injection. The binding is not a singleton.
    super("org.valnoria.ldstools.activity.SettingsActivity", "members/org.valnoria.ldstools.activity.SettingsActivity", false, SettingsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each key string must equal the field type's fully qualified name, or linking fails at run
    // time.
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", SettingsActivity.class, getClass().getClassLoader());
    ldsToolsServices = (Binding<LDSToolsServices>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsServices", SettingsActivity.class, getClass().getClassLoader());
    pinUtil = (Binding<PinUtil>) linker.requestBinding("org.valnoria.ldstools.util.PinUtil", SettingsActivity.class, getClass().getClassLoader());
    syncUtil = (Binding<SyncUtil>) linker.requestBinding("org.valnoria.ldstools.sync.SyncUtil", SettingsActivity.class, getClass().getClassLoader());
    fakeDataGenerator = (Binding<FakeDataGenerator>) linker.requestBinding("org.valnoria.ldstools.util.FakeDataGenerator", SettingsActivity.class, getClass().getClassLoader());
  }

  /**
   * Used internally to retrieve the target and transitive dependencies
   * of your injectable members.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members bindings are listed. The activity has no injected constructor.
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(ldsToolsServices);
    injectMembersBindings.add(pinUtil);
    injectMembersBindings.add(syncUtil);
    injectMembersBindings.add(fakeDataGenerator);
  }

  @Override
  public SettingsActivity get() {
    // Activities are normally created by Android. In practice member injection runs through
    // LDSTools.injectActivity.
    SettingsActivity result = new SettingsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SettingsActivity object) {
    // This must mirror every @Inject field of SettingsActivity. A field left out here stays null.
    object.prefs = prefs.get();
    object.ldsToolsServices = ldsToolsServices.get();
    object.pinUtil = pinUtil.get();
    object.syncUtil = syncUtil.get();
    object.fakeDataGenerator = fakeDataGenerator.get();
  }
}

/*
 * Creates and fills ImagePreviewActivity instances for a Dagger dependency graph. attach asks the
 * Linker for one binding per injected field, each named by a key string, plus a members-only
 * binding for LDSToolsDrawerActivity. getDependencies reports all of these bindings so the graph
 * can link and validate them. injectMembers copies each binding's value into the activity's
 * package-visible fields and then hands the object to the superclass binding, and get builds a new
 * activity and runs the same injection. attach must run before the other methods, because every
 * binding field is null until then.
 */
package org.valnoria.ldstools.activity;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.task.ImageDeleteTask;
import org.valnoria.ldstools.task.ImageDownloadTask;
import org.valnoria.ldstools.task.ImageUploadTask;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.AsyncUtil;

public final class ImagePreviewActivity$$InjectAdapter extends Binding<ImagePreviewActivity> implements Provider<ImagePreviewActivity>, MembersInjector<ImagePreviewActivity> {
  private Binding<LDSMobileLogger> log;
  private Binding<PrefsConfig> prefsConfig;
  private Binding<PhotoUtil> photoUtil;
  private Binding<FileUtil> fileUtil;
  private Binding<ExternalIntents> externalIntents;
  private Binding<Provider<ImageDownloadTask>> imageDownloadTaskProvider;
  private Binding<Provider<ImageDeleteTask>> imageDeleteTaskProvider;
  private Binding<Provider<ImageUploadTask>> imageUploadTaskProvider;
  private Binding<AsyncUtil<Boolean>> asyncUtilBoolean;
  private Binding<AsyncUtil<Void>> asyncUtilVoid;
  private Binding<Picasso> picasso;
  private Binding<IndividualManager> individualManager;
  private Binding<HouseholdManager> householdManager;
  /**
   * Members binding for the parent activity class, so that fields declared in
   * LDSToolsDrawerActivity are filled as well as this class's own fields.
   */
  private Binding<LDSToolsDrawerActivity> supertype;

  public ImagePreviewActivity$$InjectAdapter() {
    // The first key is used when an ImagePreviewActivity instance is provided, and the "members/"
    // key is used when only field injection is requested on an existing instance; the false flag
    // asks for an unscoped binding.
    super("org.valnoria.ldstools.activity.ImagePreviewActivity", "members/org.valnoria.ldstools.activity.ImagePreviewActivity", false, ImagePreviewActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name, and generic types carry their type arguments in
    // the string, so AsyncUtil<Boolean> and AsyncUtil<Void> resolve to two separate bindings and
    // the Provider keys ask for providers rather than single instances.
    log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", ImagePreviewActivity.class, getClass().getClassLoader());
    prefsConfig = (Binding<PrefsConfig>) linker.requestBinding("org.valnoria.ldstools.prefs.PrefsConfig", ImagePreviewActivity.class, getClass().getClassLoader());
    photoUtil = (Binding<PhotoUtil>) linker.requestBinding("org.valnoria.ldstools.util.PhotoUtil", ImagePreviewActivity.class, getClass().getClassLoader());
    fileUtil = (Binding<FileUtil>) linker.requestBinding("org.valnoria.ldstools.util.FileUtil", ImagePreviewActivity.class, getClass().getClassLoader());
    externalIntents = (Binding<ExternalIntents>) linker.requestBinding("org.valnoria.ldstools.ExternalIntents", ImagePreviewActivity.class, getClass().getClassLoader());
    imageDownloadTaskProvider = (Binding<Provider<ImageDownloadTask>>) linker.requestBinding("javax.inject.Provider<org.valnoria.ldstools.task.ImageDownloadTask>", ImagePreviewActivity.class, getClass().getClassLoader());
    imageDeleteTaskProvider = (Binding<Provider<ImageDeleteTask>>) linker.requestBinding("javax.inject.Provider<org.valnoria.ldstools.task.ImageDeleteTask>", ImagePreviewActivity.class, getClass().getClassLoader());
    imageUploadTaskProvider = (Binding<Provider<ImageUploadTask>>) linker.requestBinding("javax.inject.Provider<org.valnoria.ldstools.task.ImageUploadTask>", ImagePreviewActivity.class, getClass().getClassLoader());
    asyncUtilBoolean = (Binding<AsyncUtil<Boolean>>) linker.requestBinding("org.valnoria.mobile.util.AsyncUtil<java.lang.Boolean>", ImagePreviewActivity.class, getClass().getClassLoader());
    asyncUtilVoid = (Binding<AsyncUtil<Void>>) linker.requestBinding("org.valnoria.mobile.util.AsyncUtil<java.lang.Void>", ImagePreviewActivity.class, getClass().getClassLoader());
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ImagePreviewActivity.class, getClass().getClassLoader());
    individualManager = (Binding<IndividualManager>) linker.requestBinding("org.valnoria.ldstools.domain.individual.IndividualManager", ImagePreviewActivity.class, getClass().getClassLoader());
    householdManager = (Binding<HouseholdManager>) linker.requestBinding("org.valnoria.ldstools.domain.household.HouseholdManager", ImagePreviewActivity.class, getClass().getClassLoader());
    // Unlike the other requests, this asks for the superclass's members binding; the false flag
    // lets the parent class have no injectable members without causing a linking error.
    supertype = (Binding<LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", ImagePreviewActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set and none into getBindings, because the
    // activity is built with a no-argument constructor; this set has to match the bindings read in
    // injectMembers, or validation would not cover a missing one.
    injectMembersBindings.add(log);
    injectMembersBindings.add(prefsConfig);
    injectMembersBindings.add(photoUtil);
    injectMembersBindings.add(fileUtil);
    injectMembersBindings.add(externalIntents);
    injectMembersBindings.add(imageDownloadTaskProvider);
    injectMembersBindings.add(imageDeleteTaskProvider);
    injectMembersBindings.add(imageUploadTaskProvider);
    injectMembersBindings.add(asyncUtilBoolean);
    injectMembersBindings.add(asyncUtilVoid);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(individualManager);
    injectMembersBindings.add(householdManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ImagePreviewActivity get() {
    // The activity is created with its no-argument constructor and then filled exactly like an
    // instance created elsewhere.
    ImagePreviewActivity result = new ImagePreviewActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ImagePreviewActivity object) {
    // For the three Provider-typed bindings, get() returns a Provider, so the activity creates a
    // fresh task each time it needs one; the other bindings return the dependency itself.
    object.log = log.get();
    object.prefsConfig = prefsConfig.get();
    object.photoUtil = photoUtil.get();
    object.fileUtil = fileUtil.get();
    object.externalIntents = externalIntents.get();
    object.imageDownloadTaskProvider = imageDownloadTaskProvider.get();
    object.imageDeleteTaskProvider = imageDeleteTaskProvider.get();
    object.imageUploadTaskProvider = imageUploadTaskProvider.get();
    object.asyncUtilBoolean = asyncUtilBoolean.get();
    object.asyncUtilVoid = asyncUtilVoid.get();
    object.picasso = picasso.get();
    object.individualManager = individualManager.get();
    object.householdManager = householdManager.get();
    // The superclass fields are injected last, after all of this class's own fields are set.
    supertype.injectMembers(object);
  }

}

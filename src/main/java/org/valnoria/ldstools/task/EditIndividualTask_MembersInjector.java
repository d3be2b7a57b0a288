/*
 * Fills the seven dependency fields of an EditIndividualTask that already exists. injectMembers
 * draws one value from each stored provider and passes it to a static setter.
 * EditIndividualTask_Factory.get() calls the same static setters one by one, so both paths assign
 * the same fields in the same order. Each setter writes directly to a field of the task, which is
 * why those fields must stay visible to classes in this package.
 */
package org.valnoria.ldstools.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;
import org.valnoria.mobile.util.LdsNetworkUtil;

/**
 * Holds providers, not values, so every injectMembers call fetches fresh values from them instead
 * of reusing ones from an earlier call.
 */
public final class EditIndividualTask_MembersInjector implements MembersInjector<EditIndividualTask> {
  /**
   * The seven provider fields are set once by the constructor and read only in injectMembers. A
   * null provider fails when injectMembers reaches it, after the fields before it have already
   * been assigned.
   */
  private final Provider<EditProfileUtil> editProfileUtilProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<LDSDirectoryService> directoryServiceProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  public EditIndividualTask_MembersInjector(Provider<EditProfileUtil> editProfileUtilProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<LDSDirectoryService> directoryServiceProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    this.editProfileUtilProvider = editProfileUtilProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.directoryServiceProvider = directoryServiceProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type. The arguments
   * keep the same order as the constructor.
   */
  public static MembersInjector<EditIndividualTask> create(
      Provider<EditProfileUtil> editProfileUtilProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<LDSDirectoryService> directoryServiceProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    return new EditIndividualTask_MembersInjector(editProfileUtilProvider, householdManagerProvider, individualManagerProvider, directoryServiceProvider, internalIntentsProvider, networkUtilProvider, webserviceUtilProvider);
  }

  @Override
  public void injectMembers(EditIndividualTask instance) {
    injectEditProfileUtil(instance, editProfileUtilProvider.get());
    injectHouseholdManager(instance, householdManagerProvider.get());
    injectIndividualManager(instance, individualManagerProvider.get());
    injectDirectoryService(instance, directoryServiceProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectWebserviceUtil(instance, webserviceUtilProvider.get());
  }

  /**
   * Plain assignment with no null check: passing null leaves the task's field null, and the task
   * only fails later when it uses that field.
   */
  public static void injectEditProfileUtil(EditIndividualTask instance,
      EditProfileUtil editProfileUtil) {
    instance.editProfileUtil = editProfileUtil;
  }

  public static void injectHouseholdManager(EditIndividualTask instance,
      HouseholdManager householdManager) {
    instance.householdManager = householdManager;
  }

  public static void injectIndividualManager(EditIndividualTask instance,
      IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }

  /**
   * Like the other static setters, it can be called alone to replace one dependency without
   * touching the other six fields.
   */
  public static void injectDirectoryService(EditIndividualTask instance,
      LDSDirectoryService directoryService) {
    instance.directoryService = directoryService;
  }

  public static void injectInternalIntents(EditIndividualTask instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  /**
   * Replaces only the network helper. The other six fields keep their current values.
   */
  public static void injectNetworkUtil(EditIndividualTask instance, LdsNetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  /**
   * Last of the seven setters called by injectMembers and by EditIndividualTask_Factory.get(). A
   * task is only fully wired after this runs.
   */
  public static void injectWebserviceUtil(EditIndividualTask instance,
      WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }
}

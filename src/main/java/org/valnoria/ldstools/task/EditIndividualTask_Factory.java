/*
 * Builds EditIndividualTask objects whose seven dependency fields are already filled. Each get()
 * call makes a task with its no-argument constructor. It then takes one value from every stored
 * provider and hands it to the matching static setter in EditIndividualTask_MembersInjector. The
 * static create method does the same as the constructor, while newEditIndividualTask returns a
 * task whose seven fields are still unset.
 */
package org.valnoria.ldstools.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;
import org.valnoria.mobile.util.LdsNetworkUtil;

/**
 * Stores providers rather than values, so each task gets whatever its providers return at the
 * moment get() runs, not at the moment this factory was made.
 */
public final class EditIndividualTask_Factory implements Factory<EditIndividualTask> {
  /**
   * All seven provider fields are fixed at construction and read only inside get(). None is
   * checked for null, so a null provider fails with NullPointerException on the first get().
   */
  private final Provider<EditProfileUtil> editProfileUtilProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<LDSDirectoryService> directoryServiceProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  public EditIndividualTask_Factory(Provider<EditProfileUtil> editProfileUtilProvider,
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

  @Override
  public EditIndividualTask get() {
    EditIndividualTask instance = new EditIndividualTask();
    // Each provider is asked exactly once per task, in this order. Whether two tasks share an
    // object depends only on what the provider returns.
    EditIndividualTask_MembersInjector.injectEditProfileUtil(instance, editProfileUtilProvider.get());
    EditIndividualTask_MembersInjector.injectHouseholdManager(instance, householdManagerProvider.get());
    EditIndividualTask_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
    EditIndividualTask_MembersInjector.injectDirectoryService(instance, directoryServiceProvider.get());
    EditIndividualTask_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    EditIndividualTask_MembersInjector.injectNetworkUtil(instance, networkUtilProvider.get());
    EditIndividualTask_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    return instance;
  }

  /**
   * Gives the same result as calling the constructor with these providers, typed as the Factory
   * interface instead of the concrete class.
   */
  public static Factory<EditIndividualTask> create(
      Provider<EditProfileUtil> editProfileUtilProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<LDSDirectoryService> directoryServiceProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<WebserviceUtil> webserviceUtilProvider) {
    return new EditIndividualTask_Factory(editProfileUtilProvider, householdManagerProvider, individualManagerProvider, directoryServiceProvider, internalIntentsProvider, networkUtilProvider, webserviceUtilProvider);
  }

  /**
   * The returned task has all seven fields unset. They must be filled, for example through
   * EditIndividualTask_MembersInjector, before the task uses them.
   */
  public static EditIndividualTask newEditIndividualTask() {
    return new EditIndividualTask();
  }
}

/*
 * Builds EditProfileUseCase instances for Dagger from seventeen dependencies: phone, email,
 * household, individual, unit, form, photo and settings repositories, plus several utility, config
 * and use-case objects. The constructor and create only store Provider handles, so no dependency
 * is resolved until get runs. Each get call asks every provider for one value in a fixed order and
 * hands the results to newInstance, which calls the EditProfileUseCase constructor by position.
 * The class keeps no instance of its own, so every get builds a new EditProfileUseCase. Whether
 * the dependencies passed into those instances are shared depends only on what each provider
 * returns.
 */
package org.valnoria.ldstools.ux.directory.profile.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.domain.member.GetHouseholdProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.email.EmailRepository;
import org.valnoria.ldstools.model.repository.form.FormRepository;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.phone.PhoneRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.ldstools.util.ValidatorUtil;
import org.valnoria.mobile.network.NetworkUtil;

public final class EditProfileUseCase_Factory implements Factory<EditProfileUseCase> {
  /**
   * Each field holds a provider rather than a value, so the dependency is looked up again on every
   * get call. The fields are final and set once in the constructor.
   */
  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<GetHouseholdProfileImageRequestBuilderUseCase> getHouseholdProfileImageRequestBuilderUseCaseProvider;

  private final Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<ValidatorUtil> validatorUtilProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<FormRepository> formRepositoryProvider;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * The parameter order here is repeated in create, get and newInstance. Adding or removing a
   * dependency of EditProfileUseCase means editing all four lists at the same position.
   */
  public EditProfileUseCase_Factory(Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<GetHouseholdProfileImageRequestBuilderUseCase> getHouseholdProfileImageRequestBuilderUseCaseProvider,
      Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<DateUtil> dateUtilProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<ValidatorUtil> validatorUtilProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<FormRepository> formRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // These lines only assign; nothing is resolved yet, which keeps building the factory
    // independent of whether each dependency can already be created.
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.getHouseholdProfileImageRequestBuilderUseCaseProvider = getHouseholdProfileImageRequestBuilderUseCaseProvider;
    this.getIndividualProfileImageRequestBuilderUseCaseProvider = getIndividualProfileImageRequestBuilderUseCaseProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.validatorUtilProvider = validatorUtilProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.formRepositoryProvider = formRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public EditProfileUseCase get() {
    // Providers are called left to right in constructor order. If one throws, the later providers
    // are never asked and no EditProfileUseCase is built.
    return newInstance(phoneRepositoryProvider.get(), emailRepositoryProvider.get(), householdRepositoryProvider.get(), getHouseholdProfileImageRequestBuilderUseCaseProvider.get(), getIndividualProfileImageRequestBuilderUseCaseProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), dateUtilProvider.get(), networkUtilProvider.get(), validatorUtilProvider.get(), individualRepositoryProvider.get(), phoneNumberUtilProvider.get(), unitRepositoryProvider.get(), formRepositoryProvider.get(), photoRepositoryProvider.get(), toolsConfigProvider.get(), externalIntentsProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that only wraps the seventeen providers and resolves none
   * of them, so it stays cheap to call while the dependency graph is being wired.
   */
  public static EditProfileUseCase_Factory create(
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<GetHouseholdProfileImageRequestBuilderUseCase> getHouseholdProfileImageRequestBuilderUseCaseProvider,
      Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<DateUtil> dateUtilProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<ValidatorUtil> validatorUtilProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<FormRepository> formRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new EditProfileUseCase_Factory(phoneRepositoryProvider, emailRepositoryProvider, householdRepositoryProvider, getHouseholdProfileImageRequestBuilderUseCaseProvider, getIndividualProfileImageRequestBuilderUseCaseProvider, getIndividualPhotoRefUseCaseProvider, dateUtilProvider, networkUtilProvider, validatorUtilProvider, individualRepositoryProvider, phoneNumberUtilProvider, unitRepositoryProvider, formRepositoryProvider, photoRepositoryProvider, toolsConfigProvider, externalIntentsProvider, settingsRepositoryProvider);
  }

  /**
   * Builds the use case straight from ready-made values and bypasses the providers entirely. get
   * delegates here, so the constructor call is written in one place.
   */
  public static EditProfileUseCase newInstance(PhoneRepository phoneRepository,
      EmailRepository emailRepository, HouseholdRepository householdRepository,
      GetHouseholdProfileImageRequestBuilderUseCase getHouseholdProfileImageRequestBuilderUseCase,
      GetIndividualProfileImageRequestBuilderUseCase getIndividualProfileImageRequestBuilderUseCase,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase, DateUtil dateUtil,
      NetworkUtil networkUtil, ValidatorUtil validatorUtil,
      IndividualRepository individualRepository, PhoneNumberUtil phoneNumberUtil,
      UnitRepository unitRepository, FormRepository formRepository,
      PhotoRepository photoRepository, ToolsConfig toolsConfig, ExternalIntents externalIntents,
      SettingsRepository settingsRepository) {
    // Arguments reach the EditProfileUseCase constructor by position, so this list must keep the
    // same order as that constructor's parameters.
    return new EditProfileUseCase(phoneRepository, emailRepository, householdRepository, getHouseholdProfileImageRequestBuilderUseCase, getIndividualProfileImageRequestBuilderUseCase, getIndividualPhotoRefUseCase, dateUtil, networkUtil, validatorUtil, individualRepository, phoneNumberUtil, unitRepository, formRepository, photoRepository, toolsConfig, externalIntents, settingsRepository);
  }
}

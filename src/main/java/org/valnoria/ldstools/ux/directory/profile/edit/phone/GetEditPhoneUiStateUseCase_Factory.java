package org.valnoria.ldstools.ux.directory.profile.edit.phone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.annotation.processing.Generated;

import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.form.FormRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.phone.PhoneRepository;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetEditPhoneUiStateUseCase_Factory implements Provider<GetEditPhoneUiStateUseCase> {
  private final javax.inject.Provider<IndividualRepository> individualRepositoryProvider;

  private final javax.inject.Provider<FormRepository> formRepositoryProvider;

  private final javax.inject.Provider<UnitRepository> unitRepositoryProvider;

  private final javax.inject.Provider<PhoneRepository> phoneRepositoryProvider;

  private final javax.inject.Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public GetEditPhoneUiStateUseCase_Factory(javax.inject.Provider<IndividualRepository> individualRepositoryProvider,
      javax.inject.Provider<FormRepository> formRepositoryProvider,
      javax.inject.Provider<UnitRepository> unitRepositoryProvider,
      javax.inject.Provider<PhoneRepository> phoneRepositoryProvider,
      javax.inject.Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.formRepositoryProvider = formRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public GetEditPhoneUiStateUseCase get() {
    return newInstance(individualRepositoryProvider.get(), formRepositoryProvider.get(), unitRepositoryProvider.get(), phoneRepositoryProvider.get(), phoneNumberUtilProvider.get());
  }

  public static GetEditPhoneUiStateUseCase_Factory create(
      javax.inject.Provider<IndividualRepository> individualRepositoryProvider,
      javax.inject.Provider<FormRepository> formRepositoryProvider,
      javax.inject.Provider<UnitRepository> unitRepositoryProvider,
      javax.inject.Provider<PhoneRepository> phoneRepositoryProvider,
      javax.inject.Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new GetEditPhoneUiStateUseCase_Factory(individualRepositoryProvider, formRepositoryProvider, unitRepositoryProvider, phoneRepositoryProvider, phoneNumberUtilProvider);
  }

  public static GetEditPhoneUiStateUseCase newInstance(
      IndividualRepository individualRepository, FormRepository formRepository,
      UnitRepository unitRepository, PhoneRepository phoneRepository,
      PhoneNumberUtil phoneNumberUtil) {
    return new GetEditPhoneUiStateUseCase(individualRepository, formRepository, unitRepository, phoneRepository, phoneNumberUtil);
  }
}

/*
 * Builds EditPhoneUseCase instances for Dagger. The factory holds one Provider per constructor
 * argument, and each get() call asks every Provider for a value and passes the five values to
 * newInstance, which calls the constructor. create() only wraps the providers, so no repository or
 * PhoneNumberUtil is obtained until get() runs.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone;

import dagger.internal.Factory;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.form.FormRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.phone.PhoneRepository;

public final class EditPhoneUseCase_Factory implements Factory<EditPhoneUseCase> {
  /**
   * Providers are kept instead of resolved values so that each get() reads them again; whether
   * repeated calls share one repository depends on how that Provider is scoped, not on this class.
   */
  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<FormRepository> formRepositoryProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public EditPhoneUseCase_Factory(Provider<IndividualRepository> individualRepositoryProvider,
      Provider<FormRepository> formRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.formRepositoryProvider = formRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public EditPhoneUseCase get() {
    // Arguments are fetched left to right in constructor order, and a Provider that throws stops
    // the call before the use case is built, so every get() returns a new use case object or none.
    return newInstance(individualRepositoryProvider.get(), formRepositoryProvider.get(), unitRepositoryProvider.get(), phoneRepositoryProvider.get(), phoneNumberUtilProvider.get());
  }

  public static EditPhoneUseCase_Factory create(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<FormRepository> formRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new EditPhoneUseCase_Factory(individualRepositoryProvider, formRepositoryProvider, unitRepositoryProvider, phoneRepositoryProvider, phoneNumberUtilProvider);
  }

  /**
   * Builds the use case directly from already-resolved values, for callers that hold the five
   * dependencies themselves and need no Provider.
   */
  public static EditPhoneUseCase newInstance(IndividualRepository individualRepository,
      FormRepository formRepository, UnitRepository unitRepository,
      PhoneRepository phoneRepository, PhoneNumberUtil phoneNumberUtil) {
    return new EditPhoneUseCase(individualRepository, formRepository, unitRepository, phoneRepository, phoneNumberUtil);
  }
}

/*
 * Supplies BirthdayListByDateViewModel_AssistedFactory objects to Dagger as a Factory. It mirrors
 * the age package's version, with an added UnitRepository provider. The five providers are stored
 * at construction and handed, uncalled, through newInstance to a new assisted factory on each get.
 * Nothing is resolved here; the providers are read only when that assisted factory's create builds
 * a view model.
 */
package org.valnoria.ldstools.ux.birthday.date;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.StringUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BirthdayListByDateViewModel_AssistedFactory_Factory implements Factory<BirthdayListByDateViewModel_AssistedFactory> {
  // None of these providers is read in this class; all are passed on as providers.
  private final Provider<Application> applicationProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  public BirthdayListByDateViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider, Provider<DateUtil> dateUtilProvider,
      Provider<StringUtil> stringUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.stringUtilProvider = stringUtilProvider;
  }

  // Returns a new assisted factory per call. The five providers all have different types, so a
  // mismatch with newInstance's parameter order fails to compile rather than wiring the wrong
  // dependency.
  @Override
  public BirthdayListByDateViewModel_AssistedFactory get() {
    return newInstance(applicationProvider, organizationRepositoryProvider, unitRepositoryProvider, dateUtilProvider, stringUtilProvider);
  }

  // Static counterpart of the constructor, used to build this Factory from providers.
  public static BirthdayListByDateViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider, Provider<DateUtil> dateUtilProvider,
      Provider<StringUtil> stringUtilProvider) {
    return new BirthdayListByDateViewModel_AssistedFactory_Factory(applicationProvider, organizationRepositoryProvider, unitRepositoryProvider, dateUtilProvider, stringUtilProvider);
  }

  // Public and static so a holder of providers can build the assisted factory without an instance
  // of this class; each call creates a new object.
  public static BirthdayListByDateViewModel_AssistedFactory newInstance(
      Provider<Application> application,
      Provider<OrganizationRepository> organizationRepository,
      Provider<UnitRepository> unitRepository, Provider<DateUtil> dateUtil,
      Provider<StringUtil> stringUtil) {
    return new BirthdayListByDateViewModel_AssistedFactory(application, organizationRepository, unitRepository, dateUtil, stringUtil);
  }
}

/*
 * Supplies BirthdayListByAgeViewModel_AssistedFactory objects to Dagger as a Factory. The four
 * providers given at construction are held unchanged. get passes them through newInstance, which
 * wraps them in a new assisted factory without calling any of them. Values are therefore resolved
 * only later, when that assisted factory's create runs, and each get call returns a distinct
 * assisted factory.
 */
package org.valnoria.ldstools.ux.birthday.age;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.StringUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BirthdayListByAgeViewModel_AssistedFactory_Factory implements Factory<BirthdayListByAgeViewModel_AssistedFactory> {
  // Never read in this class; kept only to be handed on as providers.
  private final Provider<Application> applicationProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  public BirthdayListByAgeViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<DateUtil> dateUtilProvider, Provider<StringUtil> stringUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.stringUtilProvider = stringUtilProvider;
  }

  // Passes the provider objects themselves, not their get results, because the assisted factory's
  // constructor expects providers.
  @Override
  public BirthdayListByAgeViewModel_AssistedFactory get() {
    return newInstance(applicationProvider, organizationRepositoryProvider, dateUtilProvider, stringUtilProvider);
  }

  // Static counterpart of the constructor, used to build this Factory from providers.
  public static BirthdayListByAgeViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<DateUtil> dateUtilProvider, Provider<StringUtil> stringUtilProvider) {
    return new BirthdayListByAgeViewModel_AssistedFactory_Factory(applicationProvider, organizationRepositoryProvider, dateUtilProvider, stringUtilProvider);
  }

  // Public and static so the assisted factory can be built from providers without an instance of
  // this class; it makes a new object on every call.
  public static BirthdayListByAgeViewModel_AssistedFactory newInstance(
      Provider<Application> application,
      Provider<OrganizationRepository> organizationRepository,
      Provider<DateUtil> dateUtil, Provider<StringUtil> stringUtil) {
    return new BirthdayListByAgeViewModel_AssistedFactory(application, organizationRepository, dateUtil, stringUtil);
  }
}

/*
 * Builds BirthdayListByDateViewModel instances for the Hilt ViewModel support from five held
 * providers. Unlike the age list factory, it also supplies a UnitRepository. Each create call
 * reads all five providers and passes the values to the view model constructor in this order:
 * application, organization repository, unit repository, date util, string util.
 */
package org.valnoria.ldstools.ux.birthday.date;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.StringUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BirthdayListByDateViewModel_AssistedFactory implements ViewModelAssistedFactory<BirthdayListByDateViewModel> {
  private final Provider<Application> application;

  private final Provider<OrganizationRepository> organizationRepository;

  // Extra dependency compared with the age variant; it sits third in both the constructor and the
  // create call.
  private final Provider<UnitRepository> unitRepository;

  private final Provider<DateUtil> dateUtil;

  private final Provider<StringUtil> stringUtil;

  @Inject
  BirthdayListByDateViewModel_AssistedFactory(Provider<Application> application,
      Provider<OrganizationRepository> organizationRepository,
      Provider<UnitRepository> unitRepository, Provider<DateUtil> dateUtil,
      Provider<StringUtil> stringUtil) {
    this.application = application;
    this.organizationRepository = organizationRepository;
    this.unitRepository = unitRepository;
    this.dateUtil = dateUtil;
    this.stringUtil = stringUtil;
  }

  // The SavedStateHandle argument is ignored, so no saved state reaches the view model through
  // this factory.
  @Override
  public BirthdayListByDateViewModel create(SavedStateHandle arg0) {
    return new BirthdayListByDateViewModel(application.get(), organizationRepository.get(), unitRepository.get(), dateUtil.get(), stringUtil.get());
  }
}

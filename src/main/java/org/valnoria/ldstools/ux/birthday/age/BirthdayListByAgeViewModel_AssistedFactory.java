/*
 * Builds BirthdayListByAgeViewModel instances for the Hilt ViewModel support, holding providers
 * for the four constructor dependencies. Each create call reads every provider anew and passes the
 * results to the view model constructor in a fixed order.
 */
package org.valnoria.ldstools.ux.birthday.age;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.StringUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BirthdayListByAgeViewModel_AssistedFactory implements ViewModelAssistedFactory<BirthdayListByAgeViewModel> {
  // Providers are held instead of instances so one factory can serve many create calls.
  private final Provider<Application> application;

  private final Provider<OrganizationRepository> organizationRepository;

  private final Provider<DateUtil> dateUtil;

  private final Provider<StringUtil> stringUtil;

  @Inject
  BirthdayListByAgeViewModel_AssistedFactory(Provider<Application> application,
      Provider<OrganizationRepository> organizationRepository, Provider<DateUtil> dateUtil,
      Provider<StringUtil> stringUtil) {
    this.application = application;
    this.organizationRepository = organizationRepository;
    this.dateUtil = dateUtil;
    this.stringUtil = stringUtil;
  }

  // The SavedStateHandle is accepted to satisfy ViewModelAssistedFactory but not passed on, so the
  // view model gets no saved state from here.
  @Override
  public BirthdayListByAgeViewModel create(SavedStateHandle arg0) {
    return new BirthdayListByAgeViewModel(application.get(), organizationRepository.get(), dateUtil.get(), stringUtil.get());
  }
}

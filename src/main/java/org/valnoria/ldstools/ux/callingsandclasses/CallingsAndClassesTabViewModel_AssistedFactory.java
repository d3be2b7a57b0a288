/*
 * Builds CallingsAndClassesTabViewModel instances for Hilt's view model factory. The constructor
 * receives providers for the application, the individual repository and the date utility. create
 * then resolves each provider and combines the values with the SavedStateHandle passed in for that
 * instance.
 */
package org.valnoria.ldstools.ux.callingsandclasses;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class CallingsAndClassesTabViewModel_AssistedFactory implements ViewModelAssistedFactory<CallingsAndClassesTabViewModel> {
  private final Provider<Application> application;

  private final Provider<IndividualRepository> individualRepository;

  private final Provider<DateUtil> dateUtil;

  @Inject
  CallingsAndClassesTabViewModel_AssistedFactory(Provider<Application> application,
      Provider<IndividualRepository> individualRepository, Provider<DateUtil> dateUtil) {
    this.application = application;
    this.individualRepository = individualRepository;
    this.dateUtil = dateUtil;
  }

  @Override
  public CallingsAndClassesTabViewModel create(SavedStateHandle arg0) {
    return new CallingsAndClassesTabViewModel(application.get(), individualRepository.get(), dateUtil.get(), arg0);
  }
}

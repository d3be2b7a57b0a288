/*
 * Creates NewMemberViewModel instances for Hilt's ViewModel lookup. It holds Providers for the
 * Application, the unit and new-member repositories, user preferences and DateUtil. Nothing is
 * resolved when this factory is constructed; create resolves all five at the moment a view model
 * is requested.
 */
package org.valnoria.ldstools.ux.newmember;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.report.NewMemberRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class NewMemberViewModel_AssistedFactory implements ViewModelAssistedFactory<NewMemberViewModel> {
  private final Provider<Application> application;

  private final Provider<UnitRepository> unitRepository;

  private final Provider<NewMemberRepository> newMemberRepository;

  private final Provider<UserPrefs> userPrefs;

  private final Provider<DateUtil> dateUtil;

  @Inject
  NewMemberViewModel_AssistedFactory(Provider<Application> application,
      Provider<UnitRepository> unitRepository,
      Provider<NewMemberRepository> newMemberRepository, Provider<UserPrefs> userPrefs,
      Provider<DateUtil> dateUtil) {
    this.application = application;
    this.unitRepository = unitRepository;
    this.newMemberRepository = newMemberRepository;
    this.userPrefs = userPrefs;
    this.dateUtil = dateUtil;
  }

  @Override
  public NewMemberViewModel create(SavedStateHandle arg0) {
    // Arguments follow NewMemberViewModel's constructor order. The SavedStateHandle is dropped, so
    // the view model gets no saved state through this path.
    return new NewMemberViewModel(application.get(), unitRepository.get(), newMemberRepository.get(), userPrefs.get(), dateUtil.get());
  }
}

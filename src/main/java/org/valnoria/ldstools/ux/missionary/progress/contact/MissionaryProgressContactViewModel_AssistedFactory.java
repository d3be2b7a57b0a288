/*
 * Creates MissionaryProgressContactViewModel instances, combining four providers held since
 * construction with a SavedStateHandle given on each call. On each create, it resolves the
 * application, date utility, missionary repository and unit repository from their providers. It
 * then passes them, with the handle last, to the view model constructor.
 */
package org.valnoria.ldstools.ux.missionary.progress.contact;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class MissionaryProgressContactViewModel_AssistedFactory implements ViewModelAssistedFactory<MissionaryProgressContactViewModel> {
  /**
   * Held as providers rather than values, so each create resolves them when a view model is built,
   * not when this factory is built.
   */
  private final Provider<Application> application;

  private final Provider<DateUtil> dateUtil;

  private final Provider<MissionaryRepository> missionaryRepository;

  private final Provider<UnitRepository> unitRepository;

  @Inject
  MissionaryProgressContactViewModel_AssistedFactory(Provider<Application> application,
      Provider<DateUtil> dateUtil, Provider<MissionaryRepository> missionaryRepository,
      Provider<UnitRepository> unitRepository) {
    this.application = application;
    this.dateUtil = dateUtil;
    this.missionaryRepository = missionaryRepository;
    this.unitRepository = unitRepository;
  }

  @Override
  public MissionaryProgressContactViewModel create(SavedStateHandle arg0) {
    return new MissionaryProgressContactViewModel(application.get(), dateUtil.get(), missionaryRepository.get(), unitRepository.get(), arg0);
  }
}

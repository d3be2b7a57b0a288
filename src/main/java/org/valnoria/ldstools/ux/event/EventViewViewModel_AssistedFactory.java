/*
 * Creates EventViewViewModel instances from a CalendarRepository provider, fetched at create time,
 * together with the SavedStateHandle passed to create.
 */
package org.valnoria.ldstools.ux.event;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.calendar.CalendarRepository;

public final class EventViewViewModel_AssistedFactory implements ViewModelAssistedFactory<EventViewViewModel> {
  private final Provider<CalendarRepository> calendarRepository;

  @Inject
  EventViewViewModel_AssistedFactory(Provider<CalendarRepository> calendarRepository) {
    this.calendarRepository = calendarRepository;
  }

  /**
   * Unlike the drawer factory, this forwards the SavedStateHandle, as the second constructor
   * argument after the repository.
   */
  @Override
  public EventViewViewModel create(SavedStateHandle arg0) {
    return new EventViewViewModel(calendarRepository.get(), arg0);
  }
}

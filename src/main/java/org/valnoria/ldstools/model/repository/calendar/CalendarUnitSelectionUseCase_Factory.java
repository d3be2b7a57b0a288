/*
 * Supplies CalendarUnitSelectionUseCase for Dagger from a single BackdropUnitRepository provider.
 * get() resolves that provider and hands the result to newInstance, which calls the use case
 * constructor. Nothing is cached, so each get() builds a new use case, while whether the
 * repository behind it is shared depends only on the provider.
 */
package org.valnoria.ldstools.model.repository.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarUnitSelectionUseCase_Factory implements Factory<CalendarUnitSelectionUseCase> {
  private final Provider<BackdropUnitRepository> backdropUnitRepositoryProvider;

  public CalendarUnitSelectionUseCase_Factory(
      Provider<BackdropUnitRepository> backdropUnitRepositoryProvider) {
    this.backdropUnitRepositoryProvider = backdropUnitRepositoryProvider;
  }

  @Override
  public CalendarUnitSelectionUseCase get() {
    // The provider is resolved on every call, not once when the factory is constructed.
    return newInstance(backdropUnitRepositoryProvider.get());
  }

  public static CalendarUnitSelectionUseCase_Factory create(
      Provider<BackdropUnitRepository> backdropUnitRepositoryProvider) {
    return new CalendarUnitSelectionUseCase_Factory(backdropUnitRepositoryProvider);
  }

  public static CalendarUnitSelectionUseCase newInstance(
      BackdropUnitRepository backdropUnitRepository) {
    return new CalendarUnitSelectionUseCase(backdropUnitRepository);
  }
}

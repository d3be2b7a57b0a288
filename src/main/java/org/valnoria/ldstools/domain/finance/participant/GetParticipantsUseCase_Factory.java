/*
 * Builds GetParticipantsUseCase objects for Dagger's dependency graph from three providers: one
 * for the participant repository, one for the individual repository and one for the individual
 * photo-reference use case. The constructor and create only store the providers, and nothing is
 * resolved until get is called. Each get call asks every provider for a value and passes the three
 * results to newInstance, which calls the use case constructor, so each call returns a new use
 * case.
 */
package org.valnoria.ldstools.domain.finance.participant;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.finance.ParticipantRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetParticipantsUseCase_Factory implements Factory<GetParticipantsUseCase> {
  // The providers are held rather than their values, so each dependency is looked up only when get
  // runs.
  private final Provider<ParticipantRepository> participantRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getPhotoUseCaseProvider;

  public GetParticipantsUseCase_Factory(
      Provider<ParticipantRepository> participantRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getPhotoUseCaseProvider) {
    this.participantRepositoryProvider = participantRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.getPhotoUseCaseProvider = getPhotoUseCaseProvider;
  }

  // Java evaluates arguments left to right, so the participant repository is resolved first, then
  // the individual repository, then the photo use case. An exception from any provider ends the
  // call before the constructor runs.
  @Override
  public GetParticipantsUseCase get() {
    return newInstance(participantRepositoryProvider.get(), individualRepositoryProvider.get(), getPhotoUseCaseProvider.get());
  }

  public static GetParticipantsUseCase_Factory create(
      Provider<ParticipantRepository> participantRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getPhotoUseCaseProvider) {
    return new GetParticipantsUseCase_Factory(participantRepositoryProvider, individualRepositoryProvider, getPhotoUseCaseProvider);
  }

  // Builds the use case from values already in hand, with no providers involved; get goes through
  // here, so both paths share one constructor call.
  public static GetParticipantsUseCase newInstance(ParticipantRepository participantRepository,
      IndividualRepository individualRepository,
      GetIndividualPhotoRefUseCase getPhotoUseCase) {
    return new GetParticipantsUseCase(participantRepository, individualRepository, getPhotoUseCase);
  }
}

/*
 * Creates ActionInterviewPersonUseCase objects from three providers: the action-interview
 * repository, the individual photo reference use case and a date helper. create() or the
 * constructor keeps the providers, and get() fetches one value from each on every call.
 * newInstance() then passes those values to the use case constructor in the same order.
 */
package org.valnoria.ldstools.ux.actioninterview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.actioninterview.ActionInterviewRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class ActionInterviewPersonUseCase_Factory implements Factory<ActionInterviewPersonUseCase> {
  /**
   * The factory holds providers rather than values, so each get() may receive different instances
   * when a binding is unscoped.
   */
  private final Provider<ActionInterviewRepository> actionInterviewRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public ActionInterviewPersonUseCase_Factory(
      Provider<ActionInterviewRepository> actionInterviewRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.actionInterviewRepositoryProvider = actionInterviewRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public ActionInterviewPersonUseCase get() {
    return newInstance(actionInterviewRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), dateUtilProvider.get());
  }

  public static ActionInterviewPersonUseCase_Factory create(
      Provider<ActionInterviewRepository> actionInterviewRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new ActionInterviewPersonUseCase_Factory(actionInterviewRepositoryProvider, getIndividualPhotoRefUseCaseProvider, dateUtilProvider);
  }

  /**
   * Offers a direct construction path that needs no providers. Its parameter order has to stay
   * aligned with both get() and the use case constructor.
   */
  public static ActionInterviewPersonUseCase newInstance(
      ActionInterviewRepository actionInterviewRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase, DateUtil dateUtil) {
    return new ActionInterviewPersonUseCase(actionInterviewRepository, getIndividualPhotoRefUseCase, dateUtil);
  }
}

/*
 * Builds GetApproversUseCase objects for injection from three providers: the Application, a
 * FormatLocalDateUseCase and a GetIndividualPhotoRefUseCase. The providers stay unresolved from
 * construction until get(), which asks each for a value and passes the three to newInstance in
 * that order. newInstance runs the constructor directly and can also be used without providers.
 */
package org.valnoria.ldstools.domain.finance.expense;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.date.FormatLocalDateUseCase;
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetApproversUseCase_Factory implements Factory<GetApproversUseCase> {
  private final Provider<Application> applicationProvider;

  private final Provider<FormatLocalDateUseCase> formatLocalDateUseCaseProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  // Providers are stored as given with no null check; a null one shows up as a
  // NullPointerException only when get() dereferences it.
  public GetApproversUseCase_Factory(Provider<Application> applicationProvider,
      Provider<FormatLocalDateUseCase> formatLocalDateUseCaseProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.formatLocalDateUseCaseProvider = formatLocalDateUseCaseProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public GetApproversUseCase get() {
    // Arguments are resolved left to right and no result is cached, so two get() calls give two
    // separate use cases.
    return newInstance(applicationProvider.get(), formatLocalDateUseCaseProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }

  public static GetApproversUseCase_Factory create(Provider<Application> applicationProvider,
      Provider<FormatLocalDateUseCase> formatLocalDateUseCaseProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    return new GetApproversUseCase_Factory(applicationProvider, formatLocalDateUseCaseProvider, getIndividualPhotoRefUseCaseProvider);
  }

  public static GetApproversUseCase newInstance(Application application,
      FormatLocalDateUseCase formatLocalDateUseCase,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase) {
    return new GetApproversUseCase(application, formatLocalDateUseCase, getIndividualPhotoRefUseCase);
  }
}

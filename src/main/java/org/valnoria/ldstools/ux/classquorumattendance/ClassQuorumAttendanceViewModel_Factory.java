/*
 * Builds ClassQuorumAttendanceViewModel objects from six use-case providers. They cover page
 * retrieval, the list, filters, visitors, individual detail, and report unit selection. Five of
 * these types come from this package without imports; only ReportUnitSelectionUseCase is imported
 * from the repository layer. get() resolves each provider once per call and hands the six results
 * to newInstance in constructor order. create() wraps the providers in a new factory. Each get()
 * builds a new view model with whatever the providers supply at that moment.
 */
package org.valnoria.ldstools.ux.classquorumattendance;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase;

public final class ClassQuorumAttendanceViewModel_Factory implements Factory<ClassQuorumAttendanceViewModel> {
  /**
   * Provider for the page-retrieval use case, which is always the first constructor argument.
   */
  private final Provider<GetClassQuorumAttendancePagesUseCase> getClassQuorumAttendancePagesUseCaseProvider;

  private final Provider<ClassQuorumAttendanceListUseCase> classQuorumAttendanceListUseCaseProvider;

  private final Provider<ClassQuorumAttendanceFilterUseCase> classQuorumAttendanceFilterUseCaseProvider;

  private final Provider<ClassQuorumAttendanceVisitorUseCase> classQuorumAttendanceVisitorUseCaseProvider;

  /**
   * The field and parameter name differ from the type: this provider supplies
   * ClassQuorumAttendanceDetailUseCase, and its value fills the fifth constructor slot.
   */
  private final Provider<ClassQuorumAttendanceDetailUseCase> individualDetailUseCaseProvider;

  /**
   * Provider for ReportUnitSelectionUseCase, the last constructor argument and the only dependency
   * outside this package.
   */
  private final Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider;

  public ClassQuorumAttendanceViewModel_Factory(
      Provider<GetClassQuorumAttendancePagesUseCase> getClassQuorumAttendancePagesUseCaseProvider,
      Provider<ClassQuorumAttendanceListUseCase> classQuorumAttendanceListUseCaseProvider,
      Provider<ClassQuorumAttendanceFilterUseCase> classQuorumAttendanceFilterUseCaseProvider,
      Provider<ClassQuorumAttendanceVisitorUseCase> classQuorumAttendanceVisitorUseCaseProvider,
      Provider<ClassQuorumAttendanceDetailUseCase> individualDetailUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider) {
    this.getClassQuorumAttendancePagesUseCaseProvider = getClassQuorumAttendancePagesUseCaseProvider;
    this.classQuorumAttendanceListUseCaseProvider = classQuorumAttendanceListUseCaseProvider;
    this.classQuorumAttendanceFilterUseCaseProvider = classQuorumAttendanceFilterUseCaseProvider;
    this.classQuorumAttendanceVisitorUseCaseProvider = classQuorumAttendanceVisitorUseCaseProvider;
    this.individualDetailUseCaseProvider = individualDetailUseCaseProvider;
    this.reportUnitSelectionUseCaseProvider = reportUnitSelectionUseCaseProvider;
  }

  @Override
  public ClassQuorumAttendanceViewModel get() {
    // All six providers are resolved in a single expression, left to right. Their order must match
    // the view model constructor: pages, list, filter, visitor, detail, unit selection.
    return newInstance(getClassQuorumAttendancePagesUseCaseProvider.get(), classQuorumAttendanceListUseCaseProvider.get(), classQuorumAttendanceFilterUseCaseProvider.get(), classQuorumAttendanceVisitorUseCaseProvider.get(), individualDetailUseCaseProvider.get(), reportUnitSelectionUseCaseProvider.get());
  }

  public static ClassQuorumAttendanceViewModel_Factory create(
      Provider<GetClassQuorumAttendancePagesUseCase> getClassQuorumAttendancePagesUseCaseProvider,
      Provider<ClassQuorumAttendanceListUseCase> classQuorumAttendanceListUseCaseProvider,
      Provider<ClassQuorumAttendanceFilterUseCase> classQuorumAttendanceFilterUseCaseProvider,
      Provider<ClassQuorumAttendanceVisitorUseCase> classQuorumAttendanceVisitorUseCaseProvider,
      Provider<ClassQuorumAttendanceDetailUseCase> individualDetailUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider) {
    return new ClassQuorumAttendanceViewModel_Factory(getClassQuorumAttendancePagesUseCaseProvider, classQuorumAttendanceListUseCaseProvider, classQuorumAttendanceFilterUseCaseProvider, classQuorumAttendanceVisitorUseCaseProvider, individualDetailUseCaseProvider, reportUnitSelectionUseCaseProvider);
  }

  /**
   * Builds the view model from resolved dependencies. Changing the constructor's parameter list
   * requires the same change here and in the get() call above.
   */
  public static ClassQuorumAttendanceViewModel newInstance(
      GetClassQuorumAttendancePagesUseCase getClassQuorumAttendancePagesUseCase,
      ClassQuorumAttendanceListUseCase classQuorumAttendanceListUseCase,
      ClassQuorumAttendanceFilterUseCase classQuorumAttendanceFilterUseCase,
      ClassQuorumAttendanceVisitorUseCase classQuorumAttendanceVisitorUseCase,
      ClassQuorumAttendanceDetailUseCase individualDetailUseCase,
      ReportUnitSelectionUseCase reportUnitSelectionUseCase) {
    return new ClassQuorumAttendanceViewModel(getClassQuorumAttendancePagesUseCase, classQuorumAttendanceListUseCase, classQuorumAttendanceFilterUseCase, classQuorumAttendanceVisitorUseCase, individualDetailUseCase, reportUnitSelectionUseCase);
  }
}

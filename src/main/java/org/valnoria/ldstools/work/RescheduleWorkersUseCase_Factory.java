/*
 * Supplies RescheduleWorkersUseCase with its sixteen dependencies: fourteen repositories, an
 * application CoroutineScope and an I/O CoroutineDispatcher. The constructor stores one provider
 * per dependency without calling any of them. get() resolves every provider and passes the results
 * positionally to newInstance, which calls the use-case constructor. All sixteen parameter types
 * differ, so if the order in the constructor, create, get or newInstance drifts from the use-case
 * constructor, the code fails to compile rather than silently swapping values.
 */
package org.valnoria.ldstools.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository;
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository;
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository;
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository;
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository;
import org.valnoria.ldstools.model.repository.sacrament.SacramentAttendanceRepository;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;

public final class RescheduleWorkersUseCase_Factory implements Factory<RescheduleWorkersUseCase> {
  /**
   * Each repository is held as a Provider, so it is not requested until get() runs, and is
   * requested again on every get().
   */
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider;

  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider;

  private final Provider<PaymentRequestRepository> paymentRequestRepositoryProvider;

  private final Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private final Provider<MoveInRecordRepository> moveInRecordRepositoryProvider;

  private final Provider<MoveOutRecordRepository> moveOutRecordRepositoryProvider;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider;

  private final Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * The scope and dispatcher are plain dependencies here; this factory only forwards them and
   * starts no coroutine itself.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Storing providers without calling them means constructing this factory creates none of the
   * repositories or coroutine objects.
   */
  public RescheduleWorkersUseCase_Factory(Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<MoveInRecordRepository> moveInRecordRepositoryProvider,
      Provider<MoveOutRecordRepository> moveOutRecordRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.quarterlyReportRepositoryProvider = quarterlyReportRepositoryProvider;
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.recordMemberInfoRepositoryProvider = recordMemberInfoRepositoryProvider;
    this.paymentRequestRepositoryProvider = paymentRequestRepositoryProvider;
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.moveInRecordRepositoryProvider = moveInRecordRepositoryProvider;
    this.moveOutRecordRepositoryProvider = moveOutRecordRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.classQuorumAttendanceRepositoryProvider = classQuorumAttendanceRepositoryProvider;
    this.sacramentAttendanceRepositoryProvider = sacramentAttendanceRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.appScopeProvider = appScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RescheduleWorkersUseCase get() {
    // Every provider is called once per get(), left to right in declaration order, starting with
    // expenseRepositoryProvider and ending with ioDispatcherProvider. Calling get() twice
    // therefore calls each provider twice and builds two use cases; whether they share
    // repositories depends on each provider's scoping. Because the object comes from a constructor
    // call, no null check is needed, unlike the module-backed factories.
    return newInstance(expenseRepositoryProvider.get(), quarterlyReportRepositoryProvider.get(), covenantPathRepositoryProvider.get(), recordMemberInfoRepositoryProvider.get(), paymentRequestRepositoryProvider.get(), templeRecommendRepositoryProvider.get(), moveInRecordRepositoryProvider.get(), moveOutRecordRepositoryProvider.get(), photoRepositoryProvider.get(), householdRepositoryProvider.get(), classQuorumAttendanceRepositoryProvider.get(), sacramentAttendanceRepositoryProvider.get(), individualRepositoryProvider.get(), settingsRepositoryProvider.get(), appScopeProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * A static alternative to the constructor, taking the same sixteen providers in the same order.
   */
  public static RescheduleWorkersUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<PaymentRequestRepository> paymentRequestRepositoryProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<MoveInRecordRepository> moveInRecordRepositoryProvider,
      Provider<MoveOutRecordRepository> moveOutRecordRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RescheduleWorkersUseCase_Factory(expenseRepositoryProvider, quarterlyReportRepositoryProvider, covenantPathRepositoryProvider, recordMemberInfoRepositoryProvider, paymentRequestRepositoryProvider, templeRecommendRepositoryProvider, moveInRecordRepositoryProvider, moveOutRecordRepositoryProvider, photoRepositoryProvider, householdRepositoryProvider, classQuorumAttendanceRepositoryProvider, sacramentAttendanceRepositoryProvider, individualRepositoryProvider, settingsRepositoryProvider, appScopeProvider, ioDispatcherProvider);
  }

  /**
   * Lets a caller that already holds all sixteen values build the use case without providers.
   * get() routes through it, so both paths construct the object the same way.
   */
  public static RescheduleWorkersUseCase newInstance(ExpenseRepository expenseRepository,
      QuarterlyReportRepository quarterlyReportRepository,
      CovenantPathRepository covenantPathRepository,
      RecordMemberInfoRepository recordMemberInfoRepository,
      PaymentRequestRepository paymentRequestRepository,
      TempleRecommendRepository templeRecommendRepository,
      MoveInRecordRepository moveInRecordRepository,
      MoveOutRecordRepository moveOutRecordRepository, PhotoRepository photoRepository,
      HouseholdRepository householdRepository,
      ClassQuorumAttendanceRepository classQuorumAttendanceRepository,
      SacramentAttendanceRepository sacramentAttendanceRepository,
      IndividualRepository individualRepository, SettingsRepository settingsRepository,
      CoroutineScope appScope, CoroutineDispatcher ioDispatcher) {
    // Arguments are passed in the exact order of the RescheduleWorkersUseCase constructor; since
    // every type is distinct, a misplaced argument is reported as a compile error.
    return new RescheduleWorkersUseCase(expenseRepository, quarterlyReportRepository, covenantPathRepository, recordMemberInfoRepository, paymentRequestRepository, templeRecommendRepository, moveInRecordRepository, moveOutRecordRepository, photoRepository, householdRepository, classQuorumAttendanceRepository, sacramentAttendanceRepository, individualRepository, settingsRepository, appScope, ioDispatcher);
  }
}

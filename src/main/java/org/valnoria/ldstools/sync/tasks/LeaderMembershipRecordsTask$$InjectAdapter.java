/*
 * Lets the Dagger object graph build and fill a LeaderMembershipRecordsTask. attach resolves a
 * binding for each of the task's eleven injected fields and one for SyncServiceTask's members, and
 * getDependencies reports all twelve. get constructs a task with its no-argument constructor
 * before handing it to injectMembers. injectMembers copies a value from each binding into the
 * matching package-visible field, then lets the supertype binding fill the inherited fields.
 * attach must have run before get or injectMembers, since every binding field is null until then.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.api.parser.MembershipRecordParser;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager;
import org.valnoria.ldstools.domain.marriage.MarriageManager;
import org.valnoria.ldstools.domain.ordinance.OrdinanceManager;
import org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager;
import org.valnoria.ldstools.domain.templerecommend.TempleRecommendManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.mobile.log.LDSMobileLogger;

public final class LeaderMembershipRecordsTask$$InjectAdapter extends Binding<LeaderMembershipRecordsTask> implements Provider<LeaderMembershipRecordsTask>, MembersInjector<LeaderMembershipRecordsTask> {
  private Binding<LDSMobileLogger> log;
  private Binding<LDSToolsServices> ldsToolsServices;
  /**
   * The task calls createTask on the injected instance to build its download step.
   */
  private Binding<DownloadTask> downloadTask;
  private Binding<IndividualManager> individualManager;
  private Binding<LeaderAccessManager> leaderAccessManager;
  private Binding<MembershipRecordParser> membershipRecordParser;
  private Binding<MarriageManager> marriageManager;
  private Binding<OrdinanceManager> ordinanceManager;
  private Binding<TempleRecommendManager> templeRecommendManager;
  private Binding<ReportAvailableManager> reportsAvailableManager;
  private Binding<FileUtil> fileUtil;
  /**
   * Keyed by "members/", so it injects SyncServiceTask's fields into an existing task and never
   * constructs one.
   */
  private Binding<SyncServiceTask> supertype;

  public LeaderMembershipRecordsTask$$InjectAdapter() {
    // Both keys use the fully qualified class name. Other bindings request the plain key to get a
    // whole task, and the "members/" key only for field injection.
    super("org.valnoria.ldstools.sync.tasks.LeaderMembershipRecordsTask", "members/org.valnoria.ldstools.sync.tasks.LeaderMembershipRecordsTask", false, LeaderMembershipRecordsTask.class);
  }

  @Override
  public void attach(Linker linker) {
    log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", LeaderMembershipRecordsTask.class, getClass().getClassLoader());
    ldsToolsServices = (Binding<LDSToolsServices>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsServices", LeaderMembershipRecordsTask.class, getClass().getClassLoader());
    downloadTask = (Binding<DownloadTask>) linker.requestBinding("org.valnoria.ldstools.sync.tasks.DownloadTask", LeaderMembershipRecordsTask.class, getClass().getClassLoader());
    // Requests run in a different order from the field declarations. Each result is stored by
    // field name, so the order has no effect on where a binding ends up.
    reportsAvailableManager = (Binding<ReportAvailableManager>) linker.requestBinding("org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager", LeaderMembershipRecordsTask.class, getClass().getClassLoader());
    individualManager = (Binding<IndividualManager>) linker.requestBinding("org.valnoria.ldstools.domain.individual.IndividualManager", LeaderMembershipRecordsTask.class, getClass().getClassLoader());
    marriageManager = (Binding<MarriageManager>) linker.requestBinding("org.valnoria.ldstools.domain.marriage.MarriageManager", LeaderMembershipRecordsTask.class, getClass().getClassLoader());
    membershipRecordParser = (Binding<MembershipRecordParser>) linker.requestBinding("org.valnoria.ldstools.api.parser.MembershipRecordParser", LeaderMembershipRecordsTask.class, getClass().getClassLoader());
    ordinanceManager = (Binding<OrdinanceManager>) linker.requestBinding("org.valnoria.ldstools.domain.ordinance.OrdinanceManager", LeaderMembershipRecordsTask.class, getClass().getClassLoader());
    templeRecommendManager = (Binding<TempleRecommendManager>) linker.requestBinding("org.valnoria.ldstools.domain.templerecommend.TempleRecommendManager", LeaderMembershipRecordsTask.class, getClass().getClassLoader());
    leaderAccessManager = (Binding<LeaderAccessManager>) linker.requestBinding("org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager", LeaderMembershipRecordsTask.class, getClass().getClassLoader());
    fileUtil = (Binding<FileUtil>) linker.requestBinding("org.valnoria.ldstools.util.FileUtil", LeaderMembershipRecordsTask.class, getClass().getClassLoader());
    // The two extra arguments apply only to this request for the superclass members, while the
    // other requests use the shorter form.
    supertype = (Binding<SyncServiceTask>) linker.requestBinding("members/org.valnoria.ldstools.sync.tasks.SyncServiceTask", LeaderMembershipRecordsTask.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All twelve bindings go to injectMembersBindings and none to getBindings, since the
    // constructor takes no arguments.
    injectMembersBindings.add(log);
    injectMembersBindings.add(ldsToolsServices);
    injectMembersBindings.add(downloadTask);
    injectMembersBindings.add(reportsAvailableManager);
    injectMembersBindings.add(individualManager);
    injectMembersBindings.add(marriageManager);
    injectMembersBindings.add(membershipRecordParser);
    injectMembersBindings.add(ordinanceManager);
    injectMembersBindings.add(templeRecommendManager);
    injectMembersBindings.add(leaderAccessManager);
    injectMembersBindings.add(fileUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LeaderMembershipRecordsTask get() {
    // Each call makes a new task, so tasks obtained through this adapter are not shared.
    LeaderMembershipRecordsTask result = new LeaderMembershipRecordsTask();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LeaderMembershipRecordsTask object) {
    // Own fields are set before the supertype injects the inherited ones. A binding that throws
    // stops injection part-way and leaves the later fields unset.
    object.log = log.get();
    object.ldsToolsServices = ldsToolsServices.get();
    object.downloadTask = downloadTask.get();
    object.reportsAvailableManager = reportsAvailableManager.get();
    object.individualManager = individualManager.get();
    object.marriageManager = marriageManager.get();
    object.membershipRecordParser = membershipRecordParser.get();
    object.ordinanceManager = ordinanceManager.get();
    object.templeRecommendManager = templeRecommendManager.get();
    object.leaderAccessManager = leaderAccessManager.get();
    object.fileUtil = fileUtil.get();
    supertype.injectMembers(object);
  }

}

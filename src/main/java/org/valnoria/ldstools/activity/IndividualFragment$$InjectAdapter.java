/*
 * Supplies IndividualFragment instances to the Dagger 1 object graph and fills the twenty-one
 * @Inject fields of existing ones. The linker first calls attach, which looks up one Binding per
 * field by its type key. getDependencies then reports those bindings so the graph can link them.
 * Only after that may get or injectMembers run, since both read the binding fields that attach
 * sets. get builds a fragment with its no-argument constructor and delegates to injectMembers,
 * which assigns each field directly; this works because the fragment's fields are package-private
 * and this class shares its package.
 */
package org.valnoria.ldstools.activity;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.calling.CallingManager;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.ImageDownloadTask;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PinUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.TableRowViewUtil;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.AsyncUtil;

/**
 * A class for Dagger to supply instances of {@link org.valnoria.ldstools.activity.IndividualFragment}.
 */
public final class IndividualFragment$$InjectAdapter extends Binding<IndividualFragment>
                                                      implements Provider<IndividualFragment>, MembersInjector<IndividualFragment> {
  /**
   * Each field holds the binding for one injected field of IndividualFragment and stays null until
   * attach runs; injectMembers dereferences all of them, so calling it earlier fails with a
   * NullPointerException.
   */
  private Binding<Prefs> prefs;
  private Binding<Bus> bus;
  private Binding<LDSMobileLogger> log;
  private Binding<PhotoUtil> photoUtil;
  private Binding<HouseholdManager> householdManager;
  private Binding<IndividualManager> individualManager;
  private Binding<CallingManager> callingManager;
  private Binding<InternalIntents> internalIntents;
  private Binding<ExternalIntents> externalIntents;
  private Binding<LeaderAccessManager> leaderAccessManager;
  private Binding<UnitManager> unitManager;
  private Binding<CustomListManager> customListManager;
  /**
   * The key for this binding names Provider<ImageDownloadTask> rather than ImageDownloadTask, so
   * the fragment receives a provider and can call get() on it once per download it starts.
   */
  private Binding<Provider<ImageDownloadTask>> imageDownloadTaskProvider;
  private Binding<Provider<EditIndividualTask>> individualEditDataTaskProvider;
  private Binding<AsyncUtil<Boolean>> asyncUtilBoolean;
  private Binding<PinUtil> pinUtil;
  private Binding<MapUtil> mapUtil;
  private Binding<TableRowViewUtil> tableRowViewUtil;
  private Binding<PlayServicesUtil> playServicesUtil;
  private Binding<Picasso> picasso;
  private Binding<DateUtil> dateUtil;

  /**
   * The first key identifies this binding when an IndividualFragment itself is requested, the
   * second when only member injection is wanted; the false argument declares the binding not a
   * singleton, which matches get building a new fragment on every call.
   */
  public IndividualFragment$$InjectAdapter() {
    super("org.valnoria.ldstools.activity.IndividualFragment", "members/org.valnoria.ldstools.activity.IndividualFragment", false, IndividualFragment.class);
  }

  /**
   * Resolves each dependency by the fully qualified type name the graph uses as its key, with
   * generic arguments written out, as in the Provider and AsyncUtil keys. IndividualFragment.class
   * is passed as the requester, and this class's own class loader loads the named types. Because
   * the lookup is by text, renaming or moving any of these types requires changing its key string
   * here.
   */
  @Override
  public void attach(Linker linker) {
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", IndividualFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", IndividualFragment.class, getClass().getClassLoader());
    log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", IndividualFragment.class, getClass().getClassLoader());
    photoUtil = (Binding<PhotoUtil>) linker.requestBinding("org.valnoria.ldstools.util.PhotoUtil", IndividualFragment.class, getClass().getClassLoader());
    householdManager = (Binding<HouseholdManager>) linker.requestBinding("org.valnoria.ldstools.domain.household.HouseholdManager", IndividualFragment.class, getClass().getClassLoader());
    individualManager = (Binding<IndividualManager>) linker.requestBinding("org.valnoria.ldstools.domain.individual.IndividualManager", IndividualFragment.class, getClass().getClassLoader());
    callingManager = (Binding<CallingManager>) linker.requestBinding("org.valnoria.ldstools.domain.calling.CallingManager", IndividualFragment.class, getClass().getClassLoader());
    internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", IndividualFragment.class, getClass().getClassLoader());
    externalIntents = (Binding<ExternalIntents>) linker.requestBinding("org.valnoria.ldstools.ExternalIntents", IndividualFragment.class, getClass().getClassLoader());
    leaderAccessManager = (Binding<LeaderAccessManager>) linker.requestBinding("org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager", IndividualFragment.class, getClass().getClassLoader());
    unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", IndividualFragment.class, getClass().getClassLoader());
    customListManager = (Binding<CustomListManager>) linker.requestBinding("org.valnoria.ldstools.domain.customlist.CustomListManager", IndividualFragment.class, getClass().getClassLoader());
    imageDownloadTaskProvider = (Binding<Provider<ImageDownloadTask>>) linker.requestBinding("javax.inject.Provider<org.valnoria.ldstools.task.ImageDownloadTask>", IndividualFragment.class, getClass().getClassLoader());
    individualEditDataTaskProvider = (Binding<Provider<EditIndividualTask>>) linker.requestBinding("javax.inject.Provider<org.valnoria.ldstools.task.EditIndividualTask>", IndividualFragment.class, getClass().getClassLoader());
    asyncUtilBoolean = (Binding<AsyncUtil<Boolean>>) linker.requestBinding("org.valnoria.mobile.util.AsyncUtil<java.lang.Boolean>", IndividualFragment.class, getClass().getClassLoader());
    pinUtil = (Binding<PinUtil>) linker.requestBinding("org.valnoria.ldstools.util.PinUtil", IndividualFragment.class, getClass().getClassLoader());
    mapUtil = (Binding<MapUtil>) linker.requestBinding("org.valnoria.ldstools.util.MapUtil", IndividualFragment.class, getClass().getClassLoader());
    tableRowViewUtil = (Binding<TableRowViewUtil>) linker.requestBinding("org.valnoria.ldstools.util.TableRowViewUtil", IndividualFragment.class, getClass().getClassLoader());
    playServicesUtil = (Binding<PlayServicesUtil>) linker.requestBinding("org.valnoria.ldstools.util.PlayServicesUtil", IndividualFragment.class, getClass().getClassLoader());
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", IndividualFragment.class, getClass().getClassLoader());
    dateUtil = (Binding<DateUtil>) linker.requestBinding("org.valnoria.ldstools.util.DateUtil", IndividualFragment.class, getClass().getClassLoader());
  }

  /**
   * All twenty-one bindings go into injectMembersBindings and none into getBindings, because the
   * fragment is created through a no-argument constructor and receives everything through field
   * injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(log);
    injectMembersBindings.add(photoUtil);
    injectMembersBindings.add(householdManager);
    injectMembersBindings.add(individualManager);
    injectMembersBindings.add(callingManager);
    injectMembersBindings.add(internalIntents);
    injectMembersBindings.add(externalIntents);
    injectMembersBindings.add(leaderAccessManager);
    injectMembersBindings.add(unitManager);
    injectMembersBindings.add(customListManager);
    injectMembersBindings.add(imageDownloadTaskProvider);
    injectMembersBindings.add(individualEditDataTaskProvider);
    injectMembersBindings.add(asyncUtilBoolean);
    injectMembersBindings.add(pinUtil);
    injectMembersBindings.add(mapUtil);
    injectMembersBindings.add(tableRowViewUtil);
    injectMembersBindings.add(playServicesUtil);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(dateUtil);
  }

  /**
   * Builds a new fragment and injects it before returning, so a caller of get never sees a
   * fragment with null injected fields.
   */
  @Override
  public IndividualFragment get() {
    IndividualFragment result = new IndividualFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Copies the current value of each binding into the matching field of the given fragment, in the
   * same order as attach. Whether a field receives a shared or a new object depends on how that
   * type's binding is scoped elsewhere in the graph, not on this method.
   */
  @Override
  public void injectMembers(IndividualFragment object) {
    object.prefs = prefs.get();
    object.bus = bus.get();
    object.log = log.get();
    object.photoUtil = photoUtil.get();
    object.householdManager = householdManager.get();
    object.individualManager = individualManager.get();
    object.callingManager = callingManager.get();
    object.internalIntents = internalIntents.get();
    object.externalIntents = externalIntents.get();
    object.leaderAccessManager = leaderAccessManager.get();
    object.unitManager = unitManager.get();
    object.customListManager = customListManager.get();
    object.imageDownloadTaskProvider = imageDownloadTaskProvider.get();
    object.individualEditDataTaskProvider = individualEditDataTaskProvider.get();
    object.asyncUtilBoolean = asyncUtilBoolean.get();
    object.pinUtil = pinUtil.get();
    object.mapUtil = mapUtil.get();
    object.tableRowViewUtil = tableRowViewUtil.get();
    object.playServicesUtil = playServicesUtil.get();
    object.picasso = picasso.get();
    object.dateUtil = dateUtil.get();
  }
}

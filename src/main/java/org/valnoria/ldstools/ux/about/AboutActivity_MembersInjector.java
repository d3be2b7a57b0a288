/*
 * Fills eight dependency fields of an AboutActivity: preference stores, a config object, and unit,
 * individual and calendar repositories. Providers are captured once through the constructor or
 * create. injectMembers then asks each provider for a value and hands it to a static setter, one
 * field at a time. The static setters assign straight into the activity's fields, so they also
 * serve callers that already hold the values. Until injectMembers runs, those fields keep whatever
 * values they held before.
 */
package org.valnoria.ldstools.ux.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldsaccount.prefs.WamPrefs;
import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.prefs.DevicePrefs;
import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.ldstools.model.repository.calendar.CalendarRepository;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.prefs.Prefs;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<SyncPrefs> syncPrefsProvider;

  private final Provider<DevicePrefs> devicePrefsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<WamPrefs> wamPrefsProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs, so a provider
   * that cannot yet supply its object does not fail here.
   */
  public AboutActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<SyncPrefs> syncPrefsProvider, Provider<DevicePrefs> devicePrefsProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<WamPrefs> wamPrefsProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.syncPrefsProvider = syncPrefsProvider;
    this.devicePrefsProvider = devicePrefsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.wamPrefsProvider = wamPrefsProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  /**
   * Each argument has a distinct type, so the compiler rejects a call that passes them in the
   * wrong order.
   */
  public static MembersInjector<AboutActivity> create(Provider<Prefs> prefsProvider,
      Provider<SyncPrefs> syncPrefsProvider, Provider<DevicePrefs> devicePrefsProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<WamPrefs> wamPrefsProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    return new AboutActivity_MembersInjector(prefsProvider, syncPrefsProvider, devicePrefsProvider, toolsConfigProvider, wamPrefsProvider, unitRepositoryProvider, individualRepositoryProvider, calendarRepositoryProvider);
  }

  /**
   * Asks every provider once per call, in the order listed, so whether two activities share an
   * object depends on each provider's binding. If a provider throws, the fields earlier in this
   * list are already written while the later ones stay unset.
   */
  @Override
  public void injectMembers(AboutActivity instance) {
    injectPrefs(instance, prefsProvider.get());
    injectSyncPrefs(instance, syncPrefsProvider.get());
    injectDevicePrefs(instance, devicePrefsProvider.get());
    injectToolsConfig(instance, toolsConfigProvider.get());
    injectWamPrefs(instance, wamPrefsProvider.get());
    injectUnitRepository(instance, unitRepositoryProvider.get());
    injectIndividualRepository(instance, individualRepositoryProvider.get());
    injectCalendarRepository(instance, calendarRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, so passing null leaves that field
   * null.
   */
  public static void injectPrefs(AboutActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectSyncPrefs(AboutActivity instance, SyncPrefs syncPrefs) {
    instance.syncPrefs = syncPrefs;
  }

  public static void injectDevicePrefs(AboutActivity instance, DevicePrefs devicePrefs) {
    instance.devicePrefs = devicePrefs;
  }

  public static void injectToolsConfig(AboutActivity instance, ToolsConfig toolsConfig) {
    instance.toolsConfig = toolsConfig;
  }

  public static void injectWamPrefs(AboutActivity instance, WamPrefs wamPrefs) {
    instance.wamPrefs = wamPrefs;
  }

  /**
   * The repository setters follow the same pattern and replace any earlier value, so calling one
   * again after injectMembers overrides what the provider supplied.
   */
  public static void injectUnitRepository(AboutActivity instance, UnitRepository unitRepository) {
    instance.unitRepository = unitRepository;
  }

  public static void injectIndividualRepository(AboutActivity instance,
      IndividualRepository individualRepository) {
    instance.individualRepository = individualRepository;
  }

  public static void injectCalendarRepository(AboutActivity instance,
      CalendarRepository calendarRepository) {
    instance.calendarRepository = calendarRepository;
  }
}

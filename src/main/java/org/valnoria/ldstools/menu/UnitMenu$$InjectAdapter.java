package org.valnoria.ldstools.menu;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A {@code Binding<UnitMenu>} implementation which injects the 
 * {@code @Inject} annotated fields in UnitMenu. 
 * Other types can depend on UnitMenu and UnitMenu's injected fields
 * will be fulfilled.
 * 
 * <p><b>Note:</b> This class is an implementation detail of the <a href="http://square.github.io/dagger">dagger</a> injection
 * library and is non-public. It is public to satisfy javac and may change without notice.
 */
public final class UnitMenu$$InjectAdapter extends Binding<UnitMenu> implements Provider<UnitMenu>, MembersInjector<UnitMenu> {
  /**
   * Each field holds a dagger binding resolved in attach() and read in injectMembers().
   */
  private Binding<Bus> bus;
  private Binding<Prefs> prefs;
  private Binding<UnitManager> unitManager;

  public UnitMenu$$InjectAdapter() {
    // The key strings must match the class name exactly; true marks this binding as a singleton.
    super("org.valnoria.ldstools.menu.UnitMenu", "members/org.valnoria.ldstools.menu.UnitMenu", true, UnitMenu.class);
  }

  @Override public void attach(Linker linker) {
    // Keys are fully qualified class names; renaming Bus, Prefs or UnitManager needs these strings
    // updated too.
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", UnitMenu.class, getClass().getClassLoader());
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", UnitMenu.class, getClass().getClassLoader());
    unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", UnitMenu.class, getClass().getClassLoader());
  }

  /**
   * Only member bindings are listed because UnitMenu is built with its no-arg constructor.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(unitManager);
  }

  @Override public UnitMenu get() {
    UnitMenu result = new UnitMenu();
    // Fields are filled after construction, so UnitMenu must not use them in its constructor.
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(UnitMenu object) {
    object.bus = bus.get();
    object.prefs = prefs.get();
    object.unitManager = unitManager.get();
  }
}

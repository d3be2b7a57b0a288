/*
 * Tells the pocketbus event bus which events a BirthdayOrganizationActivity receives: every
 * subscription of the drawer-activity parent plus one for UnitChangedEvent. The activity is held
 * only through a weak reference, so the registration does not keep it alive, and delivery stops
 * once it has been collected.
 */
package org.valnoria.ldstools.ui.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.UnitChangedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class BirthdayOrganizationActivitySubscriptionRegistration extends LDSToolsDrawerActivitySubscriptionRegistration {
  private final List<Subscription<?>> subscriptions;

  private final WeakReference<BirthdayOrganizationActivity> targetRef;

  /**
   * The unitChangedSubscription field initializer runs right after super(target), so it is already
   * set when it is added to the list below.
   */
  public BirthdayOrganizationActivitySubscriptionRegistration(final BirthdayOrganizationActivity target) {
    super(target);
    this.targetRef = new WeakReference<BirthdayOrganizationActivity>(target);
    List<Subscription<?>> list = new ArrayList<>();
    list.addAll(super.getSubscriptions());
    list.add(unitChangedSubscription);
    // Wrapped as unmodifiable so callers of getSubscriptions cannot change the set after
    // construction.
    this.subscriptions = Collections.unmodifiableList(list);
  }

  @Override
  public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }

  private Subscription<UnitChangedEvent> unitChangedSubscription = new Subscription<UnitChangedEvent>() {
    @Override
    public boolean handle(UnitChangedEvent obj) {
      final BirthdayOrganizationActivity target = targetRef.get();
      if (target != null) target.onUnitChanged(obj);
      // Returns false once the activity has been collected, signalling to the bus that the event
      // was not delivered.
      return target != null;
    }

    @Override
    public Class<UnitChangedEvent> getEventClass() {
      return UnitChangedEvent.class;
    }

    @Override
    public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override
    public BirthdayOrganizationActivity getTarget() {
      return targetRef.get();
    }

    // Two subscriptions are equal when they point to the same live target; with a collected target
    // nothing compares equal.
    @Override
    public boolean equals(Object obj) {
      if (obj instanceof Subscription) {
        final Object target = getTarget();
        return target != null && target.equals(((Subscription<?>) obj).getTarget());
      } return false;
    }
  };
}

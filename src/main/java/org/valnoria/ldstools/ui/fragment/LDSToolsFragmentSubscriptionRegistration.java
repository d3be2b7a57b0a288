/*
 * Subscribes an LDSToolsFragment to UnitChangedEvent on a PocketBus bus through a single
 * subscription. That subscription holds the fragment only through a weak reference, so being
 * registered does not keep the fragment alive.
 */
package org.valnoria.ldstools.ui.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.UnitChangedEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

/**
 * Generated registration of PocketBus {@link Subscription}s for a target.
 */
public class LDSToolsFragmentSubscriptionRegistration implements SubscriptionRegistration {
  /**
   * A weak reference lets the fragment be garbage-collected while still registered. After that,
   * get() returns null.
   */
  private final WeakReference<LDSToolsFragment> targetRef;
  private final List<Subscription<?>> subscriptions;
  /**
   * The field initializer runs before the constructor body assigns targetRef. This is harmless
   * because the anonymous class reads targetRef only when its methods are called.
   */
  private Subscription<UnitChangedEvent> subscription = new Subscription<UnitChangedEvent>() {
    @Override
    public boolean handle(UnitChangedEvent event) {
      LDSToolsFragment target = targetRef.get();
      if (target != null) {
        target.handle( event);
      }
      // Returns false once the fragment has been collected, reporting that no live target received
      // the event.
      return target != null;
    }

    @Override
    public Class<UnitChangedEvent> getEventClass() {
      return UnitChangedEvent.class;
    }

    @Override
    public ThreadMode getThreadMode() {
      // ThreadMode.CURRENT handles the event on whatever thread posted it.
      return ThreadMode.CURRENT;
    }

    @Override
    public LDSToolsFragment getTarget() {
      return targetRef.get();
    }

    // Two subscriptions are equal only when they share the same live target. Once the fragment is
    // collected, this returns false even when compared with itself.
    @Override
    public boolean equals(Object o) {
      if (o instanceof Subscription) {
        return getTarget() != null && getTarget().equals(((Subscription)o).getTarget());
      }
      return false;
    }
  };

  public LDSToolsFragmentSubscriptionRegistration(LDSToolsFragment target) {
    this.targetRef = new WeakReference<>(target);

    List<Subscription<?>> result = new ArrayList<>();
    result.add(subscription);
    // The list is made read-only, so callers of getSubscriptions cannot add or remove entries.
    this.subscriptions = Collections.unmodifiableList(result);
  }

  @Override
  public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }
}

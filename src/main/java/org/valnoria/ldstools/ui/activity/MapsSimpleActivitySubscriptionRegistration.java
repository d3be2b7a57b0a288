/*
 * Adds MapsSimpleActivity's handler for MapTypePreferenceChangedEvent to the subscriptions of its
 * drawer activity base. The combined list is built once in the constructor and cannot be changed.
 * The activity is held only weakly, so once it is collected the handler does nothing and reports
 * false.
 */
package org.valnoria.ldstools.ui.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.MapTypePreferenceChangedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class MapsSimpleActivitySubscriptionRegistration extends LDSToolsDrawerActivitySubscriptionRegistration {

  /**
   * A weak reference, so this registration does not keep the activity alive.
   */
  private final WeakReference<MapsSimpleActivity> targetRef;

  private final List<Subscription<?>> subscriptions;

  public MapsSimpleActivitySubscriptionRegistration(MapsSimpleActivity target) {
    super(target);
    targetRef = new WeakReference<MapsSimpleActivity>(target);
    List<Subscription<?>> subs = new ArrayList<Subscription<?>>();
    subs.addAll(super.getSubscriptions());
    // The subscription field's initializer has already run after super(target), so it is not null
    // when added here.
    subs.add(mapTypePreferenceChangedSubscription);
    subscriptions = Collections.unmodifiableList(subs);
  }

  @Override public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }

  private Subscription<MapTypePreferenceChangedEvent> mapTypePreferenceChangedSubscription = new Subscription<MapTypePreferenceChangedEvent>() {

    @Override public boolean handle(MapTypePreferenceChangedEvent event) {
      MapsSimpleActivity target = targetRef.get();
      if (target != null) {
        target.handle(event);
      }
      // Returns false when the activity has been collected, so no event is delivered.
      return target != null;
    }

    @Override public Class<MapTypePreferenceChangedEvent> getEventClass() {
      return MapTypePreferenceChangedEvent.class;
    }

    @Override public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override public MapsSimpleActivity getTarget() {
      return targetRef.get();
    }

    @SuppressWarnings("unchecked")
    @Override public boolean equals(Object o) {
      // Two subscriptions count as equal when they point at the same live target; once this target
      // is gone, no subscription equals it.
      if (o instanceof Subscription)
      return getTarget() != null && getTarget().equals(((Subscription<MapTypePreferenceChangedEvent>)o).getTarget());
      return false;
    }
  };
}

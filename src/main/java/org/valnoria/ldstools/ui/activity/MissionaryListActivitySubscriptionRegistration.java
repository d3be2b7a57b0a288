/*
 * Registers a MissionaryListActivity for UnitChangedEvent on the pocketbus bus while holding the
 * activity only weakly. The constructor merges the parent registration's subscriptions with one
 * more, and getSubscriptions exposes that fixed, unmodifiable list.
 */
package org.valnoria.ldstools.ui.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.UnitChangedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class MissionaryListActivitySubscriptionRegistration extends LDSToolsDrawerActivitySubscriptionRegistration {
    public MissionaryListActivitySubscriptionRegistration(MissionaryListActivity target) {
        super(target);
        // Assigned after super(target) returns. The subscription below reads it only when an event
        // arrives or equals is called, so it is set by then.
        targetRef = new WeakReference<>(target);

        List<Subscription<?>> list = new ArrayList<>();
        // Parent subscriptions come first. The subscription field initializer has already run once
        // super() returned, so it is non-null when it is added next.
        list.addAll(super.getSubscriptions());
        list.add(subscription);
        subscriptions =  Collections.unmodifiableList(list);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }

    private final WeakReference<MissionaryListActivity> targetRef;
    private final List<Subscription<?>> subscriptions;

    private Subscription<UnitChangedEvent> subscription = new Subscription<UnitChangedEvent>() {
        @Override
        public Class<UnitChangedEvent> getEventClass() {
            return UnitChangedEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public boolean handle(UnitChangedEvent event) {
            // If the activity has been garbage collected, the event is dropped and handle returns
            // false.
            MissionaryListActivity target = targetRef.get();
            if (target != null) {
                target.handle(event);
            }

            return target != null;
        }

        @Override
        public boolean equals(Object o) {
            // Two subscriptions are equal when both point at the same live target. Once this
            // target is collected, this subscription equals nothing, not even itself.
            if (o instanceof Subscription) {
                return getTarget() != null && getTarget().equals(((Subscription) o).getTarget());
            } else {
                return false;
            }
        }

        @Override
        public MissionaryListActivity getTarget() {
            return targetRef.get();
        }
    };
}

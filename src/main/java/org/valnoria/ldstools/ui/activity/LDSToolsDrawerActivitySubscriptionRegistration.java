/*
 * Registers an LDSToolsDrawerActivity with the pocketbus event bus for RefreshDrawerEvent, on top
 * of whatever subscriptions the parent registration collects. The constructor merges the parent's
 * list with the one extra subscription into an unmodifiable list that getSubscriptions returns.
 * The subscription reaches the activity only through a weak reference, so being registered does
 * not by itself keep the activity from being garbage collected.
 */
package org.valnoria.ldstools.ui.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.RefreshDrawerEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

/** Events subscriptions for the {@link org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity} class. */
public class LDSToolsDrawerActivitySubscriptionRegistration extends LDSToolsActivitySubscriptionRegistration {
    /** Store a weak reference to the target for subscriptions. */
    private final WeakReference<LDSToolsDrawerActivity> targetRef;
    /** Events subscriptions for the {@link org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity} class. */
    private final List<Subscription<?>> subscriptions;

    /**
     * Create a registration of subscriptions for the subscribers of class
     * {@link org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity}.
     */
    public LDSToolsDrawerActivitySubscriptionRegistration(LDSToolsDrawerActivity target) {
        super(target);
        targetRef = new WeakReference<LDSToolsDrawerActivity>(target);
        List<Subscription<?>> subscriptionList = new ArrayList<>();
        // Calls the parent's implementation explicitly, because the override below would still
        // return null: subscriptions is not assigned until the end of this constructor.
        subscriptionList.addAll(super.getSubscriptions());
        // subscription is already non-null here, since field initializers run right after
        // super(target) returns and before the rest of this body.
        subscriptionList.add(subscription);
        subscriptions = Collections.unmodifiableList(subscriptionList);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }

    /** Subscription for handling {@link org.valnoria.ldstools.event.RefreshDrawerEvent} events. */
    private Subscription<RefreshDrawerEvent> subscription = new Subscription<RefreshDrawerEvent>() {
        @Override
        public boolean handle(RefreshDrawerEvent event) {
            LDSToolsDrawerActivity subscriber = targetRef.get();
            if (subscriber != null) {
                subscriber.handle(event);
            }
            // Returns false once the activity has been collected, telling the caller the event was
            // not delivered.
            return subscriber != null;
        }

        @Override
        public Class<RefreshDrawerEvent> getEventClass() {
            return RefreshDrawerEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            // CURRENT handles the event on the thread that posts it, with no switch of thread.
            return ThreadMode.CURRENT;
        }

        @Override
        public LDSToolsDrawerActivity getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object object) {
            if (object instanceof Subscription) {
                Subscription rhs = (Subscription) object;
                // Two subscriptions count as equal when they point at the same target, whatever
                // their event type; once this target is collected it equals nothing.
                return getTarget() != null ? getTarget().equals(rhs.getTarget()) : false;
            }
            return false;
        }
    };

}

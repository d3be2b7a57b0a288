/*
 * Collects the event bus subscriptions for a CalendarsToDisplayFragment: those from
 * LDSToolsFragmentSubscriptionRegistration, followed by one for SubscriptionsClickedEvent. The
 * fragment is held only through a WeakReference, so the registration does not keep it reachable.
 */
package org.valnoria.ldstools.ui.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.SubscriptionsClickedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

/**
 * Subscription registration class for the {@link CalendarsToDisplayFragment}.
 */
public class CalendarsToDisplayFragmentSubscriptionRegistration extends LDSToolsFragmentSubscriptionRegistration {

    private final List<Subscription<?>> subscriptions;
    private final WeakReference<CalendarsToDisplayFragment> targetRef;

    public CalendarsToDisplayFragmentSubscriptionRegistration(
            CalendarsToDisplayFragment target) {
        super(target);
        targetRef = new WeakReference<>(target);
        List<Subscription<?>> tmpSubscriptions = new ArrayList<>();
        tmpSubscriptions.addAll(super.getSubscriptions());

        // The subscription field is declared below, but instance initializers run right after
        // super(target), so it is already set here. Its methods read targetRef only when called,
        // after the line above has assigned it.
        tmpSubscriptions.add(subscriptionsClickedSubscription);

        // Built once; callers that try to change the returned list get
        // UnsupportedOperationException.
        subscriptions = Collections.unmodifiableList(tmpSubscriptions);
    }

    private Subscription<SubscriptionsClickedEvent> subscriptionsClickedSubscription = new Subscription<SubscriptionsClickedEvent>() {
        @Override
        public Class<SubscriptionsClickedEvent> getEventClass() {
            return SubscriptionsClickedEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public CalendarsToDisplayFragment getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean handle(SubscriptionsClickedEvent event) {
            CalendarsToDisplayFragment target = targetRef.get();
            if (target != null) {
                target.handle(event);
            }
            // Returns false when the fragment has been collected, reporting that the event was not
            // delivered.
            return target != null;
        }

        @Override
        public boolean equals(Object other) {
            // Equality looks only at the target. Any Subscription aimed at the same fragment
            // compares equal whatever its event class, and none does once the fragment is gone.
            return other instanceof Subscription
                    && getTarget() != null
                    && getTarget().equals(((Subscription) other).getTarget());
        }
    };

    /** @see org.valnoria.ldstools.ui.fragment.LDSToolsFragmentSubscriptionRegistration#getSubscriptions() */
    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }

}

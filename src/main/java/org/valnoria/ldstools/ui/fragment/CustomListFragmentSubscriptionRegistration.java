/*
 * Collects the event bus subscriptions for a CustomListFragment: those from
 * LDSToolsFragmentSubscriptionRegistration, then one for CustomListItemSelectedEvent and one for
 * CustomListChangedEvent, in that order. Each subscription reaches the fragment through a shared
 * WeakReference, so registration does not keep the fragment reachable, and delivery stops once it
 * is collected.
 */
package org.valnoria.ldstools.ui.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.CustomListChangedEvent;
import org.valnoria.ldstools.event.CustomListItemSelectedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

/**
 * Subscription registration class for the {@link CustomListFragment}.
 */
public class CustomListFragmentSubscriptionRegistration extends LDSToolsFragmentSubscriptionRegistration {

    private final List<Subscription<?>> subscriptions;
    private final WeakReference<CustomListFragment> targetRef;

    public CustomListFragmentSubscriptionRegistration(
            CustomListFragment target) {
        super(target);
        targetRef = new WeakReference<>(target);
        List<Subscription<?>> tmpSubscriptions = new ArrayList<>();
        tmpSubscriptions.addAll(super.getSubscriptions());

        // Both fields are declared below but are initialized right after super(target), before
        // this line runs, so neither is null. Their methods read targetRef only when invoked.
        tmpSubscriptions.add(customListItemSelectedSubscription);
        tmpSubscriptions.add(customListChangedSubscription);

        // Fixed after construction; modifying the returned list throws
        // UnsupportedOperationException.
        subscriptions = Collections.unmodifiableList(tmpSubscriptions);
    }

    private Subscription<CustomListItemSelectedEvent> customListItemSelectedSubscription = new Subscription<CustomListItemSelectedEvent>() {
        @Override
        public Class<CustomListItemSelectedEvent> getEventClass() {
            return CustomListItemSelectedEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            // CURRENT asks the bus to call handle on the posting thread without switching threads.
            return ThreadMode.CURRENT;
        }

        @Override
        public CustomListFragment getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean handle(CustomListItemSelectedEvent event) {
            CustomListFragment target = targetRef.get();
            if (target != null) {
                target.handle(event);
            }
            // False means the fragment was already collected and the event went undelivered.
            return target != null;
        }

        @Override
        public boolean equals(Object other) {
            // Compares targets only. Any Subscription pointing at the same fragment is equal, even
            // one for a different event, and nothing is equal after the fragment is collected.
            return other instanceof Subscription
                    && getTarget() != null
                    && getTarget().equals(((Subscription) other).getTarget());
        }
    };

    private Subscription<CustomListChangedEvent> customListChangedSubscription = new Subscription<CustomListChangedEvent>() {
        @Override
        public Class<CustomListChangedEvent> getEventClass() {
            return CustomListChangedEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public CustomListFragment getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean handle(CustomListChangedEvent event) {
            CustomListFragment target = targetRef.get();
            if (target != null) {
                // Forwards to the fragment's handle overload for CustomListChangedEvent, chosen by
                // the event's static type.
                target.handle(event);
            }
            return target != null;
        }

        @Override
        public boolean equals(Object other) {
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

/*
 * Connects a CustomListActivity to the event bus for CustomListChangedEvent while holding the
 * activity only by weak reference, so the registration does not keep it alive. The constructor
 * builds one list from the parent registration's subscriptions plus this one. getSubscriptions
 * hands out that same unmodifiable list.
 */
package org.valnoria.ldstools.ui.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.CustomListChangedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class CustomListActivitySubscriptionRegistration extends LDSToolsDrawerActivitySubscriptionRegistration {
    private final WeakReference<CustomListActivity> targetRef;
    private final List<Subscription<?>> subscriptions;

    /**
     * Reads targetRef only when an event arrives. This works even though this initializer runs
     * before the constructor body assigns targetRef.
     */
    private Subscription<CustomListChangedEvent> subscription = new Subscription<CustomListChangedEvent>() {
        @Override
        public boolean handle(CustomListChangedEvent event) {
            CustomListActivity target = targetRef.get();

            if (target != null) {
                target.handle(event);
            }

            // Returns false once the activity has been collected, reporting that the event was not
            // delivered.
            return target != null;
        }

        @Override
        public Class<CustomListChangedEvent> getEventClass() {
            return CustomListChangedEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public CustomListActivity getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object obj) {
            // The double negation reduces to an instanceof test. Two subscriptions match when
            // their targets are equal, and a collected target makes this false even when compared
            // against itself.
            return !(!(obj instanceof Subscription))
                    && getTarget() != null
                    && getTarget().equals(((Subscription) obj).getTarget());
        }
    };

    public CustomListActivitySubscriptionRegistration(CustomListActivity aTarget) {
        super(aTarget);
        targetRef = new WeakReference<>(aTarget);

        // The parent's subscriptions come first, so the base activity's handlers are listed ahead
        // of this one.
        List<Subscription<?>> aSubscriptions = new ArrayList<>();
        aSubscriptions.addAll(super.getSubscriptions());
        aSubscriptions.add(subscription);
        subscriptions = Collections.unmodifiableList(aSubscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}

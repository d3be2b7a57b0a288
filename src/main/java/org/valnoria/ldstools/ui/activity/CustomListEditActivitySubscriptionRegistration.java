/*
 * Connects a CustomListEditActivity to the pocketbus bus without keeping the activity alive: the
 * target is held through a WeakReference. A CustomListChangedEvent subscription is added to the
 * subscriptions inherited from LDSToolsActivitySubscriptionRegistration. getSubscriptions returns
 * one unmodifiable list, built in the constructor.
 */
package org.valnoria.ldstools.ui.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.CustomListChangedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class CustomListEditActivitySubscriptionRegistration extends LDSToolsActivitySubscriptionRegistration {

    private final WeakReference<CustomListEditActivity> targetRef;
    private final List<Subscription<?>> subscriptions;

    public CustomListEditActivitySubscriptionRegistration(final CustomListEditActivity target) {

        super(target);

        targetRef = new WeakReference<>(target);

        List<Subscription<?>> subscriptions = new ArrayList<>();
        // customListChangedSubscription is an instance field initializer, which runs right after
        // super(target) returns, so it is already set when it is added below.
        subscriptions.addAll(super.getSubscriptions());

        subscriptions.add(customListChangedSubscription);

        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {

        return subscriptions;
    }

    private Subscription<CustomListChangedEvent> customListChangedSubscription =
            new Subscription<CustomListChangedEvent>() {

        @Override
        public boolean handle(CustomListChangedEvent event) {

            // Once the activity has been garbage collected, the event is not delivered and handle
            // returns false.
            CustomListEditActivity target = targetRef.get();
            if (target != null) {
                target.handle(event);
            }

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
        public CustomListEditActivity getTarget() {

            return targetRef.get();
        }

        // Equality depends only on the target, so this subscription equals any subscription of the
        // same activity, whatever its event class. After the target is collected, it equals
        // nothing, not even itself.
        @Override
        public boolean equals(final Object o) {

            if (o instanceof Subscription) {
                return getTarget() != null && getTarget().equals(((Subscription<?>) o).getTarget());
            } else {
                return false;
            }
        }
    };
}

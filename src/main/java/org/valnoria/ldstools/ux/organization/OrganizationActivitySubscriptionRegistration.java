/*
 * Registers an OrganizationActivity with the pocketbus event bus while holding the activity only
 * weakly. The registration offers the parent registration's subscriptions plus one for
 * UnitChangedEvent, which passes each event to the activity's handle method. Once the activity has
 * been collected, that subscription delivers nothing and returns false.
 */
package org.valnoria.ldstools.ux.organization;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivitySubscriptionRegistration;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class OrganizationActivitySubscriptionRegistration
        extends LDSToolsDrawerActivitySubscriptionRegistration {

    /**
     * A weak reference, so being registered on the bus does not keep the activity alive.
     */
    private final WeakReference<OrganizationActivity> targetRef;
    private final List<Subscription<?>> subscriptions;

    private Subscription<UnitChangedEvent> subUnitChanged = new Subscription<UnitChangedEvent>() {

        @Override
        public boolean handle(UnitChangedEvent event) {
            OrganizationActivity target = targetRef.get();
            if (target != null) {
                target.handle(event);
            }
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
        public OrganizationActivity getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Subscription) {
                // Two subscriptions count as equal when they point at the same live target. Once
                // the target is collected, this returns false even when a subscription is compared
                // with itself.
                return getTarget() != null && getTarget().equals(((Subscription) obj).getTarget());
            }
            return false;
        }

    };

    public OrganizationActivitySubscriptionRegistration(OrganizationActivity target) {
        super(target);
        targetRef = new WeakReference<>(target);
        // super.getSubscriptions() is called because the override would return the subscriptions
        // field, which is still unset at this point. subUnitChanged is already non-null here,
        // because field initializers run right after super(target) returns.
        final List<Subscription<?>> list = new ArrayList<>();
        list.addAll(super.getSubscriptions());
        list.add(subUnitChanged);
        subscriptions = Collections.unmodifiableList(list);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }

}

/*
 * Subscribes an OrganizationListActivity to pocketbus events without holding it strongly. The
 * registration's list combines the subscriptions inherited from the drawer activity registration
 * with one for UnitChangedEvent. That subscription looks the activity up through a weak reference
 * on each event and calls its handle method. After the activity is collected, handle does nothing
 * and returns false.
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

public class OrganizationListActivitySubscriptionRegistration
        extends LDSToolsDrawerActivitySubscriptionRegistration {

    /**
     * Held weakly, so the bus registration alone cannot keep the activity from being collected.
     */
    private final WeakReference<OrganizationListActivity> targetRef;
    private final List<Subscription<?>> subscriptions;

    private Subscription<UnitChangedEvent> subUnitChanged = new Subscription<UnitChangedEvent>() {

        @Override
        public boolean handle(UnitChangedEvent event) {
            OrganizationListActivity target = targetRef.get();
            if (target != null) {
                target.handle(event);
            }
            // The result is true only when the event reached a live activity, and false once the
            // reference has been cleared.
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
        public OrganizationListActivity getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Subscription) {
                // Equality depends only on the target, not on the event class. A subscription with
                // a collected target equals nothing.
                return getTarget() != null && getTarget().equals(((Subscription) obj).getTarget());
            }
            return false;
        }

    };

    public OrganizationListActivitySubscriptionRegistration(OrganizationListActivity target) {
        super(target);
        targetRef = new WeakReference<>(target);
        // The parent's list is read through super.getSubscriptions(), because this class's
        // override would return the not yet assigned field. The wrapped result cannot be changed
        // by callers.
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

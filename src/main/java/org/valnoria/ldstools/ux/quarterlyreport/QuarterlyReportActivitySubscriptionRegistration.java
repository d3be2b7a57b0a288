/*
 * Adds a unit-changed handler to the subscriptions that the drawer-activity base registration
 * already builds, and exposes the combined list as unmodifiable. The activity is held only through
 * a weak reference. Once the activity has been garbage-collected, the handler stops forwarding
 * events and reports that nothing was delivered.
 */
package org.valnoria.ldstools.ux.quarterlyreport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivitySubscriptionRegistration;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class QuarterlyReportActivitySubscriptionRegistration extends LDSToolsDrawerActivitySubscriptionRegistration {

    /**
     * Weak so that wherever this registration is kept, it does not by itself keep the activity
     * reachable; every use must handle a null result from get().
     */
    private final WeakReference<QuarterlyReportActivity> targetRef;
    private final List<Subscription<?>> subscriptions;

    /**
     * Passes each UnitChangedEvent to the activity's onUnitChanged; handle returns true only when
     * the activity was still reachable and received the event.
     */
    private Subscription<UnitChangedEvent> unitChangedSubscription = new Subscription<UnitChangedEvent>() {
        @Override
        public boolean handle(UnitChangedEvent unitChangedEvent) {
            QuarterlyReportActivity targetActivity = targetRef.get();
            if (targetActivity != null) {
                targetActivity.onUnitChanged(unitChangedEvent);
            }
            return targetActivity != null;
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
        public QuarterlyReportActivity getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object obj) {
            // Equality depends only on the target, not the event class, so any subscription aimed
            // at the same live activity compares equal; once the activity is collected,
            // getTarget() is null and this returns false.
            return (obj instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) obj).getTarget()));
        }
    };

    public QuarterlyReportActivitySubscriptionRegistration(QuarterlyReportActivity target) {
        super(target);

        targetRef = new WeakReference<>(target);

        List<Subscription<?>> subscriptions = new ArrayList<>();
        // The base subscriptions come first and the unit-changed one last. Field initializers run
        // right after super(target), so unitChangedSubscription is already non-null at this point.
        subscriptions.addAll(super.getSubscriptions());
        subscriptions.add(unitChangedSubscription);
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}

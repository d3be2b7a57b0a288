/*
 * Registers a CalendarAgendaViewFragment on the event bus for CalendarsUpdatedEvent while also
 * keeping the subscriptions of its base registration. The fragment is reached only through a weak
 * reference, so the registration does not keep it alive. Once the fragment is gone, the
 * subscription stops delivering and reports that.
 */
package org.valnoria.ldstools.ui.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.CalendarsUpdatedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class CalendarAgendaViewFragmentSubscriptionRegistration extends LDSToolsFragmentSubscriptionRegistration {
    private final WeakReference<CalendarAgendaViewFragment> targetRef;

    /**
     * Delivery goes to the fragment on the main thread; handle returns true only when the fragment
     * was still reachable and received the event.
     */
    private Subscription<CalendarsUpdatedEvent> subscription = new Subscription<CalendarsUpdatedEvent>() {
        @Override
        public boolean handle(CalendarsUpdatedEvent event) {
            CalendarAgendaViewFragment target = targetRef.get();
            // The reference is read once into a local, so the null check and the call see the same
            // object even if it is cleared in between.
            if (target != null) {
                target.handle(event);
            }
            return target != null;
        }

        @Override
        public Class<CalendarsUpdatedEvent> getEventClass() {
            return CalendarsUpdatedEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.MAIN;
        }

        @Override
        public CalendarAgendaViewFragment getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object obj) {
            // Equality rests only on the target: any Subscription whose target equals this
            // fragment counts as equal, whatever its event class. A cleared reference is never
            // equal to anything.
            return obj instanceof Subscription && (getTarget() != null && getTarget().equals(((Subscription)obj).getTarget()));
        }

    };

    private final List<Subscription<?>> subscriptions;

    public CalendarAgendaViewFragmentSubscriptionRegistration(CalendarAgendaViewFragment target) {
        // Instance fields, including subscription, are set only after super returns. The targetRef
        // assignment on the next line comes after that too, which the handler tolerates because it
        // reads targetRef only when an event arrives.
        super(target);
        this.targetRef = new WeakReference<CalendarAgendaViewFragment>(target);
        List<Subscription<?>> subs = new ArrayList<>();
        // The base subscriptions come first and this one last. The combined list is wrapped as
        // unmodifiable, so getSubscriptions gives callers the same fixed list each time.
        subs.addAll(super.getSubscriptions());
        subs.add(subscription);
        this.subscriptions = Collections.unmodifiableList(subs);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}

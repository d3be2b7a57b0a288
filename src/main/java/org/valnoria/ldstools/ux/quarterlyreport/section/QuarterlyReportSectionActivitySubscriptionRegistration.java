/*
 * Builds the pocketbus subscription list for a QuarterlyReportSectionActivity: everything the
 * parent drawer registration supplies, plus one subscription that forwards each UnitChangedEvent
 * to the activity's onUnitChanged. The activity is reached only through a weak reference, so this
 * registration does not keep it alive.
 */
package org.valnoria.ldstools.ux.quarterlyreport.section;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivitySubscriptionRegistration;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class QuarterlyReportSectionActivitySubscriptionRegistration extends LDSToolsDrawerActivitySubscriptionRegistration
{
	private final WeakReference<QuarterlyReportSectionActivity> targetRef;
	private final List<Subscription<?>> subscriptions;

	private Subscription<UnitChangedEvent> unitChangedSubscription = new Subscription<UnitChangedEvent>() {
		@Override
		public boolean handle(UnitChangedEvent event)
		{
			final QuarterlyReportSectionActivity subscriber = targetRef.get();
			if (subscriber != null) {
				subscriber.onUnitChanged(event);
			}
			// Returns false once the activity has been collected, so the caller sees that the
			// event reached no one.
			return ( subscriber != null );
		}

		@Override
		public Class<UnitChangedEvent> getEventClass()
		{
			return UnitChangedEvent.class;
		}

		@Override
		public ThreadMode getThreadMode()
		{
			return ThreadMode.CURRENT;
		}

		@Override
		public QuarterlyReportSectionActivity getTarget()
		{
			return targetRef.get();
		}

		@Override
		public boolean equals(Object o)
		{
			// Matches any subscription with the same non-null target; once the activity is
			// collected this equals nothing, not even itself.
			return o instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription)o).getTarget());
		}
	};

	public QuarterlyReportSectionActivitySubscriptionRegistration(QuarterlyReportSectionActivity subscriber)
	{
		super(subscriber);
		this.targetRef= new WeakReference<QuarterlyReportSectionActivity>(subscriber);

		List<Subscription<?>> list = new ArrayList<>();
		// Field initializers have already run after super, so the unit subscription is non-null
		// here; it goes after the parent's entries, and the frozen list stops callers from editing
		// it.
		list.addAll(super.getSubscriptions());
		list.add(unitChangedSubscription);

		this.subscriptions = Collections.unmodifiableList(list);
	}

	@Override
	public List<Subscription<?>> getSubscriptions()
	{
		return subscriptions;
	}
}

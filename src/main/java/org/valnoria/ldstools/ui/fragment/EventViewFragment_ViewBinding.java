/*
 * Finds each view field of EventViewFragment by id inside a source view during construction, and
 * sets those fields back to null on unbind. The required lookups throw when an id is missing from
 * the source, so the layout must contain every id listed here. Only one unbind is allowed per
 * binding.
 */
package org.valnoria.ldstools.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView;

public class EventViewFragment_ViewBinding implements Unbinder {
  private EventViewFragment target;

  /**
   * All lookups run in the constructor, so the source view must already be inflated.
   */
  public EventViewFragment_ViewBinding(EventViewFragment target, View source) {
    this.target = target;

    // Fields typed as plain View take the found view without a cast.
    target.eventData = Utils.findRequiredView(source, R.id.event_data, "field 'eventData'");
    target.noDataView = Utils.findRequiredView(source, R.id.event_no_data, "field 'noDataView'");
    // The typed lookup also casts to the given class and fails if the view at that id is of
    // another type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.event_view_title, "field 'titleTextView'", TextView.class);
    target.roomsTextView = Utils.findRequiredViewAsType(source, R.id.event_view_rooms, "field 'roomsTextView'", TextView.class);
    target.calendarTextView = Utils.findRequiredViewAsType(source, R.id.event_view_calendar, "field 'calendarTextView'", TextView.class);
    target.addressView = Utils.findRequiredView(source, R.id.event_view_address, "field 'addressView'");
    target.mapIcon = Utils.findRequiredViewAsType(source, R.id.map_icon, "field 'mapIcon'", ImageView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.event_view_address_text, "field 'addressText'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.event_view_date, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.event_view_time, "field 'timeTextView'", TextView.class);
    target.eventRepeats = Utils.findRequiredViewAsType(source, R.id.event_view_repeat, "field 'eventRepeats'", TextView.class);
    target.descriptionLayout = Utils.findRequiredView(source, R.id.event_view_description_layout, "field 'descriptionLayout'");
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.event_view_description, "field 'descriptionTextView'", TextView.class);
    target.eventContact = Utils.findRequiredViewAsType(source, R.id.event_contact, "field 'eventContact'", IndividualThumbnailWithNameView.class);
  }

  @Override
  public void unbind() {
    EventViewFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binding no longer holds on to the fragment.
    this.target = null;

    // Clearing the fields stops the fragment from keeping references to its discarded views.
    target.eventData = null;
    target.noDataView = null;
    target.titleTextView = null;
    target.roomsTextView = null;
    target.calendarTextView = null;
    target.addressView = null;
    target.mapIcon = null;
    target.addressText = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.eventRepeats = null;
    target.descriptionLayout = null;
    target.descriptionTextView = null;
    target.eventContact = null;
  }
}

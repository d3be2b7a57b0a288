/*
 * Binds the views of MapsSimpleActivity. inject looks up four required views into the popupView,
 * itemTitleTextView, itemSubTitleTextView and resultsListView fields, and attaches click listeners
 * to the details and navigate views that call the activity's matching handlers. reset nulls the
 * four fields and leaves both listeners in place. Each lookup uses findRequiredView, so a missing
 * id fails, and the description string names the field or method that needed it.
 */
package org.valnoria.ldstools.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

/**
 * A class calling methods to inject the annotated fields or methods in {@link org.valnoria.ldstools.activity.MapsSimpleActivity}.
 */
public class MapsSimpleActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final org.valnoria.ldstools.activity.MapsSimpleActivity target, Object source) {
        View view;

        // popupView and resultsListView are declared as plain View, so no cast is needed for them.
        view = finder.findRequiredView(source, R.id.map_popup, "field 'popupView'");
        target.popupView = view;

        view = finder.findRequiredView(source, R.id.map_item_title, "field 'itemTitleTextView'");
        target.itemTitleTextView = (android.widget.TextView) view;

        view = finder.findRequiredView(source, R.id.map_item_sub_title, "field 'itemSubTitleTextView'");
        target.itemSubTitleTextView = (android.widget.TextView) view;

        view = finder.findRequiredView(source, R.id.map_result_list, "field 'resultsListView'");
        target.resultsListView = view;

        // The details view only receives a listener and is not stored in any field.
        view = finder.findRequiredView(source, R.id.map_item_details, "method 'onItemDetailsNameClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onItemDetailsNameClick();
                    }
                });

        // The navigate view likewise only gets a click listener.
        view = finder.findRequiredView(source, R.id.map_item_navigate, "method 'onItemDetailsNavigateClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onItemDetailsNavigateClick();
                    }
                });
    }

    /**
     * The click listeners set in inject are not removed here.
     */
    public static void reset(MapsSimpleActivity target) {
        target.popupView = null;
        target.itemTitleTextView = null;
        target.itemSubTitleTextView = null;
        target.resultsListView = null;
    }
}

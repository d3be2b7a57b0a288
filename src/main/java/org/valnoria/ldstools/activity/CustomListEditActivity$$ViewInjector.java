/*
 * Finds the done view in source and attaches a click listener that calls target.onDoneClicked; the
 * view must exist, or findRequiredView fails. reset has nothing to clear because no view is kept
 * in a field.
 */
package org.valnoria.ldstools.activity;

import android.view.View;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class CustomListEditActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final CustomListEditActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.menu_item_done, "method 'onDoneClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onDoneClicked();
                    }
                });
    }

    public static void reset(CustomListEditActivity target) {
    }
}

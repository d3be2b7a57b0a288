/*
 * Fills a member row holder's two labels from the platform ids text1 and text2 of the row view,
 * and reset sets both back to null.
 */
package org.valnoria.ldstools.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MembersWithoutCallingsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MembersWithoutCallingsAdapter.ViewHolder target, Object source) {
    View view;
    // The ids come from android.R, so any row layout used with this holder must declare both text1
    // and text2; a missing one makes findRequiredView fail.
    view = finder.findRequiredView(source, android.R.id.text1, "field 'nameTextView'");
    target.nameTextView = (TextView) view;
    view = finder.findRequiredView(source, android.R.id.text2, "field 'subtitleTextView'");
    target.subtitleTextView = (TextView) view;
  }

  public static void reset(MembersWithoutCallingsAdapter.ViewHolder target) {
    target.nameTextView = null;
    target.subtitleTextView = null;
  }
}

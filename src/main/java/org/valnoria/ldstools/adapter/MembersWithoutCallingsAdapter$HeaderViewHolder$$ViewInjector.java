/*
 * Connects the header holder's single label to the view with id list_view_header_name through the
 * given Finder, and reset clears that reference again.
 */
package org.valnoria.ldstools.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class MembersWithoutCallingsAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MembersWithoutCallingsAdapter.HeaderViewHolder target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent; the quoted field
    // name is only used in that failure message.
    view = finder.findRequiredView(source, R.id.list_view_header_name, "field 'text'");
    target.text = (TextView) view;
  }

  public static void reset(MembersWithoutCallingsAdapter.HeaderViewHolder target) {
    target.text = null;
  }
}

/*
 * Feeds a sticky-header list with temple recommend rows read from a cursor, for one report section
 * fixed at construction. bindView wraps the positioned cursor in a TempleRecommendStatusView and
 * fills the name, an optional unit name and an expiry subtitle formatted by the injected DateUtil.
 * getHeaderId and getHeaderView move the same shared cursor to a position to group rows. ALL and
 * ACTIVE rows fall under one hidden header, EXPIRING and EXPIRED rows group by detail status, and
 * OTHER rows group by status.
 */
package org.valnoria.ldstools.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.templerecommendstatus.TempleRecommendStatus;
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendDetailStatus;
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusSection;
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusView;
import org.valnoria.ldstools.util.DateUtil;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class TempleRecommendStatusAdapter extends CursorAdapter implements StickyListHeadersAdapter {


    /**
     * Filled by the injection call in the constructor, and package-visible so the injector can
     * write it.
     */
    @Inject
    DateUtil dateUtil;
    private LayoutInflater inflater;
    private TempleRecommendStatusSection reportSection;
    private boolean stakeView = false;

    public TempleRecommendStatusAdapter(Activity activity, Cursor cursor, TempleRecommendStatusSection reportSection) {
        super(activity, cursor, 0);
        // Injection must happen here, before any bindView call uses dateUtil to format dates.
        LDSTools.getApplication(activity).inject(this);
        this.inflater = LayoutInflater.from(activity);
        this.reportSection = reportSection;
    }

    @Override
    public View newView(Context context, Cursor c, ViewGroup parent) {
        View view = inflater.inflate(R.layout.temple_recommend_status_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        if (view != null) {
            view.setTag(holder);
        }
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // CursorAdapter has already moved the cursor to this row, so the wrapper reads the current
        // record.
        TempleRecommendStatusView reportItem = new TempleRecommendStatusView(cursor);
        ViewHolder holder = (ViewHolder) view.getTag();

        String expireDateText = dateUtil.formatMonthYear(reportItem.getExpirationDate());

        holder.titleLabelView.setText(reportItem.getIndividualName());
        // Visibility is set on every bind because recycled rows may still carry the state of an
        // earlier row.
        holder.unitSubtitleLabelView.setVisibility(stakeView ? View.VISIBLE : View.GONE);
        if (stakeView) {
            holder.unitSubtitleLabelView.setText(reportItem.getUnitName());
        }
        // ALL and ACTIVE append the detail status to the expiry text, while the other sections
        // show only the expiry text, since their headers already name the status.
        switch (reportSection) {
            case ALL:
                holder.subtitleLabelView.setText(getActiveSubtitleString(context, expireDateText, reportItem));
                break;
            case ACTIVE:
                holder.subtitleLabelView.setText(getActiveSubtitleString(context, expireDateText, reportItem));
                break;
            case EXPIRING:
            case EXPIRED:
            case OTHER:
                holder.subtitleLabelView.setText(expireDateText);
                break;
        }
    }

    /**
     * With expiry text X and a detail status other than ACTIVE whose string is Y, this returns "X
     * (Y)". An ACTIVE detail returns X alone.
     */
    private String getActiveSubtitleString(Context context, String expireDateText, TempleRecommendStatusView reportItem) {
        TempleRecommendDetailStatus expiringStatus = reportItem.getStatusDetail();
        return expiringStatus != TempleRecommendDetailStatus.ACTIVE ? (expireDateText + " (" + context.getString(expiringStatus.getStringResId()) + ")")
                : expireDateText;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        Cursor cursor = getCursor();
        if (cursor != null) {
            // This moves the adapter's shared cursor, so later readers must position it again
            // themselves.
            cursor.moveToPosition(position);
            HeaderViewHolder holder;
            TempleRecommendStatusView reportItem = new TempleRecommendStatusView(cursor);

            if (view == null) {
                holder = new HeaderViewHolder();
                view = inflater.inflate(R.layout.list_header, viewGroup, false);
                if (view == null) {
                    throw new IllegalStateException("Null view");
                }
                holder.text = (TextView) view.findViewById(R.id.list_view_header_name);
                holder.line = view.findViewById(R.id.list_view_header_line);
                view.setTag(holder);
            } else {
                holder = (HeaderViewHolder) view.getTag();
            }
            Context context = view.getContext();
            if (context == null) {
                throw new IllegalStateException("Null context");
            }
            // Stays empty for OTHER rows that are neither canceled nor lost or stolen, so those
            // rows get a visible but blank header.
            String headerText = "";
            switch (reportSection) {
                case ALL:
                case ACTIVE:
                    // The header is hidden because these sections have only one group.
                    setHeaderVisible(view, holder, false);
                    break;
                case EXPIRING:
                case EXPIRED:
                    setHeaderVisible(view, holder, true);
                    headerText = context.getString(reportItem.getStatusDetail().getStringResId());
                    break;
                case OTHER:
                    setHeaderVisible(view, holder, true);
                    if (reportItem.getStatus() == TempleRecommendStatus.CANCELED) {
                        headerText = context.getString(R.string.temple_recommend_status_cancelled);
                    } else if (reportItem.getStatus() == TempleRecommendStatus.LOST_OR_STOLEN) {
                        headerText = context.getString(R.string.temple_recommend_status_lost_stolen);
                    }
                    break;
            }

            // Upper-casing uses the default locale.
            holder.text.setText(headerText.toUpperCase());
        }
        return view;
    }

    /**
     * The root view is hidden as well as its children, so a hidden header takes no space.
     */
    private void setHeaderVisible(View convertView, HeaderViewHolder holder, boolean visible) {
        convertView.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.text.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.line.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public long getHeaderId(int position) {
        Cursor cursor = getCursor();
        // Returned as -1 when there is no cursor.
        long headerId = -1;
        if (cursor != null) {
            cursor.moveToPosition(position);
            TempleRecommendStatusView reportItem = new TempleRecommendStatusView(cursor);
            switch (reportSection) {
                case ALL:
                    // A constant id puts every row in one group under a single hidden header.
                    headerId = 1;
                    break;
                case ACTIVE:
                    headerId = 1;
                    break;
                case EXPIRING:
                case EXPIRED:
                    // Adjacent rows with the same detail status share an id, and so share one
                    // header.
                    headerId = reportItem.getStatusDetail().ordinal();
                    break;
                case OTHER:
                    headerId = reportItem.getStatus().ordinal();
                    break;
            }
        }
        return headerId;
    }

    /**
     * Only rows bound after this call pick up the new value.
     */
    public void setStakeView(boolean stakeView) {
        this.stakeView = stakeView;
    }

    /**
     * Its fields are filled by the matching view injector from the ids in the annotations.
     */
    static class ViewHolder {
        @InjectView(R.id.text1)
        TextView titleLabelView;
        @InjectView(R.id.text2)
        TextView subtitleLabelView;
        @InjectView(R.id.list_view_item_unit_subtitle)
        TextView unitSubtitleLabelView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Filled by hand in getHeaderView and kept in the header view's tag for reuse.
     */
    private static class HeaderViewHolder {
        View line;
        TextView text;
    }

}

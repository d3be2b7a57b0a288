/*
 * Shows one contact's missionary progress summary in a clickable row. The constructor first has
 * Dagger fill dateUtil and resources, then binds the views, so the setters that format dates or
 * counts can use both. Each setter fills one line and decides its visibility. Name, status and
 * baptism status hide on null; fellowshipper count, last visit and sacrament attendance are always
 * shown, with a fallback label when there is no date.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressContactStatus;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;
import org.valnoria.ldstools.util.DateUtil;

public class MissionaryProgressContactSummaryViewHolder extends ClickableViewHolder {
    @Inject
    DateUtil dateUtil;

    @Inject
    Resources resources;

    @BindView
    TextView nameTextView;

    @BindView
    TextView contactStatusTextView;

    @BindView
    IndividualThumbnailImageView individualThumbnailImageView;

    @BindView
    TextView contactFellowshipperCountTextView;

    @BindView
    TextView lastVisitTextView;

    @BindView
    TextView baptismStatusTextView;

    @BindView
    TextView sacramentAttendanceTextView;

    public static MissionaryProgressContactSummaryViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        @SuppressLint("InflateParams") View itemView = inflater.inflate(R.layout.list_item_missionary_progress_contact_summary, parent, false);
        return new MissionaryProgressContactSummaryViewHolder(itemView);
    }

    public MissionaryProgressContactSummaryViewHolder(@NonNull View itemView) {
        super(itemView);
        // Injection runs before binding. The date and count setters read dateUtil and resources,
        // so without this step they would hit null fields.
        Injector.get().inject(this);
        ButterKnife.bind(this, itemView);
    }

    public IndividualThumbnailImageView getIndividualThumbnailImageView() {
        return individualThumbnailImageView;
    }

    public void setContactName(CharSequence contactName) {
        // A null name hides the view and returns early, leaving the previous text in place but out
        // of sight.
        nameTextView.setVisibility(contactName == null ? View.GONE : View.VISIBLE);
        if (contactName == null) {
            return;
        }

        // Bold the part of the name before the first comma
        SpannableString spannableName = new SpannableString(contactName);
        // indexOf gives -1 when there is no comma and 0 when the name starts with one, and both
        // cases skip the bold span. For "Ab, Cd", firstComma is 2, so characters 0 to 1 ("Ab")
        // become bold.
        int firstComma = contactName.toString().indexOf(",");
        if (firstComma > 0) {
            // The span runs from index 0 up to, but not including, the comma. Being exclusive at
            // both ends, it does not bold text inserted at either edge.
            spannableName.setSpan(new StyleSpan(Typeface.BOLD), 0, firstComma, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        nameTextView.setText(spannableName);
    }

    public void setStatus(MissionaryProgressContactStatus contactStatus) {
        if (contactStatus != null) {
            // The status supplies a string resource id, which TextView.setText(int) resolves.
            contactStatusTextView.setText(contactStatus.getStringResId());
        }
        contactStatusTextView.setVisibility(contactStatus == null ? View.GONE : View.VISIBLE);
    }

    public void setBaptismStatus(String baptismStatus) {
        if (baptismStatus == null) {
            baptismStatusTextView.setVisibility(View.GONE);
        } else {
            baptismStatusTextView.setText(baptismStatus);
            baptismStatusTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setFellowshipperCount(long count) {
        contactFellowshipperCountTextView.setVisibility(View.VISIBLE);
        // A count of exactly one uses its own singular string. Every other count, including 0, is
        // formatted into number_of_fellowshippers; for example, 3 gives that string with 3
        // substituted.
        if (count == 1) {
            contactFellowshipperCountTextView.setText(R.string.one_fellowshipper);
        } else {
            contactFellowshipperCountTextView.setText(resources.getString(R.string.number_of_fellowshippers, count));
        }
    }

    public void setLastVisit(DateTime lastVisitDate) {
        lastVisitTextView.setVisibility(View.VISIBLE);
        if (lastVisitDate == null) {
            lastVisitTextView.setText(R.string.no_visits_label);
        } else {
            // The label is the visited string, a space, and then the date as formatted by
            // formatDayEventDate with false.
            String date = dateUtil.formatDayEventDate(lastVisitDate, false);
            String lastVisitLabel = resources.getString(R.string.visited) + " " + date;
            lastVisitTextView.setText(lastVisitLabel);
        }
    }

    public void setSacramentAttendance(DateTime sacramentAttendanceDate) {
        sacramentAttendanceTextView.setVisibility(View.VISIBLE);
        if (sacramentAttendanceDate == null) {
            sacramentAttendanceTextView.setText(R.string.mp_no_sacrament_attendance_label);
        } else {
            // Follows the same pattern as setLastVisit, with the attended_sacrament prefix and its
            // own label when the date is null.
            String date = dateUtil.formatDayEventDate(sacramentAttendanceDate, false);
            String lastVisitLabel = resources.getString(R.string.attended_sacrament) + " " + date;
            sacramentAttendanceTextView.setText(lastVisitLabel);
        }
    }
}

/*
 * Shows a read-only list of extra details about one individual, looked up by the row id passed in
 * the intent, with a navigation drawer. createOtherInformationListData builds label and value
 * pairs in a fixed order. addListItem and addParentListItem drop any row whose value is empty, and
 * getPriorUnitText appends the prior unit's last date when one is set. Records come from the
 * injected IndividualManager, and dates are formatted by the injected DateUtil.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.TwoLineListItemAdapter;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.widgets.ListItemPair;

public class IndividualOtherInfoActivity extends LDSToolsDrawerActivity {

    public static final String EXTRAS_INDIVIDUAL_ID = "INDIVIDUAL_ID";

    @Inject
    IndividualManager individualManager;
    @Inject
    DateUtil dateUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_with_drawer);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.other_info_title);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The rows are built once here; the adapter is never given new data while the activity
        // lives.
        List<ListItemPair> listData = createOtherInformationListData();

        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new TwoLineListItemAdapter(this, listData));

        setupDrawer(false, R.string.other_info_title, false);
    }

    private List<ListItemPair> createOtherInformationListData() {
        List<ListItemPair> data = new ArrayList<ListItemPair>();
        // A missing extra gives 0. If no individual matches the id, the returned list is empty and
        // the screen shows no rows.
        long individualId = getIntent().getLongExtra(EXTRAS_INDIVIDUAL_ID, 0);
        Individual individual = individualManager.findByRowId(individualId);

        if (individual != null) {
            // The value comes before the label in addListItem's arguments, yet it stores the label
            // as the pair's first element.
            addListItem(data, individual.getGenderString(this), getString(R.string.other_info_gender));
            addListItem(data, individual.getMaidenName(), getString(R.string.other_info_maiden_name));
            addListItem(data, individual.getBirthLocation(), getString(R.string.other_info_birth_place));
            addListItem(data, individual.getBirthCountry(), getString(R.string.other_info_birth_country));
            addListItem(data, individual.getMissionAndLanguage(), getString(R.string.other_info_mission));
            // Parent rows are reversed compared with addListItem: the name, with the birth date if
            // known, is the first element and the label is the second.
            addParentListItem(data, R.string.other_info_father, individual.getFatherName(), individual.getFatherBirthDate());
            addParentListItem(data, R.string.other_info_mother, individual.getMotherName(), individual.getMotherBirthDate());

            String priorUnitInfo = getPriorUnitText(individual);

            if (priorUnitInfo != null) {
                addListItem(data, priorUnitInfo, getString(R.string.other_info_prior_unit));
            }
        }

        return data;
    }

    /**
     * Returns null when there is no prior unit text, even if a last date exists, so the caller can
     * skip the row. For example, "Ward A" with a last date becomes "Ward A - " followed by the
     * formatted date, while "Ward A" without a date stays unchanged.
     */
    private String getPriorUnitText(Individual individual) {
        String priorUnitInfo = individual.getPriorUnitInfo();

        if (!TextUtils.isEmpty(priorUnitInfo)) {
            if (individual.getPriorUnitLastDate() != null) {
                priorUnitInfo += " - " + dateUtil.formatDayEventDate(individual.getPriorUnitLastDate());
            }
        } else {
            priorUnitInfo = null;
        }
        return priorUnitInfo;
    }

    private void addListItem(List<ListItemPair> data, String subTitle, String title) {
        // TextUtils.isEmpty treats null like "", so a getter that returns null simply drops the
        // row.
        if (!TextUtils.isEmpty(subTitle) && !TextUtils.isEmpty(title)) {
            data.add(new ListItemPair(title, subTitle));
        }
    }

    private void addParentListItem(List<ListItemPair> data, int labelResId, String name, DateTime birthDate) {
        // A parent with no name is left out even when a birth date is known.
        if (!TextUtils.isEmpty(name)) {
            if (birthDate == null) {
                data.add(new ListItemPair(name, getString(labelResId)));
            } else {
                data.add(new ListItemPair(name + " - " + dateUtil.formatDayEventDate(birthDate), getString(labelResId)));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                consumed = true;
                break;
        }

        // Only the home button is handled; any other item returns false here.
        return consumed;
    }
}

/*
 * Fills the loan graph screen for the loan held by the hosting LoansSummaryActivity. The screen
 * has a pie chart of how much of the tenure has elapsed, two progress bars for the share of
 * principal and interest paid, and texts for the loan number, tenure and payable amounts.
 * onActivityCreated drives everything in order: it reads the loan from the host, configures the
 * chart, feeds it data through setupChart and setChartData, binds the amounts, and finally
 * attaches click listeners to both graph cards. A card click hides the other card and one header
 * and marks the host's graph as pending; showGraphs makes all four visible again.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.loansummary.LoansSummaryActivity;
import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Its view fields are assigned and later set to null by LoanGraphFragment_ViewBinding, so they are
 * usable only between binding and unbinding.
 */
public class LoanGraphFragment extends BaseActivityFragment {
    /**
     * Holds the tenure pie; configureChart sets its look and setChartData replaces its data on
     * each call.
     */
    @BindView(R.id.piechart)
    public PieChart mChart;

    @BindView(R.id.interest_paid_progressbar)
    public ProgressBar interestProgressBar;

    @BindView(R.id.principal_amount_paid_progressBar)
    public ProgressBar principalProgressBar;

    @BindView(R.id.my_loans_pie_graph)
    public CardView pieGraph;

    @BindView(R.id.my_loans_range_graph)
    public CardView rangeGraph;

    @BindView(R.id.my_loans_piegraph_header)
    public LinearLayout pieGraphHeader;

    @BindView(R.id.my_loans_rangegraph_header)
    public LinearLayout rangeGraphHeader;

    @BindView(R.id.payable_principal)
    public TextView payablePrincipal;

    @BindView(R.id.payable_interest)
    public TextView payableInterest;

    @BindView(R.id.tenure_as_of_text)
    public TextView tenureAsOfText;

    @BindView(R.id.total_tenure_text)
    public TextView totaltenureText;

    @BindView(R.id.loan_number)
    public TextView loanNumber;

    /**
     * bindPaymentDetails extends this label's existing text rather than replacing it, so every
     * extra call adds another amount suffix.
     */
    @BindView(R.id.tv_interest_paid)
    public TypefacedTextView tvInterestPaid;

    @BindView(R.id.tv_principal_paid)
    public TypefacedTextView tvPrincipalPaid;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loan_graph;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * On Pie graph clicked.
     *
     * @param view the view
     */
    private void onPieGraphClicked(View view) {
        // Attached to the pie card in onActivityCreated; the clicked view is not used.
        showPieGraphOnly();
    }

    /**
     * On Range graph clicked.
     *
     * @param view the view
     */
    private void onRangeGraphClicked(View view) {
        showRangeGraphOnly();
    }


    /**
     * The count, the percentage of the tenure elapsed by today, stays 0 when either date is null,
     * so the chart then shows 0 and 100. The first slice gets the count and the second gets the
     * remainder up to 100.
     */
    public final void setupChart(Loan pendingDetails) {
        // calculates and populates the tenure pie chart in the graph screen.
        long elapsedTime = 0;
        // Both dates must be present. The host's getDaysBetween gives the full tenure and the days
        // from availing to today, and today is formatted as yyyy-MM-dd in Locale.US so its digits
        // don't depend on the device locale.
        if (pendingDetails.availedOn != null && pendingDetails.expiryDate != null) {
            long tenureDays = ((LoansSummaryActivity) getHostActivity()).getDaysBetween(pendingDetails.availedOn, pendingDetails.expiryDate);
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            long elapsedDays = ((LoansSummaryActivity) getHostActivity()).getDaysBetween(pendingDetails.availedOn, today);
            // Integer division truncates, and a tenure of 0 days gives 0 instead of dividing by
            // zero; e.g. 100 of 365 days gives 10000 / 365 = 27.
            elapsedTime = tenureDays > 0 ? elapsedDays * 100 / tenureDays : 0;
        }

        // Overdue loans are capped: 400 of 365 days gives 109, which becomes slices 100 and 0, and
        // setChartData then adds only one entry.
        if (elapsedTime >= 100) {
            setChartData(100, 0);
        } else {
            setChartData(elapsedTime, 100 - elapsedTime);
        }

        // Slices grow in over 1400 ms with a quadratic ease in and out.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend legend = mChart.getLegend();
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
    }

    /**
     * Builds a fresh data set of up to two entries: the first argument at x index 0, and the
     * second at index 1 only when it is above 0, colored green then orange in that order. Slice
     * labels come from the loan_graph string array. Because configureChart enables percent values,
     * the formatter shows each slice as its share of the total.
     */
    public final void setChartData(long tenurePeriod, long elapsedPeriod) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(tenurePeriod, 0));
        if (elapsedPeriod > 0) {
            yVals1.add(new Entry(elapsedPeriod, 1));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(10f);
        dataSet.setColors(ColorTemplate.createColors(getResources(), new int[]{
                R.color.md_light_green_700, R.color.md_orange_800}));
        String[] elements = getResources().getStringArray(R.array.loan_graph);
        PieData data = new PieData(elements, dataSet);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // Clears any earlier highlight, then requests one with indexes 1 and 1; invalidate redraws
        // with the new data.
        mChart.highlightValues(null);
        mChart.highlightValue(new Highlight(1, 1));
        mChart.invalidate();
    }

    public final void bindPaymentDetails(Loan pendingDetails) {

        // binds the paid and payable amounts and their percentages
        // for the loan in the graph screen.

        if (pendingDetails.transMode == 4) {
            // transMode is compared as a plain number. Mode 4 overwrites payableInterest on the
            // shared Loan object with the interest paid, so the payable interest text below and
            // any later reader of the loan see that value.
            pendingDetails.payableInterest = pendingDetails.interestPaid;
        }

        double principalPercentage;
        // Mode 3 measures principal against payablePrincipal, and every other mode measures it
        // against loanAmount; e.g. 25000 paid of a 100000 loan gives 25.
        if (pendingDetails.transMode == 3) {
            principalPercentage = calculatePercentage(pendingDetails.principalPaid, pendingDetails.payablePrincipal);
        } else {
            principalPercentage = calculatePercentage(pendingDetails.principalPaid, pendingDetails.loanAmount);
        }

        double interestPercentage;
        // Outside mode 3 the base is paid plus payable interest: 2000 paid and 6000 payable give
        // 2000 / 8000 = 25, and in mode 4, after the overwrite, 2000 / 4000 = 50.
        if (pendingDetails.transMode == 3) {
            interestPercentage = calculatePercentage(pendingDetails.interestPaid, pendingDetails.payableInterest);
        } else {
            interestPercentage = calculatePercentage(pendingDetails.interestPaid, pendingDetails.payableInterest + pendingDetails.interestPaid);
        }

        // The cast truncates, so 33.9 shows as 33 on the bar.
        interestProgressBar.setProgress((int) interestPercentage);
        principalProgressBar.setProgress((int) principalPercentage);
        payablePrincipal.setText(FormatUtils.formatAmount(pendingDetails.payablePrincipal));
        payableInterest.setText(FormatUtils.formatAmount(pendingDetails.payableInterest));

        tvInterestPaid.append(" : " + FormatUtils.formatAmount(pendingDetails.interestPaid));
        // The principal paid amount is appended only for modes 1, 2 and 4; in other modes the
        // label keeps its layout text.
        if (pendingDetails.transMode == 1 ||
                pendingDetails.transMode == 2 || pendingDetails.transMode == 4) {

            tvPrincipalPaid.append(" : " + FormatUtils.formatAmount(pendingDetails.principalPaid));
        }
    }

    /**
     * Percent values make slices show shares of the total, and a hole and transparent circle
     * radius of 0 draw a solid pie instead of a ring. The pie can be rotated by dragging, slowing
     * with friction 0.95, and tapped to highlight a slice.
     */
    public final void configureChart() {
        mChart.setUsePercentValues(true);
        mChart.setDescription("");

        mChart.setExtraOffsets(10, 10, 10, 10);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setTransparentCircleColor(Color.WHITE);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setHoleRadius(0);
        mChart.setTransparentCircleRadius(0);
    }


    /**
     * Show graphs.
     */
    public void showGraphs() {
        pieGraph.setVisibility(View.VISIBLE);
        rangeGraph.setVisibility(View.VISIBLE);

        pieGraphHeader.setVisibility(View.VISIBLE);
        rangeGraphHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Show pie graph only.
     */
    public void showPieGraphOnly() {
        // Hides the range card and the pie header, leaving the pie card without its header, then
        // flags the host with setGraphPending(true). The pie card's own visibility is not touched,
        // so after showRangeGraphOnly has hidden it, only showGraphs brings it back.
        rangeGraph.setVisibility(View.GONE);

        pieGraphHeader.setVisibility(View.GONE);

        ((LoansSummaryActivity) getHostActivity()).setGraphPending(true);
    }

    public final void showRangeGraphOnly() {
        // Mirrors showPieGraphOnly: hides the pie card and the range header, then flags the host.
        pieGraph.setVisibility(View.GONE);

        rangeGraphHeader.setVisibility(View.GONE);

        ((LoansSummaryActivity) getHostActivity()).setGraphPending(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast requires the host to be a LoansSummaryActivity, otherwise it throws
        // ClassCastException; the loan must be non-null because its fields are read below.
        final Loan loan = ((LoansSummaryActivity) getHostActivity()).getLoan();

        // Chart settings are applied before setupChart loads the data and starts the animation.
        configureChart();
        setupChart(loan);


        if (loan.getReadableLoanNumber() != null) {
            loanNumber.setText(loan.getReadableLoanNumber());
        }

        // The as-of text shows today's date from FormatUtils and is set only when availedOn
        // exists.
        if (loan.availedOn != null) {
            tenureAsOfText.setText(String.format("%s: %s", getString(R.string.my_loans_summary_tenure_as_of_text), FormatUtils.getCurrentDate()));
        }

        // A tenure of 0 or less is shown as 12, e.g. loanTenure 0 prints 12.
        int tenure = loan.loanTenure > 0 ? loan.loanTenure : 12;
        totaltenureText.setText(String.format("%s: %d", getString(R.string.my_loans_total_tenure_text), tenure));

        bindPaymentDetails(loan);

        pieGraph.setOnClickListener(this::onPieGraphClicked);
        rangeGraph.setOnClickListener(this::onRangeGraphClicked);
    }


    /**
     * Saves nothing into outStates.
     */
    @Override
    public void collectState(androidx.collection.ArrayMap outStates) {

    }

    /**
     * Returns 0 for a zero divider instead of Infinity or NaN; otherwise it returns quotient over
     * divider times 100, e.g. 1500 and 6000 give 25.0. Results below 0 or above 100 pass through
     * unchanged.
     */
    public final double calculatePercentage(double quotient, double divider) {
        if (divider == 0) {
            return 0;
        }
        return (quotient / divider) * 100;
    }
}

package nbfs.app.core.ui.activity.featuredloandetail;

/**
 * What the featured loan details screen is handed for its analytics. The screen keeps it and
 * calls nothing on it, so it holds nothing.
 */
public class FeaturedLoanDetailsAnalytics {
}

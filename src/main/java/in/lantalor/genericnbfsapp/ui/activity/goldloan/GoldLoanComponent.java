package in.lantalor.genericnbfsapp.ui.activity.goldloan;

/** Fills the gold loan screen's dependencies. */
public interface GoldLoanComponent {
    void inject(GoldLoanActivity activity);
}

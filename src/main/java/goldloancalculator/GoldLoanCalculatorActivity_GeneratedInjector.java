package goldloancalculator;

/**
 * Injector entry point of Hilt_GoldLoanCalculatorActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface GoldLoanCalculatorActivity_GeneratedInjector {
}

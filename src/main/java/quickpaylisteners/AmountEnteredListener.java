package quickpaylisteners;

/** The gold-loan quick pay's host takes an amount entered or scanned (GLQuickPayActivity.applyAmount). */
public interface AmountEnteredListener {
}

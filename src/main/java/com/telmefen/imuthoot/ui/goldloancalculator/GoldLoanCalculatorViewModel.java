/*
 * Holds the calculator's state for the activity: the integer market rate, the input mode (starting
 * at 1, gram), the raw input, the displayed amount, and the purity in carats.
 */
package com.telmefen.imuthoot.ui.goldloancalculator;

import androidx.lifecycle.ViewModel;

import repository.UserRepository;

public final class GoldLoanCalculatorViewModel extends ViewModel {
    public final UserRepository userRepository;

    public int marketRate;
    public String pendingInput;
    public String pendingAmount;
    public String amountInput;
    public int inputMode = 1;
    public String inputValue = "0";
    /** The gold's purity in carats (CalculatePurityActivity); the market rate is for 22 carats. */
    public int purity = 22;


    public GoldLoanCalculatorViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}

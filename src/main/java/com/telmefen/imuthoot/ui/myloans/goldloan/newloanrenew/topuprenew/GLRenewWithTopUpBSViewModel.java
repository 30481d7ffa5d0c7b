/*
 * Holds raw and rounded loan and top-up amounts, a scheme list, a selected scheme and the user
 * repository. The class never changes these fields after construction. Two static helpers round an
 * amount up to a multiple of 100, one on double and one on BigDecimal.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.topuprenew;

import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.Scheme;

import kotlin.collections.EmptyList;

import repository.UserRepository;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GLRenewWithTopUpBSViewModel extends ViewModel {
    public double loanAmount;
    public double roundedLoanAmount;
    public double roundedTopUpAmount;
    /**
     * Starts as Kotlin's shared immutable empty list, so it has to be replaced rather than added
     * to.
     */
    public List schemes = EmptyList.INSTANCE;
    /**
     * Placeholder so the field is non-null until something assigns a real choice.
     */
    public Scheme selectedScheme = new Scheme(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    public double topUpAmount;
    public final UserRepository userRepository;

    public GLRenewWithTopUpBSViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    // Rounds up to the next multiple of 100.
    public static double roundUpToHundred(double amount) {
        // Java's % keeps the dividend's sign. For 250, (100-250)%100 is -50, so the sign test adds
        // 100, giving 50 and a result of 300. For 30, adding 70 gives 100. For 300 the remainder
        // is -0.0, which equals 0.0, so 300 stays.
        double remainder = (100.0 - amount) % 100.0;
        return amount + (remainder != 0.0 && Math.signum(remainder) != Math.signum(100.0) ? remainder + 100.0 : remainder);
    }

    // Rounds up to the next multiple of 100.
    public static BigDecimal roundUpToHundredDecimal(BigDecimal bigDecimal) {
        // compareTo ignores scale, so 300.00 counts as a multiple and is returned unchanged. For
        // 250.5 the remainder is 50.5, and adding 100 - 50.5 = 49.5 gives 300.0.
        if (bigDecimal.remainder(BigDecimal.valueOf(100L)).compareTo(BigDecimal.ZERO) == 0) {
            return bigDecimal;
        }
        BigDecimal bigDecimalRemainder = bigDecimal.remainder(BigDecimal.valueOf(100L));
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(100L);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        Intrinsics.checkNotNull(bigDecimalRemainder);
        BigDecimal bigDecimalSubtract = bigDecimalValueOf.subtract(bigDecimalRemainder);
        Intrinsics.checkNotNullExpressionValue(bigDecimalSubtract, "subtract(...)");
        BigDecimal bigDecimalAdd = bigDecimal.add(bigDecimalSubtract);
        Intrinsics.checkNotNullExpressionValue(bigDecimalAdd, "add(...)");
        return bigDecimalAdd;
    }
}

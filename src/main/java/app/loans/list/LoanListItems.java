package app.loans.list;

import app.pagelist.PageItemSource;

import components.WearComponents;

import core.Unit;

import foundation.PaddingValues;

import functions.Function4;

import graphics.Colors;

import java.util.ArrayList;

import jvm.Intrinsics;
import jvm.Lambda;

import navigation.PaymentState;

import paint.Painter;

import runtime.Composer;

import shape.RoundedCornerShape;
import shape.RoundedCornerShapeKt;

import theme.AppColors;

import ui.Dimens;
import ui.Modifier2;

import util.Helpers;

/**
 * Renders one loan card, and invoke runs once per item with that item's index.
 */
public final class LoanListItems extends Lambda implements Function4 {
    public final PaymentState navController;
    public final ArrayList loanList;

    public LoanListItems(PaymentState paymentState, ArrayList arrayList) {
        super(4);
        this.navController = paymentState;
        this.loanList = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Comparable comparable, Object obj3, Object obj4) {
        PageItemSource pageItemSource = (PageItemSource) obj;
        int iIntValue = ((Number) comparable).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(pageItemSource, "$this$items");
        // Adds the changed bits for the item index when the caller left them unset
        int changedFlags = (iIntValue2 & 112) == 0 ? iIntValue2 | (composer.changed(iIntValue) ? 32 : 16) : iIntValue2;
        // The item is skipped only when the masked flags equal 144. A changed index sets 32
        // instead of 16, e.g. 128|32 = 160, so that item always recomposes.
        if ((changedFlags & 721) != 144 || !composer.getSkipping()) {
            Dimens modifier = Dimens.INSTANCE;
            float f_12 = 5;
            Modifier2 modifierE = androidx.compose.foundation.layout.b_2.e(modifier, f_12, 0, f_12, 0, 10);
            PaddingValues paddingValues = androidx.wear.compose.material.c_2.a;
            long primary = AppColors.cardColor;
            // Both colours passed to the card are the same card colour.
            long secondary = primary;
            Painter painter = androidx.wear.compose.material.c_2.a(primary, secondary, composer, 4);
            RoundedCornerShape shape = RoundedCornerShapeKt.roundedCornerShape(20);
            // The same index goes to the click action and the card content, so tapping a card
            // saves the loan that card shows.
            WearComponents.card(new SaveLoanListResponseAction(this.navController, this.loanList, iIntValue), modifierE, painter, Colors.cardContentColor, false, null, shape, null, null, android.support.v4.media.session.a_2.w(composer, 1292225307, new LoanCardContent(iIntValue, 0, this.loanList)), composer, 805310000, 432);
            // A spacer of 5 follows every card, including the last.
            Helpers.spacer(androidx.compose.foundation.layout.c_2.d(modifier, f_12), composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds each loan entry of a scaling lazy list: a padded, rounded card whose body is a
 * LoanCardContent for the item index, followed by a spacer of height 5. Clicking the card runs a
 * SaveLoanListResponseAction that stores the same indexed loan and then navigates. So the body and
 * the click handler both read the shared list with the one index.
 */
package app.loans.list;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.navigation.NavHostController;
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope;
import androidx.wear.compose.material.CardDefaults;
import app.ui.compose.JavaCompose;
import graphics.Colors;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoanListItems extends Lambda implements Function4 {
    public final NavHostController navController;
    /**
     * Shared by reference with every card body and click action. Any index passed to invoke must
     * be valid for this list.
     */
    public final ArrayList loanList;

    public LoanListItems(NavHostController paymentState, ArrayList arrayList) {
        super(4);
        this.navController = paymentState;
        this.loanList = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object comparable, Object obj3, Object obj4) {
        ScalingLazyListItemScope pageItemSource = (ScalingLazyListItemScope) obj;
        int iIntValue = ((Number) comparable).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(pageItemSource, "$this$items");
        // Adds the changed bits for the item index when the caller left them unset
        int changedFlags = (iIntValue2 & 112) == 0 ? iIntValue2 | (composer.changed(iIntValue) ? 32 : 16) : iIntValue2;
        // With the index bits filled in, a masked result of 144 means nothing changed. For
        // example, flags of 16 from the line above give 16 & 721 = 16, which is not 144, so the
        // card is drawn.
        if ((changedFlags & 721) != 144 || !composer.getSkipping()) {
            Modifier.Companion modifier = Modifier.Companion;
            float f_12 = 5;
            Modifier modifierE = JavaCompose.padding(modifier, f_12, 0, f_12, 0);
            PaddingValues paddingValues = CardDefaults.INSTANCE.getContentPadding();
            long primary = Colors.cardColor;
            long secondary = primary;
            Painter painter = JavaCompose.cardBackgroundPainter(primary, secondary, composer, 0);
            Shape shape = JavaCompose.RoundedCornerShape(20);
            // The content lambda is remembered under key 1292225307 and built per index, so each
            // card draws the loan at its own position.
            JavaCompose.Card(new SaveLoanListResponseAction(this.navController, this.loanList, iIntValue), modifierE, painter, Colors.cardContentColor, false, null, shape, null, null, (Function3) ComposableLambdaKt.composableLambda(composer, 1292225307, true, new LoanCardContent(iIntValue, 0, this.loanList)), composer, 805310000, 432);
            SpacerKt.Spacer(JavaCompose.height(modifier, f_12), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

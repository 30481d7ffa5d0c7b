/*
 * Supplies the content of one extra lazy-list item, with $id choosing which: case 0 wraps a
 * PageMeasureFunction with id 0, which reads the state's start padding, and the default case wraps
 * one with id 1, which reads the end padding. Each call first checks changedFlags and B() to
 * decide between building the content and calling T(). The Modifier is rebuilt only when f(state)
 * is true or D() returns x.k_2.a, stored with k0(), and then handed to o1.a_2.c.
 */
package app.pagelist;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PageItemContent extends kotlin.jvm.internal.Lambda implements Function3 {

   /**
    * Selects the branch in invoke: 0 yields the start-padding item, and any other value yields the
    * end-padding item.
    */
   public final int $id;
   public final PageListState state;


   public PageItemContent(PageListState state, int key, int id) {
      super(3);
      this.$id = id;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      LazyItemScope itemScope = (LazyItemScope)scope;
      x.u_2 currentComposer = (x.u_2)composer;
      int changedFlags = ((Number)changed).intValue();
      switch(this.$id) {
         case 0: {
            Intrinsics.checkNotNullParameter(itemScope, "$this$item");
            // The body runs unless changedFlags masked with 81 equals 16 and B() returns true, in
            // which case only T() is called. For example, flags 16 give 16 & 81 = 16, so B()
            // decides, while flags 17 give 17, so the body always runs.
            if((changedFlags & 81) != 16 || !currentComposer.B()) {
               currentComposer.Y(1157296644);
               PageListState state = this.state;
               boolean stateChanged = currentComposer.f(state);
               Object remembered = currentComposer.D();
               // A new Modifier is built only here; otherwise the earlier value from D() is passed
               // on unchanged.
               if(stateChanged || remembered == x.k_2.a) {
                  PageMeasureFunction measure = new PageMeasureFunction(state, 0);
                  remembered = androidx.compose.ui.layout.a_2.a(I.m_2.b, new OfferActionListener(measure));
                  currentComposer.k0(remembered);
               }

               currentComposer.t(false);
               o1.a_2.c((Modifier)remembered, currentComposer);
            } else {
               currentComposer.T();
            }

            return Unit.INSTANCE;
         }
         default: {
            Intrinsics.checkNotNullParameter(itemScope, "$this$item");
            if((changedFlags & 81) != 16 || !currentComposer.B()) {
               currentComposer.Y(1157296644);
               PageListState state = this.state;
               boolean stateChanged = currentComposer.f(state);
               Object remembered = currentComposer.D();
               if(stateChanged || remembered == x.k_2.a) {
                  // Id 1 makes the measure read endPaddingState, where case 0 uses id 0 and reads
                  // startPaddingState.
                  PageMeasureFunction measure = new PageMeasureFunction(state, 1);
                  remembered = androidx.compose.ui.layout.a_2.a(I.m_2.b, new OfferActionListener(measure));
                  currentComposer.k0(remembered);
               }

               currentComposer.t(false);
               o1.a_2.c((Modifier)remembered, currentComposer);
            } else {
               currentComposer.T();
            }

            return Unit.INSTANCE;
         }
      }
   }
}

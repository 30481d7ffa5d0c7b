/*
 * Builds the LazyColumn body: an OffersPagerAdapter wraps the shared state, the list scope and the
 * item source, and itemsBuilder adds the main items through it. When header is non-null, a
 * PageItemContent item with id 0 (start padding) is added before those items and one with id 1
 * (end padding) after them. The header's value itself is only tested for null.
 */
package app.pagelist;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PageListContent extends kotlin.jvm.internal.Lambda implements Function1 {

   public final PageListState state;
   public final PageItemSource itemSource;
   public final PageRange header;
   public final Function1 itemsBuilder;
   public final int contentKey;


   public PageListContent(PageListState state, PageItemSource itemSource, PageRange header, Function1 itemsBuilder, int contentKey) {
      super(1);
      this.state = state;
      this.itemSource = itemSource;
      this.header = header;
      this.itemsBuilder = itemsBuilder;
      this.contentKey = contentKey;
   }

   @Override
   public final Object invoke(Object scope) {
      LazyListScope listScope = (LazyListScope)scope;
      Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
      PageItemSource itemSource = this.itemSource;
      PageListState state = this.state;
      OffersPagerAdapter itemScope = new OffersPagerAdapter(state, listScope, itemSource);
      int key = this.contentKey;
      PageRange header = this.header;
      if(header != null) {
         // Added before itemsBuilder runs, so it comes ahead of every item the builder adds.
         LazyListScope.a(listScope, null, android.support.v4.media.session.a_2.x(-1562443550, new PageItemContent(state, key, 0), true), 3);
      }

      this.itemsBuilder.invoke(itemScope);
      if(header != null) {
         LazyListScope.a(listScope, null, android.support.v4.media.session.a_2.x(1368008331, new PageItemContent(state, key, 1), true), 3);
      }

      return Unit.INSTANCE;
   }

}

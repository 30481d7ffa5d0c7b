/*
 * Computes values about a paged list from the shared PageListState, with $id choosing which: start
 * or end padding (0 and 1), the anchor index of the current layout (2), two clamped counts (3 and
 * default), and the full page layout (4). Case 4 reads the measured items from state.measured and
 * picks an anchor page near the viewport edge. It lays out pages backwards and forwards from that
 * anchor and returns a LayoutLoaded with insets and flags, or LayoutEmpty when a required state
 * value is null. Cases 2, 3 and default read state.layoutResult(), so their values follow whatever
 * layout that returns.
 */
package app.pagelist;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k.O_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;

import x.f0_2;

public final class PageMeasureFunction extends kotlin.jvm.internal.Lambda implements Function0 {

   /**
    * Picks the computation in invoke; PageItemContent passes ids 0 and 1, and any id other than 0
    * to 4 runs the default case.
    */
   public final int $id;
   public final PageListState state;

   public PageMeasureFunction(PageListState state, int id) {
      super(0);
      this.$id = id;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.$id) {
         case 0:
            return ((Number)this.state.startPaddingState.getValue()).intValue();
         case 1:
            return ((Number)this.state.endPaddingState.getValue()).intValue();
         // Returns the loaded layout's anchorIndex when hasAnchor is set and the index is
         // non-null; an unloaded layout, a cleared hasAnchor or a null anchorIndex all fall back
         // to state.defaultValue.
         case 2: {
            PageListState state = this.state;
            LayoutResult res = state.layoutResult();
            Integer anchor = null;
            LayoutLoaded res2;
            if(res instanceof LayoutLoaded) {
               res2 = (LayoutLoaded)res;
            } else {
               res2 = null;
            }

            int intValue;
            if(res2 != null) {
               if(res2.hasAnchor) {
                  anchor = res2.anchorIndex;
               }

               if(anchor != null) {
                  intValue = anchor;
               } else {
                  intValue = state.defaultValue;
               }
            } else {
               intValue = state.defaultValue;
            }

            return intValue;
         }
         // Returns itemCount() minus the spacing value, but only when scroll offset, measurer and
         // the six listed state values are non-null and the loaded layout has items; otherwise it
         // returns 0.
         case 3: {
            PageListState state = this.state;
            Object scrollOffset = state.scrollOffsetState.getValue();
            int result = 0;
            if(scrollOffset != null && state.measurerState.getValue() != null) {
               f0_2 spacingState = state.spacingState;
               if(spacingState.getValue() != null && state.pageSizeState.getValue() != null
                     && state.flagsState.getValue() != null && state.expandedState.getValue() != null
                     && state.sizeState.getValue() != null && state.rangeState.getValue() != null) {
                  LayoutResult item = state.layoutResult();
                  LayoutLoaded res2;
                  if(item instanceof LayoutLoaded) {
                     res2 = (LayoutLoaded)item;
                  } else {
                     res2 = null;
                  }

                  // A layout that is not LayoutLoaded counts as empty here, so only a loaded
                  // layout with at least one item gets past this test.
                  if(!(res2 != null ? res2.items : EmptyList.INSTANCE).isEmpty()) {
                     int res3 = state.layoutResult().itemCount();
                     Object topPadding1 = spacingState.getValue();
                     // A negative difference is clamped to 0: itemCount 2 with spacing 5 gives -3
                     // and returns 0, while itemCount 10 with spacing 3 returns 7.
                     int remaining = res3 - ((Number)topPadding1).intValue();
                     if(remaining >= 0) {
                        result = remaining;
                     }
                  }
               }
            }

            return result;
         }
         case 4: {
            PageListState state = this.state;
            f0_2 scrollOffsetState = state.scrollOffsetState;
            f0_2 measurerState = state.measurerState;
            f0_2 spacingState = state.spacingState;
            f0_2 pageSizeState = state.pageSizeState;
            f0_2 flagsState = state.flagsState;
            f0_2 expandedState = state.expandedState;
            f0_2 sizeState = state.sizeState;
            // If any of these seven values is null, the method returns LayoutEmpty; rangeState is
            // optional and changes the page count, prepended and both insets below.
            if(scrollOffsetState.getValue() != null && measurerState.getValue() != null
                  && spacingState.getValue() != null && pageSizeState.getValue() != null
                  && flagsState.getValue() != null && expandedState.getValue() != null
                  && sizeState.getValue() != null) {
               ArrayList list = new ArrayList<>();
               Object pageSizeValue = pageSizeState.getValue();
               int pageSize1 = ((Number)pageSizeValue).intValue();
               f0_2 reverseState = state.reverseState;
               boolean reverse;
               // reverse is true when either reverseState or reverseAuxState is true. It is passed
               // to every page that is built, while leading, runCopy and the returned flag read
               // reverseState alone.
               if(!(Boolean)reverseState.getValue() && !(Boolean)state.reverseAuxState.getValue()) {
                  reverse = false;
               } else {
                  reverse = true;
               }

               n.z_2 measured1 = state.measured;
               int topPadding = measured1.e().k();
               Object scrollOffset = scrollOffsetState.getValue();
               // start is the scroll offset plus e().k(), and it is the edge that the backward and
               // forward loops test against.
               int start = ((Number)scrollOffset).intValue() + topPadding;
               int size = measured1.e().d().size();
               Object found = null;
               Integer anchor = null;

               // The anchor is the first visible item whose center lies past the viewport edge.
               for(int index = 0; index < size; index++) {
                  n.u_2 visibleItem = (n.u_2)measured1.e().d().get(index);
                  if(!state.isSkipped(visibleItem)) {
                     // Example: start 100, item j 150, k 40 and spacing 10 give page1 90 and
                     // center 95, which is past a viewport of 80 and ends the search.
                     float page1 = visibleItem.j - start + visibleItem.k;
                     Object spacing = spacingState.getValue();
                     float center = ((Number)spacing).floatValue() / 2.0F + page1;
                     // anchor is set before the test, so when no center passes the viewport it
                     // ends on the last non-skipped index. If every item is skipped or the list is
                     // empty, it stays null and the else branch below runs.
                     anchor = index;
                     if(center > state.viewport()) {
                        break;
                     }
                  }
               }

               f0_2 rangeState = state.rangeState;
               int run;
               int anchorIndex;
               if(anchor != null) {
                  List visibleItems = measured1.e().d();
                  n.u_2 anchorItem = (n.u_2)visibleItems.get(anchor);
                  int res7 = anchorItem.j;
                  int viewport = state.viewport();
                  PageMeasurer measurer = (PageMeasurer)measurerState.getValue();
                  int res4 = ((Number)sizeState.getValue()).intValue();
                  PageFlags anchorFlags = (PageFlags)flagsState.getValue();
                  PageRange anchorRange = (PageRange)rangeState.getValue();
                  // The anchor page is built at the anchor item's own j offset, and the pages
                  // before and after it are placed relative to where it lands.
                  PageLayoutItem i = m2.a_2.r(
                     res7,
                     anchorItem,
                     start,
                     pageSize1,
                     viewport,
                     measurer,
                     res4,
                     anchorFlags.flags,
                     anchorRange,
                     reverse
                  );
                  list.add(i);
                  int top = i.top;
                  // run is the negated top of the anchor page and is reported only when
                  // reverseState is true.
                  run = -top;
                  int itemOffset = anchorItem.j;
                  boolean flag = PageFlags.hasFlag(((PageFlags)flagsState.getValue()).flags, 0);
                  int pageExtent = i.size;
                  // When flag bit 0 is set, half of the page size and half of its cross size are
                  // taken off. Example: top 20, size 100, offset 10 and crossSize 40 give -30
                  // minus -10, so V receives -20 before anchorItem.j is added.
                  float pageSize2 = top - (flag ? pageExtent / 2.0F : 0.0F);
                  PageFlags crossFlags = (PageFlags)flagsState.getValue();
                  int anchorStart = m2.a_2.V(pageSize2
                        - (i.offset - (PageFlags.hasFlag(crossFlags.flags, 0) ? i.crossSize / 2.0F : 0.0F))) + itemOffset;
                  // padding is the far edge for the page just before the anchor, one spacing
                  // before anchorStart.
                  int padding = anchorStart - ((Number)spacingState.getValue()).intValue();

                  // Pages before the anchor, laid out backwards.
                  Iterator iterator = new IntProgression(anchor.intValue() - 1, 0, -1).iterator();
                  while(((IntProgressionIterator)iterator).hasNext()) {
                     int res8 = ((IntProgressionIterator)iterator).nextInt();
                     // Padding only changes inside this body, so once it falls below start the
                     // body stops running and the remaining lower indices add nothing.
                     if(padding >= start) {
                        n.u_2 before = (n.u_2)measured1.e().d().get(res8);
                        if(!state.isSkipped(before)) {
                           // Each earlier page is placed so that it ends at padding: its offset is
                           // padding minus its k.
                           int offset2 = padding - before.k;
                           int beforeViewport = state.viewport();
                           PageMeasurer beforeMeasurer = (PageMeasurer)measurerState.getValue();
                           int i4 = ((Number)sizeState.getValue()).intValue();
                           PageFlags beforeFlags = (PageFlags)flagsState.getValue();
                           PageRange beforeRange = (PageRange)rangeState.getValue();
                           PageLayoutItem beforePage = m2.a_2.r(
                              offset2,
                              before,
                              start,
                              pageSize1,
                              beforeViewport,
                              beforeMeasurer,
                              i4,
                              beforeFlags.flags,
                              beforeRange,
                              reverse
                           );
                           // Inserting at position 0 keeps the list in ascending item order,
                           // because indices are visited downwards.
                           list.add(0, beforePage);
                           int size2 = padding - beforePage.size;
                           // Example: padding 300, page size 120 and spacing 10 leave 170 for the
                           // next earlier page.
                           padding = size2 - ((Number)spacingState.getValue()).intValue();
                        }
                     }
                  }

                  // Pages after the anchor, laid out forwards.
                  int next = ((Number)spacingState.getValue()).intValue() + (anchorStart + pageExtent);
                  // next starts one spacing past the anchor's end: anchorStart 50, pageExtent 200
                  // and spacing 10 give 260.
                  Iterator iterator1 = n.c_2.s(anchor.intValue() + 1, visibleItems.size()).iterator();
                  while(((IntProgressionIterator)iterator1).hasNext()) {
                     int offset1 = ((IntProgressionIterator)iterator1).nextInt();
                     // next only changes inside this body, so once next minus pageSize1 exceeds
                     // start the remaining indices add nothing.
                     if(next - pageSize1 <= start) {
                        n.u_2 after = (n.u_2)measured1.e().d().get(offset1);
                        if(!state.isSkipped(after)) {
                           int afterViewport = state.viewport();
                           PageMeasurer afterMeasurer = (PageMeasurer)measurerState.getValue();
                           int flags3 = ((Number)sizeState.getValue()).intValue();
                           PageFlags afterFlags = (PageFlags)flagsState.getValue();
                           PageRange afterRange = (PageRange)rangeState.getValue();
                           PageLayoutItem childConstraints = m2.a_2.r(
                              next,
                              after,
                              start,
                              pageSize1,
                              afterViewport,
                              afterMeasurer,
                              flags3,
                              afterFlags.flags,
                              afterRange,
                              reverse
                           );
                           list.add(childConstraints);
                           // next moves past this page and one more spacing, mirroring how padding
                           // moves backwards.
                           next += ((Number)spacingState.getValue()).intValue() + childConstraints.size;
                        }
                     }
                  }

                  // anchorIndex comes from the built PageLayoutItem rather than the loop position,
                  // and, like run, it is reported only when reverseState is true.
                  anchorIndex = i.index;
               } else {
                  // With no anchor the list stays empty and both values are 0.
                  anchorIndex = 0;
                  run = 0;
               }

               int pageCount;
               // With a range, two entries of e().e() are left out of the count, clamped at 0: 5
               // gives 3, and 1 gives 0.
               if(rangeState.getValue() != null) {
                  pageCount = measured1.e().e() - 2;
                  if(pageCount < 0) {
                     pageCount = 0;
                  }
               } else {
                  pageCount = measured1.e().e();
               }

               boolean reversed = (Boolean)reverseState.getValue();
               Unit unit = Unit.INSTANCE;
               boolean prepended;
               // Reversed lists use whether overflowState is non-null. Otherwise, no range gives
               // true, fewer than two measured items give false, and exactly two give true. More
               // than two give true unless the first item's k is zero or less and the space left
               // below is at least one spacing.
               if(!reversed) {
                  if(rangeState.getValue() != null) {
                     if(measured1.e().d().size() < 2) {
                        prepended = false;
                     } else if(measured1.e().d().size() != 2) {
                        Iterable measuredItems = measured1.e().d();
                        int totalItems = measured1.e().e();
                        int fits;
                        if(((n.u_2)CollectionsKt.first(measured1.e().d())).k <= 0) {
                           // rangeIndex is the range's index plus one, capped at e().e() minus 2;
                           // the measured item whose a equals it, if any, supplies the half size
                           // below.
                           int rangeIndex = ((PageRange)rangeState.getValue()).index + 1;
                           int lastIndex = totalItems - 2;
                           if(rangeIndex > lastIndex) {
                              rangeIndex = lastIndex;
                           }

                           Iterator itemIterator = measuredItems.iterator();
                           Object match;
                           do {
                              if(!itemIterator.hasNext()) {
                                 match = null;
                                 break;
                              }

                              match = itemIterator.next();
                           } while(((n.u_2)match).a != rangeIndex);

                           n.u_2 rangeItem = (n.u_2)match;
                           int free = state.viewport() - ((Number)spacingState.getValue()).intValue();
                           int free2 = free - ((PageRange)rangeState.getValue()).size;
                           int half;
                           if(rangeItem != null) {
                              PageFlags rangeFlags = (PageFlags)flagsState.getValue();
                              // Half of the range item's k is reserved unless flag bit 1 is set or
                              // no measured item matches rangeIndex.
                              if(rangeFlags == null ? true : !PageFlags.hasFlag(rangeFlags.flags, 1)) {
                                 half = rangeItem.k / 2;
                              } else {
                                 half = 0;
                              }
                           } else {
                              half = 0;
                           }

                           int remainingSpace = free2 - half;
                           if(remainingSpace > 0.0F) {
                              ArrayList results = new ArrayList<>(Y1.n_2.r0(measuredItems));
                              for(n.u_2 measuredItem : (Iterable<n.u_2>)measuredItems) {
                                 int itemIndex = measuredItem.a;
                                 // Only items with index from 1 up to rangeIndex minus one use up
                                 // space, each costing its k plus one spacing; this is skipped
                                 // when the space is already 0 or less.
                                 if(itemIndex != 0 && itemIndex < rangeIndex) {
                                    remainingSpace = remainingSpace - ((Number)spacingState.getValue()).intValue() - measuredItem.k;
                                 }

                                 results.add(unit);
                              }
                           }

                           // Example: viewport 1000, spacing 16, range size 200 and range item k
                           // 300 leave 634; two earlier items of k 250 take 266 each, leaving 102,
                           // which is not below 16, so prepended is false.
                           fits = remainingSpace < ((Number)spacingState.getValue()).intValue() ? 1 : 0;
                        } else {
                           fits = 1;
                        }

                        if(fits == 0) {
                           prepended = false;
                        } else {
                           prepended = true;
                        }
                     } else {
                        prepended = true;
                     }
                  } else {
                     prepended = true;
                  }
               } else if(state.overflowState.getValue() == null) {
                  prepended = false;
               } else {
                  prepended = true;
               }

               measured1.e().k();
               ((Number)scrollOffsetState.getValue()).intValue();
               measured1.e().j();
               ((Number)scrollOffsetState.getValue()).intValue();
               // Only reverseState controls these two values, so a list reversed only through
               // reverseAuxState reports 0 for both.
               int leading = ((Boolean)reverseState.getValue()).booleanValue() ? anchorIndex : 0;
               int runCopy = ((Boolean)reverseState.getValue()).booleanValue() ? run : 0;
               Boolean expanded = (Boolean)expandedState.getValue();
               O_2 orientation = measured1.e().g();
               long viewportSize = measured1.e().f();
               // e().f() packs two 32-bit halves. The high half is kept as is, and the low half
               // loses twice the scroll offset, so 800 with an offset of 24 becomes 752.
               int height = (int)(measured1.e().f() & 0xffffffffL);
               long contentSize = m1.a_2.b((int)(viewportSize >> 32),
                     height - ((Number)scrollOffsetState.getValue()).intValue() * 2);
               ((Number)sizeState.getValue()).intValue();
               ((Number)state.maxDimenState.getValue()).intValue();

               int startInset;
               // A start inset applies only with a range, and only when the list is empty or
               // begins at index 0.
               if(rangeState.getValue() != null
                     && (list.isEmpty() || ((PageLayoutItem)CollectionsKt.first(list)).index == 0)) {
                  PageRange range = (PageRange)rangeState.getValue();
                  // targetIndex is the range's index, capped at pageCount minus 1; the page with
                  // that index, if it was laid out, adds its itemInset to the space taken.
                  int targetIndex = pageCount - 1;
                  int rangeIndex = range.index;
                  if(rangeIndex <= targetIndex) {
                     targetIndex = rangeIndex;
                  }

                  for(Object candidate : list) {
                     if(((PageLayoutItem)candidate).index == targetIndex) {
                        found = candidate;
                        break;
                     }
                  }

                  PageLayoutItem rangePage = (PageLayoutItem)found;
                  int free = state.viewport() - ((Number)spacingState.getValue()).intValue();
                  int remaining = free - ((PageRange)rangeState.getValue()).size
                        - (rangePage != null ? state.itemInset(rangePage) : 0);
                  if(remaining > 0.0F) {
                     ArrayList results = new ArrayList<>(Y1.n_2.r0(list));
                     for(PageLayoutItem page : (ArrayList<PageLayoutItem>)list) {
                        // Pages below targetIndex take their crossSize plus one spacing; this is
                        // skipped when remaining is already 0 or less.
                        if(page.index < targetIndex) {
                           remaining = remaining - ((Number)spacingState.getValue()).intValue() - page.crossSize;
                        }

                        results.add(unit);
                     }
                  }

                  // Example: viewport 1000, spacing 16, range size 200 and an inset of 40 leave
                  // 744; two earlier pages of crossSize 300 take 316 each, leaving 112, so
                  // startInset is 128. A negative total becomes 0.
                  int inset = ((Number)spacingState.getValue()).intValue() + remaining;
                  startInset = inset < 0 ? 0 : inset;
               } else {
                  startInset = 0;
               }

               int endInset;
               // An end inset applies only with a range, and only when the last laid-out page is
               // the final counted page.
               if(rangeState.getValue() != null && !list.isEmpty()
                     && ((PageLayoutItem)CollectionsKt.last(list)).index == pageCount - 1) {
                  int free = ((Number)pageSizeState.getValue()).intValue() - state.viewport();
                  PageLayoutItem lastPage = (PageLayoutItem)CollectionsKt.last(list);
                  // This value is not clamped, so it can be negative: pageSize 1200, viewport
                  // 1000, crossSize 300 and inset 40 give 200 minus 260, which is -60.
                  endInset = free - (lastPage.crossSize - state.itemInset(lastPage));
               } else {
                  endInset = 0;
               }

               boolean reversedFlag = (Boolean)reverseState.getValue();
               PageFlags pageFlags = (PageFlags)flagsState.getValue();
               return new LayoutLoaded(
                  list,
                  pageCount,
                  leading,
                  runCopy,
                  orientation,
                  contentSize,
                  startInset,
                  endInset,
                  prepended,
                  reversedFlag,
                  pageFlags.flags
               );
            }

            // Reached when any of the seven required state values is null.
            return LayoutEmpty.INSTANCE;
         }
         // Returns layoutSize() minus the spacing value, clamped at 0, only when scroll offset,
         // measurer, the five listed values and rangeState are all non-null; otherwise it returns
         // 0. Example: layoutSize 500 and spacing 20 give 480.
         default: {
            PageListState state = this.state;
            Object scrollOffset2 = state.scrollOffsetState.getValue();
            int result = 0;
            if(scrollOffset2 != null && state.measurerState.getValue() != null) {
               f0_2 spacingState = state.spacingState;
               if(spacingState.getValue() != null && state.pageSizeState.getValue() != null
                     && state.flagsState.getValue() != null && state.expandedState.getValue() != null
                     && state.sizeState.getValue() != null) {
                  f0_2 rangeState = state.rangeState;
                  if(rangeState.getValue() != null && rangeState.getValue() != null) {
                     int layoutSize = state.layoutResult().layoutSize();
                     Object spacing = spacingState.getValue();
                     int remaining = layoutSize - ((Number)spacing).intValue();
                     if(remaining >= 0) {
                        result = remaining;
                     }
                  }
               }
            }

            return result;
         }
      }
   }
}

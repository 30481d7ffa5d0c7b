package holders;

import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The scratch-card rewards list (fragment_rewards_demo): the cards' grid (first), the empty layout
 * (second), the scrolling content (third), the total of the rewards won (fourth) and the action text
 * (fifth).
 */
public final class ValueHolder {
    public final RecyclerView first;
    public final RelativeLayout second;
    public final NestedScrollView third;
    public final TypefacedTextView fourth;
    public final TypefacedTextView fifth;

    public ValueHolder(RecyclerView first, RelativeLayout second, NestedScrollView third, TypefacedTextView fourth, TypefacedTextView fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}

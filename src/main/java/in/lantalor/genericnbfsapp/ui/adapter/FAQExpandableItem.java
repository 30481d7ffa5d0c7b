package in.lantalor.genericnbfsapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import e.k.a.b_2;
import e.k.a.c_2;
import e.k.a.g_2;
import e.k.a.l_2;
import e.k.a.w.a_2;
import e.k.a.x.h_2;

import java.util.List;

/**
 * FAQ question header whose children are the answer rows shown when it is expanded.
 */
@SuppressWarnings("rawtypes")
public class FAQExpandableItem extends a_2<FAQExpandableItem, FAQExpandableItem.ViewHolder> implements g_2 {
    public List<l_2> children;
    public boolean expanded = false;

    private h_2<FAQExpandableItem> customListener;
    public String title;

    @Override
    public ViewHolder x(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends b_2.e_2<FAQExpandableItem> {

        @BindView(R.id.faq_header)
        public TextView name;

        @BindView(R.id.faq_header_arrow)
        public ImageView arrow;

        @BindView(R.id.faq_header_divider)
        public View divider;

        public final View root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            root = itemView;
        }

        /**
         * Arrow and divider are set directly from the expanded flag: 180 with no divider when
         * expanded, 0 with divider when collapsed. These match the end state of the click
         * animation.
         */
        @Override
        public void b(FAQExpandableItem item, List<Object> payloads) {
            Context context = itemView.getContext();
            e.k.e.l.a_2.o(root, e.k.a.u.b.a_2.b(context, Color.GRAY, true));
            name.setText(item.title);
            arrow.clearAnimation();
            if (item.isExpanded()) {
                divider.setVisibility(View.GONE);
                arrow.setRotation(180);
            } else {
                divider.setVisibility(View.VISIBLE);
                arrow.setRotation(0);
            }
        }

        @Override
        public void e(FAQExpandableItem item) {

        }

    }

    public FAQExpandableItem setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public FAQExpandableItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public FAQExpandableItem setChildren(List children) {
        this.children = children;
        return this;
    }

    @Override
    public List<l_2> e() {
        return children;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public Object m(boolean expanded) {
        return setExpanded(expanded);
    }

    @Override
    @LayoutRes
    public int b() {
        return R.layout.faq_listview_parent;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public h_2<FAQExpandableItem> q() {
        return itemListener;
    }

    /**
     * Runs before the expanded flag flips, so a collapsed item animates to 180 and hides the
     * divider. The animation only runs when children is non-null. The result comes from
     * customListener and is false when it is null.
     */
    public final h_2<FAQExpandableItem> itemListener = new h_2<FAQExpandableItem>() {
        @Override
        public boolean a(View v, c_2<FAQExpandableItem> holder, FAQExpandableItem item, int position) {
            List<l_2> children = item.e();
            if (children != null) {
                View arrow = v.findViewById(R.id.faq_header_arrow);
                View divider = v.findViewById(R.id.faq_header_divider);
                if (!item.isExpanded()) {
                    divider.setVisibility(View.GONE);
                    arrow.animate().rotation(180).start();
                } else {
                    divider.setVisibility(View.VISIBLE);
                    arrow.animate().rotation(0).start();
                }

                return customListener != null && customListener.a(v, holder, item, position);
            }
            return customListener != null && customListener.a(v, holder, item, position);
        }
    };

    @Override
    public int i() {
        return R.id.faq_expandable_item_id;
    }

    @Override
    public boolean v() {
        return false;
    }

}

/*
 * Feeds a ViewPager one page per RbiGuidelinesResponse. Each page is inflated when the pager asks
 * for its position, filled with the guideline text and a Glide-loaded image, and added to the
 * container. The inflated view itself is the page's key object, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package rbiguidelinessupport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.RbiGuidelinesResponse;

import java.util.List;

/**
 * The RBI guidelines, a page each: the guideline's picture and its text.
 */
public final class GuidelinesPagerAdapter extends PagerAdapter {
    private final List<RbiGuidelinesResponse> pages;

    public GuidelinesPagerAdapter(List<RbiGuidelinesResponse> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_rbi_guideline, container, false);
        RbiGuidelinesResponse guideline = pages.get(position);
        ((TextView) page.findViewById(R.id.guideline_text)).setText(guideline.getGuidelines());
        ImageView picture = page.findViewById(R.id.guideline_image);
        // Glide shows ic_info_banner until image_path has loaded, and ties the request to the host
        // of this view.
        Glide.with(picture).load(guideline.getImage_path()).placeholder(R.drawable.ic_info_banner).into(picture);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

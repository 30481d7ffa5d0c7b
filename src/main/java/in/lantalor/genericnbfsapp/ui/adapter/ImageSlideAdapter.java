/*
 * Pages through a list of image strings. For each page it inflates image_slider_view, binds the
 * page's image view into this adapter's field, and starts a load of the string at that position
 * with a placeholder drawable. getCount follows the list size, and destroyItem removes the page
 * view from its container.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import a.b0.a.a_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import java.util.List;

public class ImageSlideAdapter extends a_2 {

  public Context context;
  public List<String> images;

  @BindView(R.id.image_display)
  public ImageView imageView;

  public ImageSlideAdapter(Context context, List<String> images) {
    this.context = context;
    this.images = images;
  }

  @Override
  public View instantiateItem(ViewGroup container, int position) {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.image_slider_view, container, false);
    // This overwrites imageView with the view in the page just inflated. The load below must
    // therefore run before another page is instantiated, or it would target the wrong page.
    ButterKnife.bind(this, view);

    // The string at position and the offer placeholder drawable go through this chain, which ends
    // by targeting the freshly bound imageView.
    h.a.a.v.b1.a_2.a(context)
        .s(this.images.get(position))
        .i(R.drawable.offer_placeholder_img)
        .Z(R.drawable.offer_placeholder_img)
        .A0(imageView);

    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return images.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // An identity check is enough, because instantiateItem returns the page view itself as its
    // key.
    return view == object;
  }
}

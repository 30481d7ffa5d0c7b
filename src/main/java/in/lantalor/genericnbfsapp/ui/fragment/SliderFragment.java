/*
 * Shows a list of image URLs in a paging view and advances it automatically every six seconds,
 * wrapping from the last image back to the first. Images are collected with addImage, which works
 * only after onCreate has created the list. startSlideshow then installs the adapter, ties the
 * page indicator to the pager and starts a countdown timer that restarts itself. Touches pause the
 * timer while the user drags and restart it on release, and onPause and onResume cancel and
 * restart it with the fragment's lifecycle.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import core.common.app.ui.widget.PageIndicator;

import in.lantalor.genericnbfsapp.ui.adapter.ImageSlideAdapter;
import in.lantalor.genericnbfsapp.ui.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class SliderFragment extends Fragment {

    @BindView(R.id.view_pager)
    public CustomViewPager mViewPager;

    @BindView(R.id.indicator)
    public PageIndicator mIndicator;

    public CountDownTimer slideTimer;
    /**
     * Created in onCreate and null before that, so addImage calls made earlier are dropped.
     */
    public List<String> images;

    /**
     * Must run after onCreateView has bound mViewPager and mIndicator; with no images it returns
     * before touching the views or creating a timer.
     */
    public void startSlideshow() {

        if (images == null || images.size() == 0)
            return;

        mViewPager.setAdapter(new ImageSlideAdapter(getActivity(), images));
        mIndicator.setViewPager(mViewPager);

        // Six-second countdown whose ticks are ignored; only onFinish acts, and it restarts the
        // same timer so the slides keep cycling.
        slideTimer = new CountDownTimer(6000L, 1000L) {
            @Override
            public void onTick(long l) { }
            @Override
            public void onFinish() {

                // If ViewPager is gone, then do NOT restart Slide Timer
                if (mViewPager == null){
                    return;
                }

                // On the last page, for example index 2 of 3 images, it goes back to index 0 with
                // duration factor 1, faster than the factor 6 used for ordinary forward steps.
                if (mViewPager.getCurrentItem() == images.size() -1 ) {
                    mViewPager.setScrollDurationFactor(1);
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setScrollDurationFactor(6);
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }

                slideTimer.start();
            }
        }.start();
    }

    private boolean handleTouch(View v, MotionEvent event) {
        // Stops the parent from taking over the gesture, so horizontal drags stay with the pager.
        v.getParent().requestDisallowInterceptTouchEvent(true);

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (slideTimer != null) {
                    slideTimer.cancel();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (!(images == null || images.size() == 0)) {
                    if (slideTimer != null) {
                        slideTimer.start();
                    }
                }
                break;
        }
        // Returning false leaves the event to the pager's own handling, so swiping still works.
        return false;
    }

    public SliderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = new ArrayList<>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_slider, container, false);
        ButterKnife.bind(this, view);
        mViewPager.setScrollDurationFactor(6);
        mViewPager.setOnTouchListener((v, event) -> handleTouch(v, event));
        return view;
    }

    @Override
    public void onPause() {
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // start begins a fresh six-second countdown rather than resuming the time left at pause.
        if (slideTimer != null) {
            slideTimer.start();
        }
        super.onResume();
    }

    public void addImage(String imageUrl) {
        if (images == null) {
            return;
        }

        images.add(imageUrl);
    }


}

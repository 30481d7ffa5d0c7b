package com.telmefen.imuthoot.ui;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.telmefen.imuthoot.R;
import kotlin.jvm.internal.Ref;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Work of the PDF viewer on its background thread (5): downloads the document at the URL and hands it
 * to the PDF view on the main thread. Also the offer pager's turn of a result screen (2 and 7).
 */
public final class ScreenTask implements Runnable {
    public final int kind;
    public final String url;
    public final PdfViewerFragment fragment;
    /** The page shown (kinds 2 and 7) and the result screen whose offer pager turns. */
    public Ref.IntRef page;
    public Fragment owner;

    public ScreenTask(int kind, String url, PdfViewerFragment fragment) {
        this.kind = kind;
        this.url = url;
        this.fragment = fragment;
    }

    /**
     * The offer pager of a result screen (2: the repayment result, 7: the top-up result), turned to
     * its next page at each tick, back to the first after the last.
     */
    public ScreenTask(int kind, Ref.IntRef page, Fragment owner) {
        this(kind, (String) null, null);
        this.page = page;
        this.owner = owner;
    }

    private void turnPage() {
        View view = owner.getView();
        ViewPager pager = view == null ? null : (ViewPager) view.findViewById(R.id.offers_pager);
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        page.element = page.element >= count - 1 ? 0 : page.element + 1;
        pager.setCurrentItem(page.element, true);
    }

    @Override
    public void run() {
        if (kind == 2 || kind == 7) {
            turnPage();
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return;
            }
            InputStream stream = new BufferedInputStream(connection.getInputStream());
            fragment.mainHandler.post(() -> {
                if (fragment.binding != null) {
                    fragment.binding.pdfView.fromStream(stream).load();
                } else {
                    try {
                        stream.close();
                    } catch (Exception ignored) {
                        // Nothing more to release.
                    }
                    connection.disconnect();
                }
            });
        } catch (Exception e) {
            // The document could not be fetched: the viewer stays empty.
        }
    }
}

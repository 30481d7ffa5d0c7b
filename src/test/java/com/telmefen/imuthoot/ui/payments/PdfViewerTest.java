package com.telmefen.imuthoot.ui.payments;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.sun.net.httpserver.HttpServer;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.PdfViewerFragment;
import com.telmefen.imuthoot.ui.quickpay.QuickPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stubs.server.StubServer;

/**
 * The PDF viewer with a title and a URL, as the post-login home opens it (its viewPdf destination; that
 * home is not in the build yet, so an activity of the app hosts it here): the document is fetched off the
 * main thread and handed to the PDF view; a URL that answers no document leaves the view empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class PdfViewerTest {
    private static final String TWO_PAGES = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n4 0 obj << /Type /Page /Parent 2 0 R >> endobj\n%%EOF\n";

    private StubServer server;
    private HttpServer documents;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        // A web server on this machine with one document (the legal documents are PDFs on a web server).
        documents = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        documents.createContext("/docs/terms.pdf", exchange -> {
            byte[] body = TWO_PAGES.getBytes(StandardCharsets.ISO_8859_1);
            exchange.getResponseHeaders().set("Content-Type", "application/pdf");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        documents.start();
    }

    @After
    public void tearDown() {
        documents.stop(0);
        server.stop();
    }

    private android.view.View open(String path) {
        FragmentActivity activity = Robolectric.buildActivity(QuickPayActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("title", "Terms and conditions");
        args.putString("url", "http://127.0.0.1:" + documents.getAddress().getPort() + path);
        PdfViewerFragment viewer = new PdfViewerFragment();
        viewer.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, viewer).commitNow();
        return viewer.requireView();
    }

    @Test
    public void theDocumentOpensInTheViewer() {
        android.view.View screen = open("/docs/terms.pdf");
        PDFView view = screen.findViewById(R.id.pdf_view);
        StubBackend.idleUntil(() -> view.getPageCount() == 2);
        assertEquals("Terms and conditions", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void aMissingDocumentLeavesTheViewerEmpty() throws Exception {
        android.view.View screen = open("/docs/missing.pdf");
        PDFView view = screen.findViewById(R.id.pdf_view);
        Thread.sleep(300);
        StubBackend.advance(0);
        assertEquals(null, view.getDocument());
    }
}

/*
 * Stand-in for the PDF viewer library's view, which the package registry does not serve. The app places it in
 * layouts, finds it and shows or hides it; the PDF viewer screen hands it a document to show
 * (fromStream(...).load()). It draws no pages: it keeps the document's bytes and counts its pages
 * (the "/Type /Page" objects), as the real view reports them (getPageCount).
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends FrameLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private byte[] document;
    private int pageCount;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The document to show, read from a stream when load() is called. */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** The pages of the document shown (0 before one is loaded, or when it is no PDF). */
    public int getPageCount() {
        return pageCount;
    }

    /** The bytes of the document shown, or null. */
    public byte[] getDocument() {
        return document;
    }

    public final class Configurator {
        private final InputStream stream;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        public void load() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try (InputStream in = stream) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                document = null;
                pageCount = 0;
                return;
            }
            document = out.toByteArray();
            String text = new String(document, StandardCharsets.ISO_8859_1);
            int pages = 0;
            if (text.startsWith("%PDF-")) {
                for (Matcher m = PAGE.matcher(text); m.find(); ) {
                    pages++;
                }
            }
            pageCount = pages;
        }
    }
}

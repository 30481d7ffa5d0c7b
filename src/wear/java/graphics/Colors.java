package graphics;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The watch app's colours (packed Compose colours): light text on dark cards, gold for figures, lines and the
 * button.
 */
public final class Colors {
    public static final long cardColor = ColorKt.Color(0xFF262626L);
    public static final long cardContentColor = ColorKt.Color(0xFFFFFFFFL);
    public static final long textColor = ColorKt.Color(0xFFFFFFFFL);
    public static final long labelColor = ColorKt.Color(0xFFB0B0B0L);
    public static final long altLabelColor = ColorKt.Color(0xFFD9D9D9L);
    public static final long valueColor = ColorKt.Color(0xFFFFFFFFL);
    public static final long dividerColor = ColorKt.Color(0xFFD4AF37L);
    public static final long onPrimary = ColorKt.Color(0xFFD4AF37L);
    public static final long black = ColorKt.Color(0xFF000000L);
    public static final long white = ColorKt.Color(0xFFFFFFFFL);

    private Colors() {
    }
}

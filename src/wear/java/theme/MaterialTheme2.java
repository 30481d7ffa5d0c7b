package theme;

import androidx.compose.ui.text.font.FontFamily;

/**
 * The watch app's type: its texts use the system font family.
 */
public final class MaterialTheme2 {
    public static final FontFamily fontFamily = FontFamily.Companion.getDefault();

    private MaterialTheme2() {
    }
}

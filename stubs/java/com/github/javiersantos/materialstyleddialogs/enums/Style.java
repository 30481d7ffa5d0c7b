// Stand-in for the styled-dialogs library's header styles (not served).
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Style {
    HEADER_WITH_ICON, HEADER_WITH_TITLE
}

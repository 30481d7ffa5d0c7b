// Stand-in for the material-dialogs library's button names (the served versions need the old
// support library or are a different API): called members only.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}

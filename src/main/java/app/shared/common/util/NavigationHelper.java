package app.shared.common.util;

/** Held by the my-loans screen; the screen starts its next screens itself, so it has no members yet. */
public class NavigationHelper {
}

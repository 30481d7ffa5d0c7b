package contentviews;

/**
 * A toolbar's views as one screen binding holds them (the number tells the screen; 25: the rewards
 * screen): the Toolbar first, its title second, and whether the toolbar shows an action.
 */
public final class ContentViewBinding {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ContentViewBinding(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}

package bindings;

/** Two bindings of one screen kept together (contact us: its branch card first, its toolbar second). */
public final class ContactUsBinding {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ContactUsBinding(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}

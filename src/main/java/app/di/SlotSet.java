package app.di;

/**
 * Five public provider slots, each null until assigned.
 */
public final class SlotSet implements holders.SlotHolder, slots.SlotMarker {
    public ComponentProvider first;
    public ComponentProvider second;
    public ComponentProvider third;
    public ComponentProvider fourth;
    public ComponentProvider fifth;
}

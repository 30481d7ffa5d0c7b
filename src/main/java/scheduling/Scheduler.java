package scheduling;

/** The scheduler the UPI and vehicle-loan screens are injected with; they call nothing on it. */
public final class Scheduler {
    public final int kind;

    public Scheduler(int kind) {
        this.kind = kind;
    }
}

/*
 * Holds a public mutable int count with value equality: two counters are equal and hash alike
 * exactly when their counts match. Changing count after a counter is stored in a hash-based
 * collection changes its hash.
 */
package delta;

import helpers.ComposerKt;

public final class DeltaCounter {
    public int count;

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter deltaCounter = (DeltaCounter) object;
        return this.count == deltaCounter.count;
    }

    @Override
    public final String toString() {
        return ComposerKt.appendAndBuild(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}

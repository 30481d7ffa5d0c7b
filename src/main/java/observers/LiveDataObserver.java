package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * An {@link Observer} that hands each value to a function. The screens build it with a number that told
 * their observers apart and the function to call; the number does not change what it does, and either
 * order of the two arguments is taken.
 */
public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Function1 function;

    public LiveDataObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    public LiveDataObserver(Function1 function, int kind) {
        this(kind, function);
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}

package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** A task's success handed to a function (the number only told the screens' adapters apart). */
public final class SuccessListenerAdapter implements OnSuccessListener<Object> {
    private final Function1<Object, ?> function;
    public final int kind;

    @SuppressWarnings("unchecked")
    public SuccessListenerAdapter(Function1<?, ?> function, int kind) {
        this.function = (Function1<Object, ?>) function;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}

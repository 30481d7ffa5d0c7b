/*
 * Serves as one function class for several composable bodies. kind chooses the branch, captured
 * holds the object that branch needs, and changedFlags is forwarded. invoke receives a composer
 * and an int. Most branches read and discard the int, while kind 8 and the default branch use it
 * to decide whether to skip.
 */
package app.wear.ui;

import G.C_2;
import I.p_2;
import Y0.H_2;
import Y0.I_2;
import Y0.w_2;
import Y0.y_2;
import androidx.compose.ui.platform.Z_2;
import androidx.wear.compose.material.v0;
import com.telmefen.imuthootwear.ui.MainActivity;
import home.HomeScreens;
import i.E_2;
import i0.x_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import m.n_2;
import x.u_2;
import x.v_2;

public final class ComposableLambdaWrapper extends Lambda implements Function2 {
    public final int kind;
    public final Object captured;
    public final int changedFlags;

    public ComposableLambdaWrapper(int changedFlags, int kind, Object captured) {
        super(2);
        this.kind = kind;
        this.captured = captured;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 7, 9 and 10 each cast captured to the type their branch expects. Each passes
        // changedFlags with bit 1 set, through v_2.R, to its target along with the composer. A
        // captured object of another type fails the cast.
        switch (this.kind) {
            case 0:
                u_2 composer = (u_2) obj;
                ((Number) obj2).intValue();
                MainActivity.loadSavedUser((MainActivity) this.captured, composer, v_2.R(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                u_2 composer2 = (u_2) obj;
                ((Number) obj2).intValue();
                String str = (String) this.captured;
                HomeScreens.textComposable(str, composer2, v_2.R(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                u_2 composer3 = (u_2) obj;
                ((Number) obj2).intValue();
                ((I_2) this.captured).a(v_2.R(this.changedFlags | 1), composer3);
                return Unit.INSTANCE;
            case 3:
                u_2 composer4 = (u_2) obj;
                ((Number) obj2).intValue();
                ((w_2) this.captured).a(v_2.R(this.changedFlags | 1), composer4);
                return Unit.INSTANCE;
            case 4:
                u_2 composer5 = (u_2) obj;
                ((Number) obj2).intValue();
                ((y_2) this.captured).a(v_2.R(this.changedFlags | 1), composer5);
                return Unit.INSTANCE;
            case 5:
                u_2 composer6 = (u_2) obj;
                ((Number) obj2).intValue();
                // Kinds 5 and 6 pass the captured object to static methods of H_2 (b and c)
                // instead of calling a method on it.
                H_2.b((Function2) this.captured, composer6, v_2.R(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                u_2 composer7 = (u_2) obj;
                ((Number) obj2).intValue();
                H_2.c((L.j_2) this.captured, composer7, v_2.R(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                u_2 composer8 = (u_2) obj;
                ((Number) obj2).intValue();
                ((Z_2) this.captured).a(v_2.R(this.changedFlags | 1), composer8);
                return Unit.INSTANCE;
            case 8:
                u_2 composer9 = (u_2) obj;
                // Skips only when composer.B() is true and the int masked with 11 equals 2,
                // meaning bit 2 is set and bits 1 and 8 are clear. So 2 or 6 can skip, while 3 or
                // 10 always render.
                if ((((Number) obj2).intValue() & 11) == 2 && composer9.B()) {
                    composer9.T();
                } else {
                    // changedFlags is shifted right by three, masked with 112 and then ORed with
                    // 3072. For example, changedFlags 896 gives 112, then 3184.
                    v0.a.a(null, (x_2) this.captured, null, composer9, (this.changedFlags >> 3) & 112 | 3072);
                }
                return Unit.INSTANCE;
            case 9:
                u_2 composer10 = (u_2) obj;
                ((Number) obj2).intValue();
                ((E_2) this.captured).a(v_2.R(this.changedFlags | 1), composer10);
                return Unit.INSTANCE;
            case 10:
                u_2 composer11 = (u_2) obj;
                ((Number) obj2).intValue();
                n_2.a((p_2) this.captured, composer11, v_2.R(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                u_2 composer12 = (u_2) obj;
                // Uses the same skip test as kind 8.
                if ((((Number) obj2).intValue() & 11) == 2 && composer12.B()) {
                    composer12.T();
                } else {
                    // Looks up the interval holding the index and renders its content at the local position.
                    n.l_2 provider = (n.l_2) this.captured;
                    C_2 intervals = provider.b.a;
                    // In this branch changedFlags carries an item index, not flags.
                    int index = this.changedFlags;
                    o.f_2 interval = intervals.f(index);
                    // Example: an interval starting at 10 and index 13 give local index 3.
                    int localIndex = index - interval.a;
                    E.d_2 content = (E.d_2) interval.c.d;
                    content.Q(provider.c, Integer.valueOf(localIndex), composer12, 0);
                }
                return Unit.INSTANCE;
        }
    }
}

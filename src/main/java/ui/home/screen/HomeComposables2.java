/*
 * Dispatches one two-argument callback over sixteen branches, kinds 0 to 14 plus a default, each
 * casting owner and content to the types that branch expects. Most branches forward owner,
 * content, the composer and flags with bit 0 set to one static call. Kinds 5, 7, 10 and 13 instead
 * test the second argument against mask 11 and either call composer.T() or emit their content.
 * Kind 11 measures by building a kind 10 instance around a new q_2, so those two kinds work as a
 * pair. A value stored under the wrong kind fails with ClassCastException only when X runs.
 */
package ui.home.screen;

import I.p_2;

import Q0.A_2;

import Y0.H_2;

import a0.B_2;
import a0.U_2;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.K_2;
import androidx.wear.compose.material.t0_2;
import androidx.wear.compose.material.z0_2;

import c0.o_2;

import com.telmefen.imuthootwear.ui.home.HomeViewModel;

import i0.x_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import m.E_2;
import m.q_2;
import m.t_2;

import n.z_2;

import x.i0_2;
import x.l0_2;
import x.u_2;
import x.v_2;
import x.w0_2;

/**
 * Kind, owner, content and flags are fixed at construction, so an instance runs the same branch on
 * every call to X.
 */
public final class HomeComposables2 extends k2.j_2 implements j2.e_2 {
    /**
     * Any value outside 0 to 14, negative ones included, falls through to the default branch,
     * which expects an l0_2 array as owner.
     */
    public final int kind;
    public final Object owner;
    public final Object content;
    public final int flags;

    /**
     * Arity 2 matches X; the parameter order is flags, kind, owner, content, which kind 11 follows
     * when it creates a kind 10 instance.
     */
    public HomeComposables2(int flags, int kind, Object owner, Object content) {
        super(2);
        this.kind = kind;
        this.owner = owner;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object X(Object first, Object second) {
        switch (kind) {
            case 0: {
                u_2 composer = (u_2) first;
                ((Number) second).intValue();
                // Bit 0 is set before v_2.R, so flags 0 becomes 1 and flags 6 stays 7 after the OR
                // gives 7; the second argument is unboxed but its value is not used.
                int changed = v_2.R(flags | 1);
                L2.d_2.e((A_2) this.owner, (HomeViewModel) this.content, composer, changed);
                return X1.l_2.a;
            }
            case 1: {
                u_2 composer = (u_2) first;
                ((Number) second).intValue();
                int changed = v_2.R(flags | 1);
                m2.a_2.d((A_2) this.owner, (String) this.content, composer, changed);
                return X1.l_2.a;
            }
            case 2: {
                u_2 composer = (u_2) first;
                ((Number) second).intValue();
                int changed = v_2.R(flags | 1);
                android.support.v4.media.session.a_2.g((A_2) this.owner, (ArrayList) this.content,
                        composer, changed);
                return X1.l_2.a;
            }
            case 3: {
                u_2 composer = (u_2) first;
                ((Number) second).intValue();
                int changed = v_2.R(flags | 1);
                H_2.a((j2.e_2) this.owner, (E.d_2) this.content, composer, changed);
                return X1.l_2.a;
            }
            case 4: {
                u_2 composer = (u_2) first;
                ((Number) second).intValue();
                int changed = v_2.R(flags | 1);
                L2.d_2.i((p_2) this.owner, (j2.e_2) this.content, composer, changed);
                return X1.l_2.a;
            }
            case 5: {
                u_2 composer = (u_2) first;
                // Mask 11 keeps bits 0, 1 and 3; a value of 6 gives 6 & 11 = 2, so when
                // composer.B() is also true only composer.T() runs and nothing below is emitted.
                if ((((Number) second).intValue() & 11) == 2 && composer.B()) {
                    composer.T();
                } else {
                    p_2 modifier = androidx.compose.foundation.layout.b_2.c(I.m_2.b, (E_2) owner);
                    // Bits 7 to 9 of flags move to bits 10 to 12; flags 128 gives 1024 & 7168 =
                    // 1024.
                    int i = (flags << 3) & 7168;
                    composer.Y(-483455358);
                    B_2 columnPolicy = t_2.a(m.h_2.b, I.b_2.k, composer);
                    composer.Y(-1323940314);
                    int compositeKeyHash = composer.N;
                    i0_2 localMap = composer.o();
                    o_2 nodeFactory = c0.j_2.b;
                    E.d_2 modifier2 = a.a_2.H(modifier);
                    composer.b0();
                    // composer.n receives the node factory when composer.M is true; otherwise
                    // composer.m0() runs.
                    if (composer.M) {
                        composer.n(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    v_2.P(c0.j_2.f, columnPolicy, composer);
                    v_2.P(c0.j_2.e, localMap, composer);
                    c0.i_2 setCompositeKeyHash = c0.j_2.i;
                    // B0.d_2.r runs only when composer.M is true or composer.D() differs from the
                    // hash read above.
                    if (composer.M || !k2.i_2.a(composer.D(), Integer.valueOf(compositeKeyHash))) {
                        B0.d_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    modifier2.U(new w0_2(composer), composer, 0);
                    composer.Y(2058660585);
                    m.u_2 columnScope = m.u_2.a;
                    // Continuing the example, 1024 >> 6 is 16, 16 & 112 is 16, and OR 6 passes 22
                    // to content.
                    Integer it = (i >> 6) & 112 | 6;
                    ((E.d_2) content).U(columnScope, composer, it);
                    B0.d_2.w(composer, false, true, false, false);
                }
                return X1.l_2.a;
            }
            case 6: {
                u_2 composer = (u_2) first;
                ((Number) second).intValue();
                int changed = v_2.R(flags | 1);
                K_2.a((AndroidComposeView) this.owner, (E.d_2) this.content, composer, changed);
                return X1.l_2.a;
            }
            case 7: {
                u_2 composer = (u_2) first;
                if ((((Number) second).intValue() & 11) == 2 && composer.B()) {
                    composer.T();
                } else {
                    x_2 textStyle = ((z0_2) this.owner).g;
                    // The shift by 6 and mask 112 keep only bits 10 to 12 of flags; flags 1024
                    // passes 16.
                    t0_2.a(textStyle, (E.d_2) this.content, composer, (flags >> 6) & 112);
                }
                return X1.l_2.a;
            }
            case 8: {
                u_2 composer = (u_2) first;
                ((Number) second).intValue();
                int changed = v_2.R(flags | 1);
                t0_2.a((x_2) this.owner, (E.d_2) this.content, composer, changed);
                return X1.l_2.a;
            }
            case 9: {
                u_2 composer = (u_2) first;
                ((Number) second).intValue();
                int changed = v_2.R(flags | 1);
                L2.d_2.c((p_2) this.owner, (j2.c_2) this.content, composer, changed);
                return X1.l_2.a;
            }
            case 10: {
                u_2 composer = (u_2) first;
                if ((((Number) second).intValue() & 11) == 2 && composer.B()) {
                    composer.T();
                } else {
                    // Owner is the body and content the q_2 scope here, as kind 11 stores them
                    // when it builds this instance with unchanged flags.
                    Integer it = (flags >> 6) & 112;
                    ((E.d_2) this.owner).U((q_2) this.content, composer, it);
                }
                return X1.l_2.a;
            }
            case 11: {
                U_2 scope = (U_2) first;
                // The first argument is not a composer in this branch; the long field a of the
                // u0.a_2 is taken as the constraints.
                long constraints = ((u0.a_2) second).a;
                q_2 measureScope = new q_2(scope, constraints);
                X1.l_2 unit = X1.l_2.a;
                E.d_2 columnContent = (E.d_2) content;
                // The kind 10 instance, wrapped by a_2.x with a fixed key and true, hands content
                // its measure scope; scope.d0 returns the list that owner.c turns into this
                // branch's result, the only one that is not X1.l_2.a.
                List placeables = scope.d0(unit,
                        android.support.v4.media.session.a_2.x(-1945019079,
                                new HomeComposables2(flags, 10, columnContent, measureScope), true));
                return ((B_2) owner).c(scope, placeables, constraints);
            }
            case 12: {
                u_2 composer = (u_2) first;
                ((Number) second).intValue();
                int changed = v_2.R(flags | 1);
                n.q_2.e((n.m_2) this.owner, (z_2) this.content, composer, changed);
                return X1.l_2.a;
            }
            case 13: {
                u_2 composer = (u_2) first;
                if ((((Number) second).intValue() & 11) == 2 && composer.B()) {
                    composer.T();
                } else {
                    F.k_2 colors = L2.d_2.S(composer);
                    o.H_2 holder = (o.H_2) this.owner;
                    // The colors from L2.d_2.S are written into holder.b on every run that is not
                    // skipped, before content receives the holder.
                    holder.b.setValue(colors);
                    // Bits 1 to 3 of flags move to bits 4 to 6 and bit 3 is set; flags 2 gives 16
                    // | 8 = 24.
                    Integer changed = (flags << 3) & 112 | 8;
                    ((E.d_2) this.content).U(holder, composer, changed);
                }
                return X1.l_2.a;
            }
            case 14: {
                u_2 composer = (u_2) first;
                ((Number) second).intValue();
                int changed = v_2.R(flags | 1);
                r.b_2.a((i0.c_2) this.owner, (List) this.content,
                        composer, changed);
                return X1.l_2.a;
            }
            default: {
                u_2 composer = (u_2) first;
                ((Number) second).intValue();
                l0_2[] values = (l0_2[]) this.owner;
                // v_2.b receives a new array with the same length and elements, not the stored
                // one.
                l0_2[] valuesCopy = Arrays.copyOf(values, values.length);
                int changed = v_2.R(flags | 1);
                v_2.b(valuesCopy, (E.d_2) this.content, composer, changed);
                return X1.l_2.a;
            }
        }
    }
}

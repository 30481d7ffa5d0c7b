package ui.home.screen;

import I.o_2;

import Y0.E_2;

import a0.J_2;

import android.app.Activity;
import android.content.Context;

import androidx.compose.material3.y_2;

import c0.I_2;
import c0.K_2;
import c0.L_2;
import c0.U_2;
import c0.k0;
import c0.t_2;

import com.telmefen.imuthootwear.ui.home.HomeViewModel;

import j.F_2;

import k2.r_2;

import n.z_2;

import x.H_2;
import x.Y_2;
import x.d0;

/**
 * Single no-argument callback whose behaviour is picked by kind. target and argument are cast
 * differently in each case, so a kind paired with objects of the wrong types fails with
 * ClassCastException only when j() runs.
 */
public final class HomeClickAction extends k2.j_2 implements j2.a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public HomeClickAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        // Arity 0 matches j(), which takes no arguments.
        super(0);
    }

    @Override
    public final Object j() {
        // Most cases return X1.l_2.a. Cases 2, 12 and the default return a computed value instead.
        switch (kind) {
            case 0: {
                ((HomeViewModel) this.target).d();
                Context context = (Context) this.argument;
                L2.d_2.R(context instanceof Activity ? (Activity) context : null);
                return X1.l_2.a;
            }
            case 1: {
                L.g_2 navController = ((L.n_2) this.argument).w0();
                ((r_2) this.target).d = navController;
                return X1.l_2.a;
            }
            case 2: {
                E_2 homeUiState = (E_2) ((Y_2) this.target).getValue();
                H_2 loadingState;
                boolean isLoading;
                // A null UI state, or a null loading holder, counts as loading. The result then
                // depends only on the second supplier.
                if (homeUiState != null && (loadingState = homeUiState.a) != null) {
                    isLoading = (Boolean) loadingState.getValue();
                } else {
                    isLoading = true;
                }
                // && short-circuits, so the supplier held by argument is invoked only while
                // loading is true.
                return isLoading && ((Boolean) ((j2.a_2) ((Y_2) this.argument).getValue()).j()).booleanValue();
            }
            case 3: {
                // onDismiss runs only when b holds false. A null argument is skipped without
                // error.
                boolean noFlipNeeded = !((Boolean) ((y_2) this.target).b.getValue()).booleanValue();
                if (noFlipNeeded) {
                    j2.a_2 onDismiss = (j2.a_2) this.argument;
                    if (onDismiss != null) {
                        onDismiss.j();
                    }
                }
                return X1.l_2.a;
            }
            case 4: {
                ((v2.f_2) this.target).o((androidx.wear.compose.material.m_2) this.argument);
                return X1.l_2.a;
            }
            case 5: {
                // The supplier is re-read on every call, so the millis passed to d always reflect
                // its current value.
                long millis = ((Number) ((j2.a_2) ((Y_2) this.target).getValue()).j()).longValue();
                ((d0) this.argument).d(millis);
                return X1.l_2.a;
            }
            case 6: {
                androidx.compose.ui.node.a_2 node = (androidx.compose.ui.node.a_2) this.target;
                U_2 nodeCoordinator = node.y;
                // The aggregate flag is tested first so the whole chain is skipped when no node
                // carries bit 8.
                if ((nodeCoordinator.e.g & 8) != 0) {
                    for (o_2 modifierNode = nodeCoordinator.d;
                         modifierNode != null; modifierNode = modifierNode.h) {
                        if ((modifierNode.f & 8) != 0) {
                            o_2 child = modifierNode;
                            y.g_2 queue = null;
                            // Depth-first walk over delegates. The first delegate with bit 8 is
                            // followed directly through child. Further ones go on a queue that is
                            // created lazily with room for 16. When a second delegate is found,
                            // the pending child is pushed first so that neither is lost.
                            while (child != null) {
                                if (child instanceof k0) {
                                    k0 delegatableNode = (k0) child;
                                    boolean propertiesDelegate = delegatableNode.P();
                                    r_2 ref = (r_2) this.argument;
                                    // A fresh g0.i_2 replaces ref.d whenever P() is true. R() and
                                    // i0 then act on the most recently created object.
                                    if (propertiesDelegate) {
                                        g0.i_2 info = new g0.i_2();
                                        ref.d = info;
                                        info.f = true;
                                    }
                                    if (delegatableNode.R()) {
                                        ((g0.i_2) ref.d).e = true;
                                    }
                                    delegatableNode.i0((g0.i_2) ref.d);
                                } else if (((child.f & 8) != 0) && (child instanceof c0.n_2)) {
                                    int delegateFlags = 0;
                                    c0.n_2 delegatingNode = (c0.n_2) child;
                                    o_2 delegate = delegatingNode.r;
                                    while (delegate != null) {
                                        if ((delegate.f & 8) != 0) {
                                            delegateFlags++;
                                            if (delegateFlags == 1) {
                                                child = delegate;
                                            } else {
                                                if (queue == null) {
                                                    o_2[] nodeArr = new o_2[16];
                                                    queue = new y.g_2();
                                                    queue.d = nodeArr;
                                                    queue.f = 0;
                                                }
                                                if (child != null) {
                                                    queue.b(child);
                                                    child = null;
                                                }
                                                queue.b(delegate);
                                            }
                                        }
                                        delegate = delegate.i;
                                    }
                                    // Exactly one matching delegate means child already points at
                                    // it, so the loop continues without taking from the queue.
                                    if (delegateFlags == 1) {
                                        continue;
                                    }
                                }
                                // The loop ends when this yields null.
                                child = c0.g_2.f(queue);
                            }
                        }
                    }
                }
                return X1.l_2.a;
            }
            case 7: {
                I_2 rootNode = (I_2) this.target;
                L_2 intrinsics = rootNode.w;
                // Before placement, each child's k is saved into j and k is set to
                // Integer.MAX_VALUE. A child still holding MAX_VALUE afterwards was not placed in
                // this pass. State 2 moves to 3.
                intrinsics.i = 0;
                y.g_2 children = intrinsics.a.r();
                Object[] array = children.d;
                int size = children.f;
                for (int index = 0; index < size; index++) {
                    androidx.compose.ui.node.a_2 node = (androidx.compose.ui.node.a_2) array[index];
                    I_2 lookahead = node.z.o;
                    k2.i_2.c(lookahead);
                    lookahead.j = lookahead.k;
                    lookahead.k = Integer.MAX_VALUE;
                    if (lookahead.l == 2) {
                        lookahead.l = 3;
                    }
                }
                // g before and h after bracket the placement pass run by h() below.
                rootNode.t(c0.f_2.g);
                t_2 placementScope = (t_2) this.argument;
                placementScope.j0().h();
                y.g_2 children2 = rootNode.w.a.r();
                Object[] array2 = children2.d;
                int size2 = children2.f;
                for (int index = 0; index < size2; index++) {
                    androidx.compose.ui.node.a_2 node2 = (androidx.compose.ui.node.a_2) array2[index];
                    I_2 lookahead2 = node2.z.o;
                    k2.i_2.c(lookahead2);
                    // Z() runs only for a child that was placed before and not now. For example,
                    // j=3 and k still MAX_VALUE triggers it. j=3 and k=5 does not.
                    if (lookahead2.j != lookahead2.k && lookahead2.k == Integer.MAX_VALUE) {
                        lookahead2.Z();
                    }
                }
                rootNode.t(c0.f_2.h);
                return X1.l_2.a;
            }
            case 8: {
                K_2 rootNode = (K_2) this.target;
                L_2 intrinsics = rootNode.z;
                // Same bookkeeping as case 7, but on the n side and using j, k and n.
                intrinsics.j = 0;
                y.g_2 children = intrinsics.a.r();
                Object[] array = children.d;
                int size = children.f;
                for (int index = 0; index < size; index++) {
                    androidx.compose.ui.node.a_2 node = (androidx.compose.ui.node.a_2) array[index];
                    K_2 lookahead = node.z.n;
                    lookahead.j = lookahead.k;
                    lookahead.k = Integer.MAX_VALUE;
                    if (lookahead.n == 2) {
                        lookahead.n = 3;
                    }
                }
                rootNode.t(c0.f_2.j);
                androidx.compose.ui.node.a_2 parent = (androidx.compose.ui.node.a_2) this.argument;
                parent.y.b.j0().h();
                androidx.compose.ui.node.a_2 node2 = rootNode.z.a;
                y.g_2 children2 = node2.r();
                Object[] array2 = children2.d;
                int size2 = children2.f;
                for (int index = 0; index < size2; index++) {
                    androidx.compose.ui.node.a_2 child = (androidx.compose.ui.node.a_2) array2[index];
                    // Any change in a child's order makes the parent run E() and u(). Z() runs
                    // only for children left at MAX_VALUE.
                    if (child.z.n.j != child.p()) {
                        node2.E();
                        node2.u();
                        if (child.p() == Integer.MAX_VALUE) {
                            child.z.n.Z();
                        }
                    }
                }
                rootNode.t(c0.f_2.k);
                return X1.l_2.a;
            }
            case 9: {
                ((c0.Y_2) this.target).v0((N.o_2) this.argument);
                return X1.l_2.a;
            }
            case 10: {
                Float it = (Float) this.argument;
                ((v2.f_2) this.target).o(it);
                return X1.l_2.a;
            }
            case 11: {
                x.L_2 finderGraph = J_2.a;
                Object findKeepContext = c0.g_2.p((F_2) this.argument,
                        finderGraph);
                ((r_2) this.target).d = findKeepContext;
                return X1.l_2.a;
            }
            case 12: {
                n.l_2 scrollProgressState = (n.l_2) ((n.m_2) this.target).d();
                z_2 layoutInfo = ((n.e_2) this.argument).a;
                // While c() holds, the result is offset by 1 past the progress value. Otherwise it
                // is a() plus a fraction from b(). For example, a()=2 and b()=50000 give 2.5.
                return layoutInfo.c() ? scrollProgressState.c() + 1.0f : layoutInfo.a() + (layoutInfo.b() / 100000.0f);
            }
            default: {
                M.d_2 calculatedOverflow = (M.d_2) this.target;
                // A non-null target is returned unchanged. With no ancestor the result stays null.
                if (calculatedOverflow == null) {
                    a0.o_2 nearestAncestor = ((p.f_2) this.argument).w0();
                    if (nearestAncestor != null) {
                        long ancestorSize = m1.a_2.j(((c0.Y_2) nearestAncestor).f);
                        calculatedOverflow = L2.l_2.n(M.c_2.b, ancestorSize);
                    } else {
                        calculatedOverflow = null;
                    }
                }
                return calculatedOverflow;
            }
        }
    }
}

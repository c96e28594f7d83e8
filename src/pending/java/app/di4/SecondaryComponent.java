/*
 * Abstract class with an empty body that gathers a second set of interfaces into one type,
 * following the same pattern as BaseComponent. The eight imports from app.ui.cards bind the bare
 * names f0_2 through q0_2 in this file. Here i0_2 and l0_2 mean the card types, not the navigation
 * and wt0 types BaseComponent uses.
 */
package app.di4;

import app.ui.cards.f0_2;
import app.ui.cards.g0_2;
import app.ui.cards.h0_2;
import app.ui.cards.i0_2;
import app.ui.cards.j0_2;
import app.ui.cards.l0_2;
import app.ui.cards.n0_2;
import app.ui.cards.q0_2;

/**
 * hi1.a_2 appears here as well as in BaseComponent and TertiaryComponent.
 */
public abstract class SecondaryComponent implements nh.f_2, zo.b_2, ap.a_2, aq.c_2, aq.h_2, sr.d_2, rt.d_2, rt.f_2,
        rt.l_2, xt.c_2, cy.e_2, cy.f_2, cy.g_2, hy.d_2, hy.f_2, rz.e_2, rz.f_2, rz.g_2, rz.j_2, xz.i, s70.b_2, ab0.a_2,
        db0.b_2, eb0.c_2, dn0.d_2, dn0.e_2, fn0.c_2, fn0.f_2, zo0.c_2, zo0.e_2, zo0.g_2, zo0.k_2, zo0.t, zo0.v_2,
        lp0.c_2, lp0.e_2, sp0.a_2, vp0.a_2, hq0.a_2, hq0.b_2, oq0.a_2, oq0.c_2, oq0.f_2, oq0.g_2, oq0.q_2, oq0.s,
        oq0.v_2, kr0.b_2, cs0.a_2, is0.b_2, ws0.c_2, ws0.d_2, ct0.e_2, ct0.f_2, ct0.h_2, dt0.b_2, it0.e_2, ot0.b_2,
        st0.a_2, st0.d_2, cu0.d_2, cu0.m_2, mu0.c_2, mu0.d_2, mu0.j_2, mu0.y_2, f0_2, g0_2, h0_2, i0_2, j0_2, l0_2,
        n0_2, q0_2, yw0.b_2, bd1.a_2, bd1.d_2, bd1.h_2, gd1.d_2, gd1.e_2, gd1.f_2, jd1.c_2, jd1.d_2, od1.a_2, od1.b_2,
        od1.h_2, od1.n_2, qd1.c_2, td1.g_2, vd1.e_2, ae1.b_2, ae1.c_2, ae1.e_2, he1.a_2, ie1.c_2, ie1.g_2, ie1.m_2,
        je1.e_2, ne1.a_2, qe1.c_2, se1.c_2, ue1.a_2, ue1.g_2, ze1.b_2, af1.b_2, kf1.d_2, kf1.f_2, kf1.g_2, of1.c_2,
        of1.f_2, qf1.b_2, wf1.b_2, yg1.b_2, yg1.g_2, yg1.j_2, ch1.b_2, dh1.c_2, eh1.c_2, fh1.c_2, gh1.d_2, lh1.f_2,
        oh1.b_2, rh1.b_2, hi1.a_2 {}

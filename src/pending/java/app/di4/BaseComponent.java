/*
 * Abstract class with an empty body that implements a long list of interfaces, so a reference of
 * this type is accepted wherever any of them is required. Because it is abstract and declares
 * nothing, any abstract method those interfaces carry has to come from a concrete subclass. The
 * imports let d0_2, i0_2, b0_2, e0_2 and l0_2 be used without a package. SecondaryComponent
 * imports different types under the simple names i0_2 and l0_2, so in each file its own imports
 * decide which type a bare name refers to.
 */
package app.di4;

import torrenix.navigation2.d0_2;
import torrenix.navigation2.i0_2;

import wt0.b0_2;
import wt0.e0_2;
import wt0.l0_2;

/**
 * The order of the implements clause has no meaning in Java. Dropping an entry stops this type
 * from being accepted where that interface is required. ei1.a_2.b_2 is a nested type, so its
 * enclosing type must stay reachable from this package.
 */
public abstract class BaseComponent implements vg.c_2, vg.i, vg.k_2, xg.e_2, zg.f_2, bh.e_2, bh.i, dh.d_2, gh.e_2, gh.p,
        gh.u_2, hh.a_2, hh.b_2, nh.d_2, nh.e_2, qh.c_2, qh.f_2, qh.k_2, qh.n_2, th.b_2, th.e_2, oi.b_2, qi.a_2, zo.a_2,
        ir.d_2, nr.d_2, qt.e_2, rt.b_2, st.b_2, st.e_2, yt.a_2, gw.a_2, hw.b_2, iw.c_2, jw.a_2, kw.a_2, zx.b_2, zx.c_2,
        dy.b_2, kz.b_2, kz.f_2, sz.d_2, tz.a_2, b40.a_2, c40.b_2, c40.l_2, c40.o_2, f40.a_2, g40.b_2, h40.b_2, j40.a_2,
        k40.c_2, l40.f_2, q40.b_2, s40.a_2, t40.b_2, x40.b_2, a50.f_2, d50.d_2, f50.b_2, i50.g_2, m50.c_2, o50.g_2,
        o50.i, r50.a_2, t50.b_2, u50.b_2, y50.h_2, c60.d_2, h60.a_2, i60.e_2, l60.a_2, q60.f_2, u60.d_2, w60.e_2,
        a70.c_2, c70.c_2, e70.b_2, i70.a_2, i70.c_2, l70.b_2, p70.b_2, t70.b_2, w70.b_2, z70.b_2, b80.f_2, f80.b_2,
        i80.c_2, m80.c_2, o80.a_2, p80.d_2, t80.c_2, w80.b_2, bb0.a_2, bb0.b_2, bb0.c_2, cb0.e_2, ym0.a_2, hn0.e_2,
        hn0.h_2, kn0.b_2, kn0.e_2, mn0.e_2, rn0.b_2, rn0.c_2, un0.b_2, un0.d_2, vn0.f_2, xn0.a_2, xn0.b_2, ao0.a_2,
        do0.d_2, io0.r_2, io0.t, jo0.g_2, jo0.r_2, jo0.t, oo0.h_2, oo0.j_2, torrenix.navigation2.d_2,
        torrenix.navigation2.g_2, torrenix.navigation2.h_2, torrenix.navigation2.n_2,
        torrenix.navigation2.t, torrenix.navigation2.w_2, d0_2, i0_2, uo0.a_2, uo0.b_2, uo0.c_2,
        uo0.d_2, zo0.a_2, zo0.u_2, cp0.b_2, cp0.c_2, dp0.c_2, kp0.b_2, kp0.c_2, kp0.d_2, kp0.e_2, kp0.g_2, yp0.d_2,
        yp0.e_2, aq0.f_2, aq0.k_2, dq0.d_2, iq0.m_2, iq0.o_2, oq0.b_2, pq0.b_2, rq0.b_2, tq0.c_2, tq0.f_2, vq0.c_2,
        vq0.f_2, zq0.d_2, cr0.b_2, cr0.e_2, fr0.b_2, jr0.c_2, mr0.a_2, mr0.b_2, sr0.a_2, sr0.c_2, sr0.e_2, tr0.a_2,
        tr0.b_2, tr0.d_2, ur0.a_2, as0.a_2, bs0.b_2, cs0.f_2, ms0.a_2, ms0.b_2, ms0.c_2, ms0.e_2, ms0.f_2, ps0.a_2,
        rs0.b_2, ts0.a_2, ts0.d_2, xs0.a_2, xs0.l_2, xs0.o_2, bt0.a_2, gt0.g_2, ht0.d_2, ht0.h_2, ht0.k_2, ht0.w_2,
        mt0.b_2, mt0.c_2, mt0.f_2, rt0.b_2, rt0.p, tt0.b_2, vt0.a_2, wt0.a_2, wt0.m_2, wt0.o_2, wt0.q_2, wt0.s,
        wt0.u_2, b0_2, e0_2, l0_2, xt0.f_2, eu0.b_2, lu0.d_2, lu0.f_2, lu0.i, nu0.a_2, pu0.c_2, pu0.d_2, su0.d_2,
        vu0.b_2, av0.b_2, dv0.c_2, dv0.e_2, dv0.h_2, dv0.n_2, uw0.d_2, ww0.b_2, bd1.c_2, bd1.j_2, od1.m_2, od1.p,
        vd1.c_2, be1.a_2, be1.d_2, ue1.e_2, df1.a_2, gf1.a_2, lf1.b_2, of1.h_2, yf1.d_2, ag1.b_2, ag1.d_2, ag1.f_2,
        ag1.h_2, eg1.c_2, hg1.a_2, hg1.c_2, kg1.c_2, lg1.f_2, lg1.j_2, og1.b_2, og1.d_2, tg1.a_2, vg1.a_2, wg1.b_2,
        zg1.b_2, ei1.a_2.b_2, hi1.a_2 {}

/*
 * An abstract application base with no members that only combines the component holder and
 * provider interfaces.
 */
package com.galdenix.residential.application;

import dagger.hilt.android.internal.managers.c_2;

import component.ComponentProvider;

public abstract class PlumeApplicationBase
    implements PlumeApplication.ComponentHolder, ComponentProvider, ci1.a_2.a_3, c_2.a_2, hi1.a_2 {
}

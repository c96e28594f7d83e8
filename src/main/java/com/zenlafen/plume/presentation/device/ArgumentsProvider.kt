/*
 * Supplies the fragment's arguments on each call and throws IllegalStateException when they are
 * null.
 */
package com.zenlafen.plume.presentation.device

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments ?: error("Fragment ${fragment} has null arguments")
}

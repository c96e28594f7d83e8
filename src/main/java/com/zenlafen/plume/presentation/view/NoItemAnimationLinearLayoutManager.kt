/*
 * LinearLayoutManager that turns off predictive item animations for the RecyclerView it is
 * attached to.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoItemAnimationLinearLayoutManager : LinearLayoutManager {
    constructor (context: Context) : super(context)

    override fun supportsPredictiveItemAnimations(): Boolean = false
}

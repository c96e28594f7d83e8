/*
 * Orders RenderData by its rect's left x; any other element type throws ClassCastException.
 */
package com.galdenix.common.ui.core.widgets.peopleathome

class LeftEdgeComparator<T> : Comparator<T> {

    override fun compare(first: T, second: T): Int {
        return (first as PeopleAtHomeBar.RenderData).rect.left.compareTo((second as PeopleAtHomeBar.RenderData).rect.left)
    }
}

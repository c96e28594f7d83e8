/*
 * Holds the selected node type and learn-more type, each starting from its Default value.
 */
package beldavex

import nodetype.SelectedNodeType
import setupoptions.LearnMoreType
import viewstate.ViewState

data class BeldaVexLearnMoreViewState(
    val selectedNodeType: SelectedNodeType = SelectedNodeType.Default,
    val learnMoreType: LearnMoreType = LearnMoreType.Default
) : ViewState

package gp0

/** A feedback item as its checklist row shows it: its text and whether the user ticked it. */
data class FeedbackUiModel(val title: String, val checked: Boolean)

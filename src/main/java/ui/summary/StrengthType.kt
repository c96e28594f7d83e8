package ui.summary

/** How strong a node's link is, as the nodes summary shows it; no member is read yet. */
class StrengthType

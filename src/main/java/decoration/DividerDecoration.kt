package decoration

/** The one list divider, under the name the Wi-Fi password screen imports. */
typealias DividerDecoration = decorations.DividerDecorator

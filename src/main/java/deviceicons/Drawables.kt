package deviceicons

/** The app's drawables (each a static int field), under the name the debug icon grid reads. */
typealias Drawables = com.zenlafen.plume.iguana.R.drawable

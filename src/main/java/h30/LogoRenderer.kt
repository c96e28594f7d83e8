package h30

/** Part A (intro splash): a view that draws the logo, handed to the owner that drives it. */
interface LogoRenderer

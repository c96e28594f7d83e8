package h30

/** A view that draws the logo, handed to the owner that drives it. */
interface LogoRenderer

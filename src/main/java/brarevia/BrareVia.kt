package brarevia

/** An IP address reservation of a device; no member is read yet. */
class BrareVia

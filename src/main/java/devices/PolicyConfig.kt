package devices

/** The cache policy a repository follows; no member is read yet. */
class PolicyConfig

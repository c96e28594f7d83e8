package config.flags;

import kotlin.text.Regex;

/** Pattern that matches a version string like "5.2" or "5.2.0123". */
public final class VersionPattern {
    /** Pattern that matches a version string like "5.2" or "5.2.0123". */
    public static final Regex versionRegex = new Regex("^(\\d+\\.\\d+\\.?).*?$");
}

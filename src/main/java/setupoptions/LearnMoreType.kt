package setupoptions

/** Which learn-more page the set-up shows; Default before any choice. */
sealed class LearnMoreType {
    object Default : LearnMoreType()
}

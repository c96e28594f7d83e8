/*
 * Appends an onboarding context model's string form and one character to a caller's builder, which
 * keeps the text, and returns the builder's full contents.
 */
package onboarding.ui;

import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel;

public final class OnboardingUtils {

    public static final String appendOnboardingContext(StringBuilder stringBuilder, OnboardingContextUiModel onboardingContextUiModel, char c) {
        stringBuilder.append(onboardingContextUiModel);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }
}

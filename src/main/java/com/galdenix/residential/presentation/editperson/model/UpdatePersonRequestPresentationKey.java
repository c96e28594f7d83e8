/*
 * Names three person fields: profile image, name and email.
 */
package com.galdenix.residential.presentation.editperson.model;

public enum UpdatePersonRequestPresentationKey {
    PROFILE_IMAGE,
    NAME,
    EMAIL
}

/*
 * Signals a rejected sign-up email and puts the offending address into the exception message.
 */
package com.galdenix.authentication.domain.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class AccountCreationException(val email: String) :
  DomainException("Email entered ($email) for sign up is not valid!")

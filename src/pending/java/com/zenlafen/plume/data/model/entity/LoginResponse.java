package com.zenlafen.plume.data.model.entity;

import ad.c_2;

import com.zenlafen.plume.domain.entity.customer.Customer;

public class LoginResponse {

  /**
   * The annotation value "id" differs from the field name authToken.
   */
  @c_2("id") public String authToken;
  public String cloudUrl;
  public String userId;
  public int ttl;
  public Customer user;
}

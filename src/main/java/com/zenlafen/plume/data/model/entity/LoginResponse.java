/*
 * Gson target for a login reply: the JSON key id lands in authToken, and the other keys match the
 * field names.
 */
package com.zenlafen.plume.data.model.entity;

import com.google.gson.annotations.SerializedName;

import com.zenlafen.plume.domain.entity.customer.Customer;

public class LoginResponse {

  @SerializedName("id") public String authToken;
  public String cloudUrl;
  public String userId;
  public int ttl;
  public Customer user;
}

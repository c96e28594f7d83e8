/*
 * Mutable holder for five login strings (username, password, organization, refresh token and its
 * expiry string), reachable both as public fields, which the parcel wrapper reads and writes
 * directly, and through getters and setters.
 */
package com.zenlafen.bell.network.model;

public class BellCredentials {

	public String password, refreshTokenValidUntil, organization, username, refreshToken;

	public String getPassword() {
		return password;
	}

	public String getRefreshTokenValidUntil() {
		return refreshTokenValidUntil;
	}

	public String getOrganization() {
		return organization;
	}

	public String getUsername() {
		return username;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRefreshTokenValidUntil(String refreshTokenValidUntil) {
		this.refreshTokenValidUntil = refreshTokenValidUntil;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	/**
	 * The parcel read path uses this no-argument constructor and then fills the fields.
	 */
	public BellCredentials(){}

	public BellCredentials(String username) {
		this.username = username;
	}
}

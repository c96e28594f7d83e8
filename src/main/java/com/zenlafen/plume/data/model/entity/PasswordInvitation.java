/*
 * Holds a password invitation's id, keyId, url and createdAt date.
 */
package com.zenlafen.plume.data.model.entity;

import java.util.Date;

public class PasswordInvitation {
    public String id;
    public int keyId;
    public String url;
    public Date createdAt;
}

/*
 * Holds one UserVO, exposed both as a public field and through getUserVO.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.data.model.hallasan.UserVO;

public class PartnerUser {
    public UserVO UserVO;

    public UserVO getUserVO() {
        return UserVO;
    }

}

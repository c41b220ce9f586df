/*
 * Serializable account record that holds a jwt, the user's info and a role. It turns the role into
 * a localized label through the application context.
 */
package com.drareza.seller.model.auth;

import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.model.common.Constant;

import java.io.Serializable;

public class AccountModel implements Serializable {
    public String jwt;
    public UserModel info;
    public Constant.RoleType role;

    /**
     * A null role returns an empty string; admin, shopOwner and clerk each map to their own string
     * resource.
     */
    public String getRole(){
        String desRole = "";
        if (role == null){
            return desRole;
        }else {
            // Any role outside these three cases falls through and also yields the empty string.
            switch (role) {
                case admin:
                    desRole = SellerApplication.getAppContext().getString(R.string.mine_role_admin);
                    break;
                case shopOwner:
                    desRole = SellerApplication.getAppContext().getString(R.string.mine_role_shopowner);
                    break;
                case clerk:
                    desRole = SellerApplication.getAppContext().getString(R.string.mine_role_clerk);
                    break;
            }
        }
        return desRole;
    }
}

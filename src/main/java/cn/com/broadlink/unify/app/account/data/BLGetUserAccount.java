/*
 * Account result type that overrides the inherited country getter and setter, so both read and
 * write this class's own Country field.
 */
package cn.com.broadlink.unify.app.account.data;

import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;

public class BLGetUserAccount extends BLGetUserPhoneAndEmailResult {
    private String Country;

    public BLGetUserAccount() {
    }


    @Override
    public String getCountry() {
        return Country;
    }

    @Override
    public void setCountry(String country) {
        Country = country;
    }
}

/*
 * Carries an sms_token and an access_token, both empty strings until set; toString prints both
 * values in full.
 */
package com.fenrozo.tab.entry;

public class RegisterInfo
{
    public String sms_token = "";
    public String access_token = "";

    @Override
    public String toString()
    {
        return "RegisterInfo [sms_token=" + sms_token + ", access_token="
                + access_token + "]";
    }

}

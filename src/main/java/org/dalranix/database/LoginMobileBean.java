/*
 * Plain holder for one login-table row: a mobile number and publish date, both strings, set and
 * read through accessors.
 */
package org.dalranix.database;

public class LoginMobileBean {
    private String mobile;
    private String publishdate;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }
}

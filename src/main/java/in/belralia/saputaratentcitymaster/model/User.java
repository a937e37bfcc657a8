/*
 * Plain bean for a user's database record, with getters for display name, mobile number and role,
 * and setters for every field.
 */
package in.belralia.saputaratentcitymaster.model;

/**
 * Account record stored under USERS/<uid>. userType is "ADMIN" for administrators and "USER" for
 * everyone else.
 */
public class User {
    private String id;
    private String fullName;
    private String email;
    private String mobileNo;
    /**
     * Defaults to "USER", so an object whose userType is never set counts as an ordinary user.
     */
    private String userType = "USER";

    public String getFullName() {
        return fullName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getUserType() {
        return userType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}

/*
 * Describes the signed in user as Gson reads it from the sign in reply: identity, contact fields,
 * profile image string and the session token. It is not a RealmObject, so it lives only in memory
 * unless its values are copied elsewhere.
 */
package com.ixretix.parentapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginDetail {

    /**
     * A boxed Integer, so a reply without userID leaves null here, and unboxing that to an int
     * throws a NullPointerException.
     */
    @SerializedName("userID")
    @Expose
    private Integer userID;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    /**
     * The token string is kept exactly as the server sends it; like every setter here, setToken
     * stores its argument with no check for empty or null.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public LoginDetail() {
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

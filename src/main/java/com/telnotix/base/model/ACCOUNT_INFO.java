/*
 * Holds account verification details and converts them to and from org.json objects, using
 * snake_case keys that match the getter names. fromJson reads every key leniently, so a missing
 * key gives 0 or an empty string instead of an error. toJson writes the same eleven keys back, so
 * a round trip turns absent text fields into empty strings. Every field is a String or an int, so
 * Java serialization of an instance needs nothing more.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ACCOUNT_INFO implements Serializable {

    private int validateType;
    private String responsiblePerson;
    private String identityType;
    private String identityNumber;
    private String identityPic;
    private String identityPicFront;
    private String identityPicBack;
    private String companyName;
    private String businessLicencePic;

    public int getValidate_type() {
        return validateType;
    }

    public void setValidate_type(int validateType) {
        this.validateType = validateType;
    }

    public String getResponsible_person() {
        return responsiblePerson;
    }

    public void setResponsible_person(String responsiblePerson) {
        this.responsiblePerson = responsiblePerson;
    }

    public String getIdentity_type() {
        return identityType;
    }

    public void setIdentity_type(String identityType) {
        this.identityType = identityType;
    }

    public String getIdentity_number() {
        return identityNumber;
    }

    public void setIdentity_number(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getIdentity_pic() {
        return identityPic;
    }

    public void setIdentity_pic(String identityPic) {
        this.identityPic = identityPic;
    }

    public String getIdentity_pic_front() {
        return identityPicFront;
    }

    public void setIdentity_pic_front(String identityPicFront) {
        this.identityPicFront = identityPicFront;
    }

    public String getIdentity_pic_back() {
        return identityPicBack;
    }

    public void setIdentity_pic_back(String identityPicBack) {
        this.identityPicBack = identityPicBack;
    }

    public String getCompany_name() {
        return companyName;
    }

    public void setCompany_name(String companyName) {
        this.companyName = companyName;
    }

    public String getBusiness_licence_pic() {
        return businessLicencePic;
    }

    public void setBusiness_licence_pic(String businessLicencePic) {
        this.businessLicencePic = businessLicencePic;
    }

    public String getValidate_code() {
        return validateCode;
    }

    public void setValidate_code(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getContact_mobile() {
        return contactMobile;
    }

    public void setContact_mobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    /**
     * These two fields are declared after the accessors, which Java allows. fromJson and toJson
     * read and write them like the others.
     */
    private String contactMobile;
    private String validateCode;




    /**
     * Returns null when json is null, so callers must check the result before using it.
     */
    public static ACCOUNT_INFO fromJson(JSONObject json) throws JSONException {

        ACCOUNT_INFO result = null;

        if (json != null) {
            result = new ACCOUNT_INFO();
            // optInt converts numeric strings, so "validate_type":"2" gives 2. A missing or
            // non-numeric value gives 0 instead of throwing.
            result.validateType = json.optInt("validate_type");
            // optString gives an empty string, never null, for a missing key; this holds for each
            // text field below.
            result.responsiblePerson = json.optString("responsible_person");
            result.identityType = json.optString("identity_type");
            result.identityNumber = json.optString("identity_number");
            result.identityPic = json.optString("identity_pic");
            result.identityPicFront = json.optString("identity_pic_front");
            result.identityPicBack = json.optString("identity_pic_back");
            result.companyName = json.optString("company_name");
            result.businessLicencePic = json.optString("business_licence_pic");
            result.contactMobile = json.optString("contact_mobile");
            result.validateCode = json.optString("validate_code");
        }

        return result;
    }

    /**
     * Builds a new object on each call. With org.json, put drops the key when the value is null,
     * so fields never set are left out of the output.
     */
    public JSONObject toJson() throws JSONException {

        JSONObject json = new JSONObject();

        // validateType is an int, so it is always written, as 0 when it was never set.
        json.put("validate_type", validateType);
        json.put("responsible_person", responsiblePerson);
        json.put("identity_type", identityType);
        json.put("identity_number", identityNumber);
        json.put("identity_pic", identityPic);
        json.put("identity_pic_front", identityPicFront);
        json.put("identity_pic_back", identityPicBack);
        json.put("company_name", companyName);
        json.put("business_licence_pic", businessLicencePic);
        json.put("contact_mobile", contactMobile);
        json.put("validate_code", validateCode);

        return json;
    }

}

/*
 * Holds a patient loaded for editing. Name, phone, sex and birthDate can be overwritten in place,
 * while identity, diagnose and remark are read-only. sex is boxed and stays null when absent,
 * matching the Integer sex of EditPatientReqBaseModel.
 */
package com.sydatra.f_settle_account.data;

/**
 * 编辑页的就诊人（patient/getPatientForEdit 的返回）
 */
public class Patient {
    private String fullName;
    private String phone;
    private Integer sex;
    private String identity;
    private String diagnose;
    private String remark;
    private String birthDate;

    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public Integer getSex() { return sex; }
    public void setSex(Integer sex) { this.sex = sex; }
    public String getIdentity() { return identity; }
    public String getDiagnose() { return diagnose; }
    public String getRemark() { return remark; }
    public String getBirthDate() { return birthDate; }
    public void setBirthDate(String birthDate) { this.birthDate = birthDate; }
}

/*
 * Serves both as the body for saving a patient and, being Serializable, as an object an edit
 * screen can hand back through an Intent. Fields are set one by one, and getMap reads them only
 * when it is called, so everything must be set before it runs.
 */
package com.sydatra.f_settle_account.data;

import com.sydatra.common.utils.SharedPreferenceUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建/编辑就诊人的入参，也作为编辑页的返回值（"result"）
 */
public class EditPatientReqBaseModel implements Serializable {
    private Integer id;
    private String orderId;
    private String fullName;
    private String phone;
    // yyyy-MM-dd HH:mm:ss
    private String birthDate;
    // 0 男 1 女
    private Integer sex;
    private String identity;
    private String admissionNo;
    private String bedNo;
    private String diagnose;
    private String complains;
    private String medicalHistory;
    /**
     * Stored and sent as given; nothing here parses it or checks it against the format of
     * birthDate.
     */
    private String latestTreatTime;
    private String remark;

    /**
     * The request body's keys, with the token of the logged-in user; "id" is left to the caller (a create has
     * none), "orderId" is there only when an order's patient is edited.
     */
    public Map<String, Object> getMap() {
        // A fresh map per call. Every key but orderId is put even when null, so an unset remark
        // goes out as remark mapped to null.
        Map<String, Object> map = new HashMap<>();
        if (orderId != null) map.put("orderId", orderId);
        map.put("fullName", fullName);
        map.put("phone", phone);
        map.put("birthDate", birthDate);
        // Boxed, so an unset sex stays null, whereas the primitive patientSex of
        // CreateOrderReq.PatientInfo would send 0.
        map.put("sex", sex);
        map.put("identity", identity);
        map.put("admissionNo", admissionNo);
        map.put("bedNo", bedNo);
        map.put("diagnose", diagnose);
        map.put("complains", complains);
        map.put("medicalHistory", medicalHistory);
        map.put("latestTreatTime", latestTreatTime);
        map.put("remark", remark);
        // Read each time getMap runs, so the map carries whatever token is stored at that moment.
        map.put("token", SharedPreferenceUtil.INSTANCE.getToken());
        return map;
    }

    public Integer getId() { return id; }
    /**
     * Kept on the object and shown by toString, but getMap never reads it.
     */
    public void setId(Integer id) { this.id = id; }
    public String getOrderId() { return orderId; }
    /**
     * Setting it back to null removes the orderId key from the next getMap call.
     */
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getBirthDate() { return birthDate; }
    public void setBirthDate(String birthDate) { this.birthDate = birthDate; }
    public Integer getSex() { return sex; }
    public void setSex(Integer sex) { this.sex = sex; }
    public String getIdentity() { return identity; }
    public void setIdentity(String identity) { this.identity = identity; }
    public String getAdmissionNo() { return admissionNo; }
    public void setAdmissionNo(String admissionNo) { this.admissionNo = admissionNo; }
    public String getBedNo() { return bedNo; }
    public void setBedNo(String bedNo) { this.bedNo = bedNo; }
    public String getDiagnose() { return diagnose; }
    public void setDiagnose(String diagnose) { this.diagnose = diagnose; }
    public String getComplains() { return complains; }
    public void setComplains(String complains) { this.complains = complains; }
    public String getMedicalHistory() { return medicalHistory; }
    public void setMedicalHistory(String medicalHistory) { this.medicalHistory = medicalHistory; }
    public String getLatestTreatTime() { return latestTreatTime; }
    public void setLatestTreatTime(String latestTreatTime) { this.latestTreatTime = latestTreatTime; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }

    @Override
    public String toString() {
        return "EditPatientReqBaseModel{id=" + id + ", fullName=" + fullName + ", phone=" + phone
                + ", birthDate=" + birthDate + ", sex=" + sex + "}";
    }
}

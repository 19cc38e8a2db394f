/*
 * Collects what an order needs through plain setters: the product ids, the patient's id and
 * details, doctor and department, coupon or event, barcodes and sample time. getMap then flattens
 * it into the key map sent as the request. Nothing is checked when values are set, so getMap
 * passes on whatever is there, nulls included. productIds and patientInfo start as new objects,
 * and getPatientInfo hands out the same instance that getMap later puts in the map.
 */
package com.sydatra.f_settle_account.data;

import com.sydatra.common.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建订单（order/createOrder）的入参
 */
public class CreateOrderReq {
    /**
     * Starts empty, so getMap sends an empty list rather than null when nothing was added.
     * setProductIds keeps the passed list itself, so later changes to that list show up in the
     * request.
     */
    private ArrayList<Integer> productIds = new ArrayList<>();
    private Integer patientId;
    private String sendDoctorName;
    /**
     * Primitive, so an unset flag goes out as 0.
     */
    private int showPatientPhone;
    /**
     * Boxed, so an unset coupon or event stays null, and getMap still puts its key with a null
     * value.
     */
    private Integer clinicCouponId;
    private Integer clinicEventId;
    /**
     * Primitive, so an unset value goes out as 0, and passing a null Integer to setBdPrint throws
     * on unboxing.
     */
    private int bdPrint;
    private String sendDepartment;
    private String admissionNo;
    private String bedNo;
    private String complains;
    private String diagnose;
    private String medicalHistory;
    private String mainBarcode;
    // 采样时间 yyyy-MM-dd HH:mm，null 表示与下单时间相同
    private String sampleTime;
    private ArrayList<ContainerInfosData> containerInfos;
    /**
     * No setter replaces it, so callers fill it through getPatientInfo and its setters before
     * getMap runs.
     */
    private PatientInfo patientInfo = new PatientInfo();

    /**
     * The request body's keys; the token of the logged-in user is added here, since the caller adds none.
     */
    public Map<String, Object> getMap() {
        // A new map on each call, so editing it leaves this object alone, though the lists and
        // PatientInfo it holds are the same instances as the fields.
        Map<String, Object> map = new HashMap<>();
        map.put("productIds", productIds);
        map.put("patientId", patientId);
        map.put("sendDoctorName", sendDoctorName);
        map.put("showPatientPhone", showPatientPhone);
        map.put("clinicCouponId", clinicCouponId);
        map.put("clinicEventId", clinicEventId);
        map.put("bdPrint", bdPrint);
        map.put("sendDepartment", sendDepartment);
        map.put("admissionNo", admissionNo);
        map.put("bedNo", bedNo);
        map.put("complains", complains);
        map.put("diagnose", diagnose);
        map.put("medicalHistory", medicalHistory);
        map.put("mainBarcode", mainBarcode);
        map.put("sampleTime", sampleTime);
        // Never initialised, so it goes out as null until setContainerInfos is called.
        map.put("containerInfos", containerInfos);
        map.put("patientInfo", patientInfo);
        // Read when getMap runs, so a map built before the stored token changes still carries the
        // old one; call getMap again for the current token.
        map.put("token", SharedPreferenceUtil.INSTANCE.getToken());
        return map;
    }

    public ArrayList<Integer> getProductIds() { return productIds; }
    public void setProductIds(ArrayList<Integer> productIds) { this.productIds = productIds; }
    public Integer getPatientId() { return patientId; }
    public void setPatientId(Integer patientId) { this.patientId = patientId; }
    public String getSendDoctorName() { return sendDoctorName; }
    public void setSendDoctorName(String sendDoctorName) { this.sendDoctorName = sendDoctorName; }
    public int getShowPatientPhone() { return showPatientPhone; }
    public void setShowPatientPhone(int showPatientPhone) { this.showPatientPhone = showPatientPhone; }
    public Integer getClinicCouponId() { return clinicCouponId; }
    public void setClinicCouponId(Integer clinicCouponId) { this.clinicCouponId = clinicCouponId; }
    public Integer getClinicEventId() { return clinicEventId; }
    public void setClinicEventId(Integer clinicEventId) { this.clinicEventId = clinicEventId; }
    public int getBdPrint() { return bdPrint; }
    public void setBdPrint(int bdPrint) { this.bdPrint = bdPrint; }
    public String getSendDepartment() { return sendDepartment; }
    public void setSendDepartment(String sendDepartment) { this.sendDepartment = sendDepartment; }
    public String getAdmissionNo() { return admissionNo; }
    public void setAdmissionNo(String admissionNo) { this.admissionNo = admissionNo; }
    public String getBedNo() { return bedNo; }
    public void setBedNo(String bedNo) { this.bedNo = bedNo; }
    public String getComplains() { return complains; }
    public void setComplains(String complains) { this.complains = complains; }
    public String getDiagnose() { return diagnose; }
    public void setDiagnose(String diagnose) { this.diagnose = diagnose; }
    public String getMedicalHistory() { return medicalHistory; }
    public void setMedicalHistory(String medicalHistory) { this.medicalHistory = medicalHistory; }
    public String getMainBarcode() { return mainBarcode; }
    public void setMainBarcode(String mainBarcode) { this.mainBarcode = mainBarcode; }
    public String getSampleTime() { return sampleTime; }
    /**
     * Stored as given, with no check of its format.
     */
    public void setSampleTime(String sampleTime) { this.sampleTime = sampleTime; }
    public ArrayList<ContainerInfosData> getContainerInfos() { return containerInfos; }
    public void setContainerInfos(ArrayList<ContainerInfosData> containerInfos) { this.containerInfos = containerInfos; }
    public PatientInfo getPatientInfo() { return patientInfo; }

    /**
     * Pairs a container id with a barcode; both are boxed and null until set.
     */
    public static class ContainerInfosData {
        private String barcode;
        private Integer containerId;

        public String getBarcode() { return barcode; }
        public void setBarcode(String barcode) { this.barcode = barcode; }
        public Integer getContainerId() { return containerId; }
        public void setContainerId(Integer containerId) { this.containerId = containerId; }
    }

    /** 就诊人；patientSex 0 男 1 女，patientBirthDate yyyy-MM-dd HH:mm:ss */
    public static class PatientInfo {
        private String patientName;
        private String patientBirthDate;
        private String patientPhone;
        /**
         * Primitive, so an unset sex goes out as 0, the same code as a chosen value, and the two
         * cannot be told apart.
         */
        private int patientSex;
        private String identity;

        public String getPatientName() { return patientName; }
        public void setPatientName(String patientName) { this.patientName = patientName; }
        public String getPatientBirthDate() { return patientBirthDate; }
        public void setPatientBirthDate(String patientBirthDate) { this.patientBirthDate = patientBirthDate; }
        public String getPatientPhone() { return patientPhone; }
        public void setPatientPhone(String patientPhone) { this.patientPhone = patientPhone; }
        public int getPatientSex() { return patientSex; }
        public void setPatientSex(int patientSex) { this.patientSex = patientSex; }
        public String getIdentity() { return identity; }
        public void setIdentity(String identity) { this.identity = identity; }
    }
}

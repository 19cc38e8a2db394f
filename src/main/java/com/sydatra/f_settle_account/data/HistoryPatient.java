/*
 * Holds one page of past patients plus totalRecord as the response reports it. totalRecord, id and
 * sex are primitives that read 0 when absent, and results may be null.
 */
package com.sydatra.f_settle_account.data;

import java.util.List;

/**
 * 历史就诊人（patient/getPatients 的一页）
 */
public class HistoryPatient {
    private int totalRecord;
    private List<ResultsData> results;

    public int getTotalRecord() { return totalRecord; }
    public List<ResultsData> getResults() { return results; }

    public static class ResultsData {
        /**
         * Primitive, so a row without an id reads 0, which cannot be told apart from a real id of
         * 0.
         */
        private int id;
        private String fullName;
        private String phone;
        // 0 男 1 女
        private int sex;
        /**
         * A String with no setter, so setBirthDate leaves it unchanged and it can disagree with an
         * edited birth date.
         */
        private String age;
        // yyyy-MM-dd HH:mm:ss
        private String birthDate;
        private String diagnose;
        private String medicalHistory;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getFullName() { return fullName; }
        public void setFullName(String fullName) { this.fullName = fullName; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public int getSex() { return sex; }
        public void setSex(int sex) { this.sex = sex; }
        public String getAge() { return age; }
        public String getBirthDate() { return birthDate; }
        public void setBirthDate(String birthDate) { this.birthDate = birthDate; }
        public String getDiagnose() { return diagnose; }
        public String getMedicalHistory() { return medicalHistory; }
    }
}

/*
 * Describes one sample container as a plain bean. The outer class only scopes the nested
 * ContainerData, which has a no-argument constructor and a getter and setter for each field, so it
 * can be filled one field at a time and then read for display. Every field is a reference type, so
 * a field the data leaves out stays null rather than taking a default, and callers must check it
 * before unboxing or formatting it.
 */
package com.sydatra.f_test_order.data;

/**
 * 采样容器详情
 */
public class ContainerDetailData {

    public static class ContainerData {
        private Integer id;
        private String containerName;
        // 容量
        private Integer amount;
        private String unit;
        private String aliasName;
        // 预加添加剂
        private String additive;
        private String containerUsage;
        private String step;
        // 收集注意事项
        private String description;
        // 采集操作说明
        private String method;
        /**
         * A picture reference kept as plain text; no format is checked when it is set.
         */
        private String pic;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getContainerName() {
            return containerName;
        }

        public void setContainerName(String containerName) {
            this.containerName = containerName;
        }

        public Integer getAmount() {
            return amount;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public String getAdditive() {
            return additive;
        }

        public void setAdditive(String additive) {
            this.additive = additive;
        }

        public String getContainerUsage() {
            return containerUsage;
        }

        public void setContainerUsage(String containerUsage) {
            this.containerUsage = containerUsage;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}

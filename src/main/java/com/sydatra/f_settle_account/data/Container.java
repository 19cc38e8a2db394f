/*
 * Names one sample container with its amount and unit, all read-only; containerAmount is boxed and
 * stays null when absent.
 */
package com.sydatra.f_settle_account.data;

/**
 * 小票上的一个采样容器
 */
public class Container {
    private String containerName;
    private Integer containerAmount;
    private String containerUnit;

    public String getContainerName() { return containerName; }
    public Integer getContainerAmount() { return containerAmount; }
    public String getContainerUnit() { return containerUnit; }
}

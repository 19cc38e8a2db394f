/*
 * A titled piece of text. The only constructor takes both the title and the content without
 * checking either, and the setters can replace either one afterwards.
 */
package com.sydatra.f_test_order.data;

/**
 * 疾病介绍的一段（客户端按详情拼出）：标题和内容
 */
public class IntroductionData {
    private String name;
    private String context;

    public IntroductionData(String name, String context) {
        this.name = name;
        this.context = context;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}

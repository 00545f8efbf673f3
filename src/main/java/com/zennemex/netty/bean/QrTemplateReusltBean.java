package com.zennemex.netty.bean;

import java.util.List;

/**
 * The template server's answer: one page of templates.
 */
public class QrTemplateReusltBean {

    private List<QrTemplateBean> data;

    public List<QrTemplateBean> getData() {
        return data;
    }

    public void setData(List<QrTemplateBean> data) {
        this.data = data;
    }
}

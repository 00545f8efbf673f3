package com.zennemex.netty.net;

import com.zennemex.netty.bean.QrTemplateReusltBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface QrTemplateApi {
    /**
     * Page {page} of industry {index}'s templates, {count} a page.
     */
    @GET("/qrsys/qrcode/findByPage/{index}/{count}/{page}")
    Observable<QrTemplateReusltBean> findTemplates(@Path("index") String industry, @Path("count") int count, @Path("page") int page);
}

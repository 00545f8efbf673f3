package com.zennemex.netty.net;

import com.zennemex.netty.bean.QrTemplateReusltBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface QrTemplateApi {
    /**
     * index takes industry, count takes init and page takes size, so the argument order decides
     * the URL.
     */
    @GET("/qrsys/qrcode/findByPage/{index}/{count}/{page}")
    Observable<QrTemplateReusltBean> findTemplates(@Path("index") String industry, @Path("count") int init, @Path("page") int size);
}

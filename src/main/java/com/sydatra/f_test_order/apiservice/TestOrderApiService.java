package com.sydatra.f_test_order.apiservice;

import com.sydatra.libnet.data.BaseServiceData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

/**
 * 化验点单：分类、商品、疾病、模板（组合）、收藏、搜索、加单。
 * Every call posts a JSON body (with the token) and returns the BaseServiceData envelope.
 */
public interface TestOrderApiService {
    //新增模板
    @POST("clinic-diag-doctor/app/template/addTemplate/v100")
    Observable<BaseServiceData> addTemplate(@Body RequestBody body);

    //模板详情（编辑用）
    @POST("clinic-diag-doctor/app/template/getTemplateById/v100")
    Observable<BaseServiceData> getTemplateById(@Body RequestBody body);

    //检查是否有相同项目的模板
    @POST("clinic-diag-doctor/app/template/checkHasSameTemplate/v100")
    Observable<BaseServiceData> checkHasSameTemplate(@Body RequestBody body);

    //编辑模板
    @POST("clinic-diag-doctor/app/template/editTemplate/v100")
    Observable<BaseServiceData> editTemplate(@Body RequestBody body);

    //删除模板
    @POST("clinic-diag-doctor/app/template/deleteTemplate/v100")
    Observable<BaseServiceData> deleteTemplate(@Body RequestBody body);

    //我的模板（我的组合）
    @POST("clinic-diag-doctor/app/template/getMyTemplate/v100")
    Observable<BaseServiceData> getMyTemplate(@Body RequestBody body);

    //推荐模板（推荐组合）
    @POST("clinic-diag-doctor/app/template/getRecTemplate/v100")
    Observable<BaseServiceData> getRecTemplate(@Body RequestBody body);

    //组合详情
    @POST("clinic-diag-doctor/app/template/getCombinationDetail/v100")
    Observable<BaseServiceData> getCombinationDetail(@Body RequestBody body);

    //收藏的项目列表
    @POST("clinic-diag-doctor/app/favorite/getFavoriteList/v100")
    Observable<BaseServiceData> getFavoriteList(@Body RequestBody body);

    //收藏或取消收藏项目，data 为提示语
    @POST("clinic-diag-doctor/app/favorite/andOrCancelBaseProductFavorite/v100")
    Observable<BaseServiceData> andOrCancelBaseProductFavorite(@Body RequestBody body);

    //商品详情页收藏/取消收藏
    @POST("clinic-diag-doctor/app/favorite/setFavorite/v100")
    Observable<BaseServiceData> setFavorite(@Body RequestBody body);

    //搜索页收藏/取消收藏
    @POST("clinic-diag-doctor/app/favorite/addFavorite/v100")
    Observable<BaseServiceData> addFavorite(@Body RequestBody body);

    //二级分类及其商品
    @POST("clinic-diag-doctor/app/product/getBaseProductCategoryPage/v100")
    Observable<BaseServiceData> getBaseProductCategoryPage(@Body RequestBody body);

    //一级分类
    @POST("clinic-diag-doctor/app/product/getRelatedCategory/v100")
    Observable<BaseServiceData> getRelatedCategory(@Body RequestBody body);

    //热销商品
    @POST("clinic-diag-doctor/app/product/topSalesProducts/v100")
    Observable<BaseServiceData> topSalesProducts(@Body RequestBody body);

    //商品详情
    @POST("clinic-diag-doctor/app/product/getProductDetail/v100")
    Observable<BaseServiceData> getProductDetail(@Body RequestBody body);

    //容器（采血管）详情
    @POST("clinic-diag-doctor/app/product/getContainerDetail/v100")
    Observable<BaseServiceData> getContainerDetail(@Body RequestBody body);

    //申请单详情
    @POST("clinic-diag-doctor/app/product/getApplyInfoDetail/v100")
    Observable<BaseServiceData> getApplyInfoDetail(@Body RequestBody body);

    //检验小项详情
    @POST("clinic-diag-doctor/app/product/getItemDetail/v100")
    Observable<BaseServiceData> getItemDetail(@Body RequestBody body);

    //组合编辑时搜索项目
    @POST("clinic-diag-doctor/app/product/searchBaseProductForTemplate/v100")
    Observable<BaseServiceData> searchBaseProductForTemplate(@Body RequestBody body);

    //疾病详情
    @POST("clinic-diag-doctor/app/disease/getDiseaseDetail/v100")
    Observable<BaseServiceData> getDiseaseDetail(@Body RequestBody body);

    //购物车重复项目
    @POST("clinic-diag-doctor/app/shoppingCart/checkShoppingCart/v100")
    Observable<BaseServiceData> checkShoppingCart(@Body RequestBody body);

    //加单搜索项目
    @POST("clinic-diag-doctor/app/addOrder/searchAddPage/v100")
    Observable<BaseServiceData> searchAddPage(@Body RequestBody body);

    //加单重复项目检查
    @POST("clinic-diag-doctor/app/addOrder/repeatBaseProductCheck/v100")
    Observable<BaseServiceData> repeatBaseProductCheck(@Body RequestBody body);

    //搜索页推荐（广告、热销）
    @POST("clinic-diag-doctor/app/search/getRecommendDataNew/v100")
    Observable<BaseServiceData> getRecommendDataNew(@Body RequestBody body);

    //实验室（品牌）列表
    @POST("clinic-diag-doctor/app/search/getLabList/v100")
    Observable<BaseServiceData> getLabList(@Body RequestBody body);

    //搜索疾病
    @POST("clinic-diag-doctor/app/search/getDisease/v100")
    Observable<BaseServiceData> getDisease(@Body RequestBody body);

    //搜索检验项目
    @POST("clinic-diag-doctor/app/search/getTestProject/v100")
    Observable<BaseServiceData> getTestProject(@Body RequestBody body);
}

package com.drareza.seller.api.service;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.base.library.model.HttpResult;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.model.goods.cate.CategoryModel;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.SpecModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CateGoodsService {

    /**
     * @param shopId
     * @return 餐品分类
     */
    @GET("/cate/dishesType/shop/{shopId}")
    Observable<HttpResult<List<CategoryModel>>> categoryList(@Path("shopId") String shopId);

    /**
     * @param categoryModels
     * @return 分类排序
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/dishesType/batch")
    Observable<HttpResult> categorySort(@Body List<CategoryModel> categoryModels);

    /**
     * @param status  餐品状态
     * @param shopId  餐厅id
     * @param typeIds 分类id集
     * @return 通过菜的状态获取餐品
     */
    @GET("/cate/dishes/byStatus")
    Observable<HttpResult<List<DishModel>>> byStatus(@Query("shopId") @NonNull String shopId,
                                                     @Query("status") @NonNull String status,
                                                     @Query("typeId") @Nullable String typeIds);

    /**
     * @param typeId 分类id
     * @param status 菜品状态
     * @return 通过typeid获取餐品列表
     */
    @GET("/cate/dishes/dishType/{typeId}/v2")
    Observable<HttpResult<List<DishModel>>> dishList(@Path("typeId") String typeId,
                                                     @Query("status") String status);

    /**
     * @param models
     * @return 菜品排序
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/dishes/batchSort")
    Observable<HttpResult> dishSort(@Body List<Object> models);

    /**
     * @param typeId 分类id
     * @param shopId 餐厅id
     * @param object 分类名，排序
     * @return 编辑分类
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/dishesType/{typeId}/shop/{shopId}")
    Observable<HttpResult<CategoryModel>> editCategory(@Path("typeId") String typeId, @Path("shopId") String shopId,
                                                       @Body CategoryModel object);

    /**
     * @param shopId 餐厅id
     * @param object 分类名称，排序
     * @return 添加分类
     */
    @POST("/cate/dishesType/shop/{shopId}")
    Observable<HttpResult<CategoryModel>> addCategory(@Path("shopId") String shopId,
                                                      @Body CategoryModel object);

    /**
     * @param dishId      菜品id
     * @param updateModel 更新基础属性
     * @return 编辑菜品
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/dishes/{id}")
    Observable<HttpResult<DishModel>> editDish(@Path("id") String dishId, @Body DishModel updateModel);

    /**
     * @param object 添加菜品
     * @return
     */
    @POST("/cate/dishes")
    Observable<HttpResult<DishModel>> addDish(@Body DishModel object);

    /**
     * @param id 菜品id
     * @return
     */
    @Headers("shjMethod:DELETE")
    @POST("/cate/dishes/{id}")
    Observable<HttpResult<DishModel>> deleteDish(@Path("id") String id);

    /**
     * @param object 菜品id，菜品状态
     * @return 菜品状态
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/dishes/{id}/status")
    Observable<HttpResult> status(@Path("id") String id, @Body DishModel object);

    /**
     * @param id 菜品id
     * @return 规格加factor类别
     */
    @GET("/cate/dishes/{id}/sku/4seller")
    Observable<HttpResult<DishModel>> skuList(@Path("id") String id);

    /**
     * @param object 规格id
     * @return 编辑规格
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/dishesSku/{id}")
    Observable<HttpResult> editSku(@Path("id") String id, @Body Object object);

    /**
     * @param object 规格id
     * @return 删除sku
     */
    @POST("/cate/dishesSku/batch")
    Observable<HttpResult> deleteSku(@Body Object object);

    /**
     * @param id 菜品id
     * @return 菜品详情
     */
    @GET("/cate/dishes/{id}/4seller")
    Observable<HttpResult<DishModel>> dishDetail(@Path("id") String id);

    /**
     * @param shopId 餐厅id
     * @return 规格
     */
    @GET("/cate/dishesSpec/spec4seller")
    Observable<HttpResult<List<SpecModel>>> dishesSpec(@Query("shopId") String shopId);

    /**
     *
     * @param shopId
     * @return spec
     */
    @GET("/cate/dishesSpec/spec")
    Observable<HttpResult<ListModel<SpecModel>>> getSpec(@Query("shopId") String shopId);

    /**
     * @param object 分类名称，排序
     * @return 添加规格分类
     */
    @POST("/cate/dishesSpec/spec")
    Observable<HttpResult<SpecModel>> addSpec(@Body Object object);

    /**
     * @param object 分类名称，排序
     * @param id     规格id
     * @return 编辑规格分类
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/dishesSpec/spec/{id}")
    Observable<HttpResult<SpecModel>> editSpec(@Path("id") String id, @Body Object object);

    /**
     * @param id     规格id
     * @param shopId 餐厅id
     * @return 删除规格分类
     */
    @Headers("shjMethod:DELETE")
    @POST("/cate/dishesSpec/spec/{id}")
    Observable<HttpResult> deleteSpec(@Path("id") String id, @Query("shopId") String shopId);

    //添加规格分类下的规格值
    @POST("/cate/dishesSpec/value")
    Observable<HttpResult<SpecModel.SpecValuesModel>> addSpecValue(@Body Object object);

    //编辑规格分类下的规格值
    @Headers("shjMethod:PUT")
    @POST("/cate/dishesSpec/value/{id}")
    Observable<HttpResult<SpecModel.SpecValuesModel>> editSpecValue(@Path("id") String id,
                                                                    @Body Object object);

    //删除规格分类下的规格值
    @Headers("shjMethod:DELETE")
    @POST("/cate/dishesSpec/value/{id}")
    Observable<HttpResult> deleteSpecValue(@Path("id") String id, @Query("shopId") String shopId);
}

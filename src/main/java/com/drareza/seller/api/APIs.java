/*
 * Holds the backend base address, the image host and the relative request paths, grouped into
 * nested classes by area such as user, shop, orders and goods. BaseURL and IMG_HOST are computed
 * once during class initialisation through backend(), which lets a system property replace the
 * default host. Most other paths are compile-time strings built from one of three private
 * prefixes. APIService reads BaseURL when it builds its Retrofit client, and since each path here
 * begins with a slash, Retrofit resolves it from the host root of that address.
 */
package com.drareza.seller.api;

/**
 * Describe：接口集合
 */
public class APIs {
    /**
     * The prefixes are joined by plain concatenation, so each starts with a slash and has no
     * trailing one: "/cate" + "/dishes" gives "/cate/dishes".
     */
    private static final String API_CATE = "/cate";
    private static final String API_COMMON = "/common";
    private static final String API_GROUPON = "/groupon";
    public static final int PAGE_SIZE = 10;
    /**
     * Evaluated during class initialisation, so the property must be set before APIs is first
     * touched; later changes are ignored. With the property set to a value H this becomes H +
     * "/images/".
     */
    public static final String IMG_HOST = backend("https://images.seller.example/", "/images/");

    /**
     * With the property set to H this is H itself, since the empty path adds nothing; Retrofit
     * takes it once, when APIService first builds its client.
     */
    public static final String BaseURL =
            backend("https://api.seller.example", "");

    /**
     * The system property "seller.backend" (for example "http://127.0.0.1:8089") points the app
     * at another backend: its address followed by path. Without it, value stays.
     */
    private static String backend(String value, String path) {
        // A missing or empty property both keep the default; otherwise the default is dropped
        // entirely and only path is appended to the property value.
        String host = System.getProperty("seller.backend");
        return host == null || host.isEmpty() ? value : host + path;
    }

    /**
     * 状态码
     */
    public static class StatusCode {
        /**
         * Standard HTTP codes: 400 Bad Request, 200 OK and 204 No Content.
         */
        public static final int STATUS_ERROR = 400;
        public static final int STATUS_OK = 200;
        public static final int STATUS_NO_CONTENT = 204;
    }
    public static final class Config {
        public static final String version = API_COMMON + "/version/checkVersion";
        /**
         * The query string deleteAfterDays=1 is fixed inside the path itself; Retrofit appends any
         * query parameters added by a caller after it with an ampersand.
         */
        public static final String qiniuToken = API_CATE + "/qiniu?deleteAfterDays=1";
        public static final String dic = API_COMMON + "/dic/list";
    }
    public static final class User{
        public static final String login = API_COMMON + "/merchant_shop_user_login";
        public static final String update = API_COMMON + "/user";
        public static final String passwordBack = API_COMMON + "/user/modifyPasswordByOld";
        public static final String getSmsCode = API_COMMON + "/smsCode";
        public static final String resetPassword = API_COMMON + "/auth/password";
        public static final String info = API_COMMON + "/user/{userId}";
        public static final String language = API_COMMON + "/user/language";
        public static final String logout = API_COMMON + "/user/logout";
    }
    public static final class Shop{
        public static final String modifyShopInfo=API_COMMON + "/shop";
        /**
         * The statistics paths sit under /cate/wholeType/4seller, unlike the rest of Shop, which
         * sits under /common.
         */
        public static final String saleStatistics=API_CATE+"/wholeType/4seller/saleStatistics";
        public static final String shopList = API_COMMON + "/shop/get_shops_list";
        public static final String amountStatistics=API_CATE+"/wholeType/4seller/amountStatistics";
        public static final String goodsStatistics=API_CATE+"/wholeType/4seller/goodsStatistics";
        public static final String shopDetails = API_COMMON + "/shop/seller/{id}";
        public static final String modifyStatus = API_COMMON + "/shop/modify/status";
    }

    public static final class Persons {
        public static final String list = API_COMMON + "/shop/personnel/{shopId}";
        public static final String add = API_COMMON + "/shop/personnel";
        /**
         * delete is the same string as Shop.modifyShopInfo, so whatever tells those two requests
         * apart lies outside the path.
         */
        public static final String delete = API_COMMON + "/shop";
    }

    public static class Order {


        /**
         * Counts across all order types, while each nested class below has its own per-shop
         * orderCount.
         */
        public static final String orderCount = API_CATE + "/wholeType/count";
        public static final class PickUpOrder {
            public static final String orderList=API_CATE+"/pickupOrder/byShop";
            public static final String orderDetails=API_CATE+"/pickupOrder/{id}/4seller";
            public static final String orderCount=API_CATE+"/pickupOrder/count/byShop";
            public static final String receivePickUp=API_CATE+"/pickupOrder/{id}/receive";
            public static final String makeDishes=API_CATE+"/pickupOrder/{id}/makeDishes";
            public static final String completeDishes=API_CATE+"/pickupOrder/{id}/completeDishes";
            public static final String cancelPickUp=API_CATE+"/pickupOrder/{id}/cancel";
        }

        public static final class TakeoutOrder {
            public static final String orderList=API_CATE+"/takeOutOrder/byShop";
            public static final String orderCount=API_CATE+"/takeOutOrder/count/byShop";
            /**
             * orderDetails names its placeholder {orderId} while the action paths use {id}, so
             * whatever fills each template must use the matching name.
             */
            public static final String orderDetails=API_CATE+"/takeOutOrder/{orderId}/4seller";
            public static final String receiveTakeout=API_CATE+"/takeOutOrder/{id}/receive";
            public static final String makeDishes=API_CATE+"/takeOutOrder/{id}/makeDishes";
            public static final String sendTakeout=API_CATE+"/takeOutOrder/{id}/send";
            public static final String cancelTakeout=API_CATE+"/takeOutOrder/{id}/cancel";
            public static final String shopCancelTakeout=API_CATE+"/takeOutOrder/{id}/shopCancel";
        }

        public static final class MealOrder {
            public static final String orderList=API_CATE+"/eatinOrder/byShop";
            public static final String orderDetails=API_CATE+"/eatinOrder/{id}/byShop";
            public static final String orderCount=API_CATE+"/eatinOrder/count/byShop";
            public static final String receive=API_CATE+"/eatinOrder/{id}/receive";
            public static final String shopCompleteDinein=API_CATE+"/eatinOrder/{id}/complete";
            public static final String shopCancelDinein=API_CATE+"/eatinOrder/{id}/shopCancel";
        }

        /**
         * Every path here is the same string as its MealOrder counterpart, so booking and dine-in
         * requests reach the same /cate/eatinOrder endpoints and differ only in what the caller
         * sends.
         */
        public static final class BookOrder {
            public static final String orderList=API_CATE+"/eatinOrder/byShop";
            public static final String orderDetails=API_CATE+"/eatinOrder/{id}/byShop";
            public static final String orderCount=API_CATE+"/eatinOrder/count/byShop";
            public static final String receive=API_CATE+"/eatinOrder/{id}/receive";//接单
            public static final String shopCompleteBooking=API_CATE+"/eatinOrder/{id}/complete";
            public static final String shopCancelBooking=API_CATE+"/eatinOrder/{id}/shopCancel";
        }

        public static final class GrouponOrder {
            public static final String orderList = API_GROUPON + "/order/4seller";
            /**
             * searchOrder has no braced segment, so the serial number is not part of its path.
             */
            public static final String searchOrder = API_GROUPON + "/order/bySerialNum";
            public static final String orderDetails = API_GROUPON + "/order/{id}/4seller";
            public static final String orderComplete = API_GROUPON + "/order/{id}/complete";

        }

        public static final class DishOrder {
            /**
             * Unlike the other order paths it has no prefix, so it resolves to
             * /bookingOrder/{orderId}/receive at the host root.
             */
            public static final String receive  = "/bookingOrder/{orderId}/receive";

        }
    }
    public static class Goods{
        public static class Cate{
            public static final String sort=API_CATE+"/dishesType/batch";
            /**
             * edit needs both {typeId} and {shopId} filled, while category needs only {shopId}.
             */
            public static final String edit=API_CATE+"/dishesType/{typeId}/shop/{shopId}";
            public static final String category=API_CATE+"/dishesType/shop/{shopId}";
        }
        public static class Dish{
            /**
             * Scoped by {typeId} and ending in /v2.
             */
            public static final String list=API_CATE+"/dishes/dishType/{typeId}/v2";
            public static final String status=API_CATE+"/dishes/{id}/status";
            public static final String add=API_CATE+"/dishes";
            public static final String dishDetail=API_CATE+"/dishes/{id}/4seller";
            public static final String edit=API_CATE+"/dishes/{id}";
            public static final String sort=API_CATE+"/dishes/batchSort";
            public static final String editSku=API_CATE+"/dishesSku/{id}";
            public static final String deleteSku=API_CATE+"/dishesSku/batch";
            public static final String skuList=API_CATE+"/dishes/{id}/sku/4seller";//商品id
            /**
             * addSpec and getSpec are the same path, as are editSpec and deleteSpec, and
             * editSpecValue and deleteSpecValue; only what lies outside the path, such as the
             * request method, separates each pair.
             */
            public static final String addSpec=API_CATE+"/dishesSpec/spec";
            public static final String getSpec=API_CATE+"/dishesSpec/spec";
            public static final String editSpec=API_CATE+"/dishesSpec/spec/{id}";
            public static final String deleteSpec=API_CATE+"/dishesSpec/spec/{id}";
            public static final String editSpecValue=API_CATE+"/dishesSpec/value/{id}";
            public static final String addSpecValue=API_CATE+"/dishesSpec/value";
            public static final String deleteSpecValue=API_CATE+"/dishesSpec/value/{id}";
            public static final String dishesSpec = API_CATE + "/dishesSpec/spec4seller";
            public static final String listByStatus = API_CATE + "/dishes/byStatus";

        }
    }

}

/*
 * Builds one shared Retrofit client for the seller backend and hands out typed service proxies
 * from it, all using a Gson instance with lenient number and boolean adapters. Each create method
 * calls retrofit(), which builds the client on first use from the base address in APIs, the shared
 * OkHttp client and an RxJava call adapter. getGson() builds the Gson once and caches it, and
 * retrofit() passes it to the converter factory, so the adapters below shape every request and
 * response body.
 */
package com.drareza.seller.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.drareza.seller.api.service.BookingService;
import com.drareza.seller.api.service.CateGoodsService;
import com.drareza.seller.api.service.CommonService;
import com.drareza.seller.api.service.DineinService;
import com.drareza.seller.api.service.GrouponService;
import com.drareza.seller.api.service.OrderService;
import com.drareza.seller.api.service.PickupService;
import com.drareza.seller.api.service.StoreService;
import com.drareza.seller.api.service.TakeoutService;
import com.drareza.seller.api.service.UserService;

import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIService {

    /**
     * Built on the first retrofit() call and reused afterwards; it is never reset, so the base
     * address it captured stays for the life of the process.
     */
    private static Retrofit retrofit;
    private static Gson mGson;

    /**
     * synchronized so two threads making their first request at the same moment cannot each build
     * a separate client.
     */
    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(APIs.BaseURL)
                    .client(OkHttpManager.getInstance())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .build();
        }
        return retrofit;
    }

    /**
     * Each adapter is registered for both the boxed class and the primitive TYPE because Gson
     * looks these up as separate types; without the primitive entry a plain long, double, float or
     * boolean field would use Gson's default parsing instead of these lenient rules.
     */
    public static Gson getGson() {
        if (mGson != null)
            return mGson;
        mGson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(Boolean.class, booleanAdapter)
                .registerTypeAdapter(Boolean.TYPE, booleanAdapter)
                .registerTypeAdapter(Long.TYPE, numberAdapter)
                .registerTypeAdapter(Long.class, numberAdapter)
                .registerTypeAdapter(Double.class, doubleAdapter)
                .registerTypeAdapter(Double.TYPE, doubleAdapter)
                .registerTypeAdapter(Float.class, floatAdapter)
                .registerTypeAdapter(Float.TYPE, floatAdapter)
                .create();
        return mGson;
    }

    /**
     * Each call returns a new proxy from Retrofit.create for the given interface, and every proxy
     * is backed by the single client from retrofit().
     */
    public static OrderService createOrderService() {
        return retrofit().create(OrderService.class);
    }

    public static UserService createUserService() {
        return retrofit().create(UserService.class);
    }

    public static CommonService createCommonService() {
        return retrofit().create(CommonService.class);
    }

    public static CateGoodsService createCateGoodsService() {
        return retrofit().create(CateGoodsService.class);
    }

    public static TakeoutService createTakeoutService() {
        return retrofit().create(TakeoutService.class);
    }

    public static PickupService createPickupService() {
        return retrofit().create(PickupService.class);
    }


    public static StoreService createStoreService() {
        return retrofit().create(StoreService.class);
    }

    public static BookingService createBookingService() {
        return retrofit().create(BookingService.class);
    }

    public static DineinService createDineinService() {
        return retrofit().create(DineinService.class);
    }

    public static GrouponService createGrouponService() {
        return retrofit().create(GrouponService.class);
    }



    /**
     * Reads longs leniently: JSON null and an empty string both become 0L rather than null, a
     * quoted "42" becomes 42, and a boolean, array or object throws IllegalStateException. Writing
     * emits the number unchanged, or a JSON null.
     */
    public static final TypeAdapter<Long> numberAdapter = new TypeAdapter<Long>() {
        @Override
        public void write(JsonWriter out, Long value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.value(value);
        }

        @Override
        public Long read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            switch (peek) {
                case NULL:
                    in.nextNull();
                    return 0L;
                case STRING:
                    String value = in.nextString();
                    if (!TextUtils.isEmpty(value)) {
                        // A string that is not a whole number, such as "4.5" or "abc", makes
                        // parseLong throw NumberFormatException, which escapes from the
                        // conversion.
                        return Long.parseLong(value);
                    } else {
                        return 0L;
                    }
                case NUMBER:
                    // nextLong accepts 3.0 as 3 but throws NumberFormatException for 3.5.
                    return in.nextLong();
                default:
                    throw new IllegalStateException(
                            "Expected STRING or NUMBER but was " + peek);
            }
        }
    };
    /**
     * Writes booleans as the numbers 1 and 0 rather than true and false, and reads JSON booleans,
     * numbers and strings back. Unlike the numeric adapters, a JSON null stays null.
     */
    public static final TypeAdapter<Boolean> booleanAdapter = new TypeAdapter<Boolean>() {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // 1l makes both branches long, so out.value(long) writes 1 or 0.
            out.value(value ? 1l : 0);
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            switch (peek) {
                case NULL:
                    in.nextNull();
                    return null;
                case STRING:
                    String value = in.nextString();
                    // Boolean.parseBoolean gives true only for "true" in any letter case, so a
                    // quoted "1" reads as false.
                    return Boolean.parseBoolean(value);
                case BOOLEAN:
                    return in.nextBoolean();
                case NUMBER:
                    // Any nonzero integer reads as true: 0 gives false, 1 or 2 give true; nextInt
                    // throws NumberFormatException for a fractional value such as 1.5.
                    return in.nextInt() != 0;
                default:
                    throw new IllegalStateException(
                            "Expected BOOLEAN or NUMBER but was " + peek);
            }
        }
    };
    /**
     * Same null and empty-string rule as numberAdapter, giving 0.0; a quoted "12.5" becomes 12.5,
     * and an unparseable string throws NumberFormatException.
     */
    public static final TypeAdapter<Double> doubleAdapter = new TypeAdapter<Double>() {
        @Override
        public void write(JsonWriter out, Double value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.value(value);
        }

        @Override
        public Double read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            switch (peek) {
                case NULL:
                    in.nextNull();
                    return 0D;
                case STRING:
                    String value = in.nextString();
                    if (!TextUtils.isEmpty(value)) {
                        return Double.parseDouble(value);
                    } else {
                        return 0D;
                    }
                case NUMBER:
                    return in.nextDouble();
                default:
                    throw new IllegalStateException(
                            "Expected STRING or NUMBER but was " + peek);
            }
        }
    };
    /**
     * Mirrors doubleAdapter for floats, returning 0f for a JSON null or an empty string.
     */
    public static final TypeAdapter<Float> floatAdapter = new TypeAdapter<Float>() {
        @Override
        public void write(JsonWriter out, Float value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.value(value);
        }

        @Override
        public Float read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            switch (peek) {
                case NULL:
                    in.nextNull();
                    return 0f;
                case STRING:
                    String value = in.nextString();
                    if (!TextUtils.isEmpty(value)) {
                        return Float.parseFloat(value);
                    } else {
                        return 0f;
                    }
                case NUMBER:
                    // The JSON number is read as a double and then narrowed, so 0.1 becomes the
                    // nearest float, about 0.100000001.
                    return (float) in.nextDouble();
                default:
                    throw new IllegalStateException(
                            "Expected STRING or NUMBER but was " + peek);
            }
        }
    };
}

/*
 * Groups the app's shared enums and string and number constants. Enum names matter here: Gson
 * writes enums by name by default, DictModel compares keys against DelicacyShopBusinessType names,
 * and BusinessHours sorts week tokens by WeekDay order.
 */
package com.drareza.seller.model.common;

import com.drareza.seller.R;

public class Constant {

    /**
     * Renaming a constant in any of these enums changes the string it is matched or serialized as.
     */
    public enum DishType {
        NORMAL_DISH, DISH_SKU
    }

    /**
     * DictModel.key is compared with these names, so a server key must match them exactly,
     * including case.
     */
    public enum DelicacyShopBusinessType {
        takeOut, booking, meal, pickup, groupon;
    }

    public enum RoleType {
        admin, shopOwner, clerk
    }

    public enum StoreStatus {
        TYPE_OPEN, TYPE_STOP, TYPE_BAN, TYPE_PENDING
    }

    public enum SortType {
        asc, desc
    }

    /**
     * Event-name strings, kept in one place so senders and receivers use the same value.
     */
    public static final class Observer {
        public static final String AddSpecValue = "addSpecValue";
        public static final String DeleteSpecValue = "deleteSpecValue";
    }

    public enum SpecType {
        T_SELLER, T_ADMIN
    }

    /**
     * Image edge lengths in pixels, from the smallest to the largest.
     */
    public static class ImageSize {
        public static final int MIN = 64;
        public static final int SMALL = 128;
        public static final int NSMALL = 200;
        public static final int NORMAL = 256;
        public static final int LARGE = 512;
    }

    public static class MetaData {
        public static String UMENG_CHANNEL = "UMENG_CHANNEL";
        public static String FLAVOR = "FLAVOR";
    }

    /**
     * Key names for stored values, shared by the code that writes them and the code that reads
     * them.
     */
    public static final class Share {
        public static final String JWT = "JWT";
        public static final String Language = "language";
        public static final String XPPATTERN = "xPrinterPattern";
        public static final String XPMAC = "xPrinterMac";
    }

    /**
     * zh and en are compared separately from the regional forms, so "en_US" does not equal en.
     */
    public enum Language {
        zh_CN, en_US, zh, en
    }

    public enum XPrinterPattern {
        IIQ58, N160II
    }

    public enum StoreType {
        travel, mall, cate, nzstudy, life
    }


    public class QiNiu {
        public static final String SUFFIX_400 = "_400x400";
    }

    public enum Sex {
        S_MALE, S_FEMALE
    }

    public enum OrderType {
        T_TAKEOUT, T_BOOK, T_EATIN, T_PICKUP, T_LOCAL, T_NZCN, T_ERRANDS
    }

    public enum NotifyMessageType {
        T_ORDER, T_SYSTEM
    }

    public enum OrderStatus {
        S_WAITPAY, S_WAITRECEIVE, S_U_WAITRECEIVE, S_U_RECEIVE, S_U_GETGOODS, S_COMPLETE, S_CANCLE, S_ING, S_ING_TWO, S_WAITUSE
    }

    public enum CommentStatus {
        CS_NOT, CS_REAL, CS_ANON
    }

    public enum Platform {
        ANDROID, IOS
    }

    /**
     * Declared from SUN to SAT, so ordinal() runs 0 to 6 and BusinessHours uses it as the sort
     * order. Each constant carries the string resource for its display name.
     */
    public enum WeekDay {
        SUN(R.string.weekday_sun),
        MON(R.string.weekday_mon),
        TUE(R.string.weekday_tue),
        WED(R.string.weekday_wed),
        THU(R.string.weekday_thu),
        FRI(R.string.weekday_fri),
        SAT(R.string.weekday_sat);

        public int WeekDayStringId;

        WeekDay(int WeekDayStringId) {
            this.WeekDayStringId = WeekDayStringId;
        }
    }

    public enum SMSType {
        T_BIND, T_REGISTER, T_CHANGE_PWD, T_SHOP_USER
    }

    public enum AddressType {
        A_TAKE_OUT, A_LOCAL,A_NZ_CN,A_ERRANDS
    }

    /**
     * Request code, compared against the result code when the Bluetooth enable request returns.
     */
    public static final int ENABLE_BLUETOOTH = 1;

    public enum Country {
        CN, NZ
    }

}

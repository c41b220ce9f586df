package com.drareza.seller.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIs;

import java.io.File;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.posprinter.utils.DataForSendToPrinterPos80;

/**
 * Static helpers shared by the screens and models. Time stamps are in seconds, as the backend
 * sends them.
 */
public class CommonMethods {

    /**
     * One receipt line for the printer: the alignment (0 left, 1 centre, 2 right), the text in
     * the printer's GBK encoding, a line feed, then feed more empty lines.
     */
    public static List<byte[]> println(String text, int align, int feed) {
        List<byte[]> list = new ArrayList<byte[]>();
        list.add(DataForSendToPrinterPos80.selectAlignment(align));
        list.add(text.getBytes(Charset.forName("GBK")));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        for (int i = 0; i < feed; i++) {
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
        }
        return list;
    }

    public static List<byte[]> println(String text) {
        return println(text, 0, 0);
    }

    /**
     * Two decimals, for example 3.5 gives "3.50".
     */
    public static String parsePrice(double price) {
        return new DecimalFormat("0.00").format(price);
    }

    public static String parsePriceChar(double price) {
        return "$" + parsePrice(price);
    }

    /**
     * At most one decimal and no trailing zero: 8.5 gives "8.5", 15.0 gives "15".
     */
    public static String parseDiscountRate(double rate) {
        return new DecimalFormat("0.#").format(rate);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    private static String format(String pattern, long seconds, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(new Date(seconds * 1000));
    }

    /**
     * Date and time, "yyyy-MM-dd HH:mm"; a missing stamp gives "".
     */
    public static String parseTime(Long seconds) {
        return seconds == null ? "" : format("yyyy-MM-dd HH:mm", seconds, Locale.getDefault());
    }

    /**
     * Date only, "yyyy-MM-dd".
     */
    public static String parseTimeV2(long seconds) {
        return format("yyyy-MM-dd", seconds, Locale.getDefault());
    }

    /**
     * The date of the stamp followed by the given time text, for example "2024-05-01 12:00~12:30".
     */
    public static String parseTimeV2(long seconds, String time) {
        return parseTimeV2(seconds) + " " + time;
    }

    /**
     * Short date: "MM-dd" in the current year, "yyyy-MM-dd" otherwise.
     */
    public static String parseTimeV3(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        boolean thisYear = c.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return format(thisYear ? "MM-dd" : "yyyy-MM-dd", seconds, Locale.getDefault());
    }

    /**
     * "yyyy-MM-dd" with plain digits whatever the device language, as the backend takes it.
     */
    public static String parseTimeWithoutLocale(long seconds) {
        return format("yyyy-MM-dd", seconds, Locale.US);
    }

    /**
     * The stamp in seconds of the start of a day given as "yyyy-M-d".
     */
    public static long dateToStamp(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-M-d", Locale.US).parse(date).getTime() / 1000;
    }

    public static int betweenDays(long startSeconds, long endSeconds) {
        return (int) ((endSeconds - startSeconds) / (24 * 60 * 60));
    }

    public static void callPhoneV2(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    public static void sendEmail(Activity activity, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        activity.startActivity(intent);
    }

    public static void toUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * A full address is kept; a storage key is placed on APIs.IMG_HOST.
     */
    public static Uri parseURI(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return Uri.parse(url == null ? "" : url);
        }
        return Uri.parse(APIs.IMG_HOST + url);
    }

    /**
     * Loads an image address (or storage key), decoded at about size × size pixels.
     */
    public static void loadImage(SimpleDraweeView view, String url, int size) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(parseURI(url))
                .setResizeOptions(new ResizeOptions(size, size))
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build());
    }

    public static void loadImage(Context context, SimpleDraweeView view, int resId) {
        view.setImageURI(UriUtil.getUriForResourceId(resId), context);
    }

    /**
     * Loads an image address, storage key or picked local file.
     */
    public static void loadImagev2(SimpleDraweeView view, String url) {
        view.setImageURI(url != null && new File(url).isFile() ? Uri.fromFile(new File(url)) : parseURI(url));
    }

    /**
     * Storage key of a file to upload: the folder, the MD5 of the file and its extension.
     */
    public static String getMD5Name(String dir, String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dir + "/" + MD5.getMD5(path) + (dot < 0 ? "" : name.substring(dot));
    }

    public static String getVersionName() {
        Context context = SellerApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A meta-data value of the application from the manifest, or null.
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The package information of an APK file, or null when it can't be read.
     */
    public static PackageInfo getApkInfo(Context context, String path) {
        return context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
    }

    /**
     * Opens the system installer on an APK file.
     */
    public static void install(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

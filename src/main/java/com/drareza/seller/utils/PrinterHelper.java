/*
 * Prints order receipts on a Bluetooth POS printer through the PosprinterService binder.
 * initPrinter binds the service. When the service connects, the static binder is stored, and if a
 * printer address was saved earlier, connectBtPort reconnects to it. setbluetooth is the print
 * entry point: it stores the order wrapper and paper pattern, then prints at once when the
 * application's connect flag is set, asks the user to turn Bluetooth on, or shows a dialog of
 * paired devices whose selection goes through sendble to sendData. sendData assembles the printer
 * commands, using getLines for the order-specific body and subCastId for the barcode data, and
 * toggles the shared connect flag around the write.
 */
package com.drareza.seller.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.base.library.ui.view.L;
import com.base.library.ui.view.T;
import com.base.library.utils.SharePreferenceUtils;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.order.BaseOrderModel;
import com.drareza.seller.model.order.BookingOrderModel;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.DishOrderModel;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.model.order.PickupOrderModel;
import com.drareza.seller.model.order.TakeoutOrderModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.service.PosprinterService;
import net.posprinter.utils.DataForSendToPrinterPos80;

public class PrinterHelper {

    /**
     * Entries shown in the dialog's first list, each a device name, a newline and the device
     * address; the click handler relies on this layout to cut out the address.
     */
    private ArrayList<String> deviceList_bonded = new ArrayList<>();
    /**
     * Backing list for the dialog's second list; its click handler reads entries in the same name,
     * newline, address layout.
     */
    private ArrayList<String> deviceList_found = new ArrayList<>();
    /**
     * Address of the printer to connect to; it is filled from the saved "xPrinterMac" preference
     * when the service connects, or from a clicked dialog entry.
     */
    public String mac = "";
    private String divider80 = "................................................................";
    private String divider58 = "...............................";
    /**
     * Line printed between receipt sections. sendData sets it from divider58 or divider80 before
     * each print, and getLines reads it, so getLines called on its own uses whatever the last
     * print chose.
     */
    private String divider = "";

    /**
     * Order being printed. It is set by setbluetooth and read by sendData, getLines and
     * isAuckland, which all cast its order field by type and so assume the runtime class matches
     * mWrapper.type.
     */
    public OrderWrapper mWrapper;
    /**
     * Paper pattern for the current print; sendData treats null the same as IIQ58.
     */
    private Constant.XPrinterPattern pattern;

    /**
     * Creates the shared instance on the first call, with no synchronization, and returns the same
     * object afterwards.
     */
    public static PrinterHelper getInstance() {
        if (mInstance == null) {
            mInstance = new PrinterHelper();
        }
        return mInstance;
    }

    public static PrinterHelper mInstance;

    /**
     * Static, so it is shared across instances. It stays null until onServiceConnected runs, and
     * connectBtPort, sendble and sendData use it without a check, so initPrinter must have bound
     * the service first.
     */
    public static IMyBinder binder;

    /**
     * BIND_AUTO_CREATE starts PosprinterService if it is not running; the binder arrives later and
     * asynchronously in conn. A failure to bind is only logged.
     */
    public void initPrinter(Activity context) {
        try {
            Intent intent = new Intent(context, PosprinterService.class);
            context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Must get the same context that initPrinter bound with. The platform throws
     * IllegalArgumentException when conn is not bound on that context.
     */
    public void unBindService(Activity context) {
        context.unbindService(conn);
    }

    /**
     * Receives the service binder; it is the only place where binder is assigned.
     */
    ServiceConnection conn = new ServiceConnection() {
        /// 回调获得服务中Ibinder中的实例化对象进行相关方法的操作
        public void onServiceConnected(ComponentName name, IBinder service) {

            binder = (IMyBinder) service;

            // A saved address triggers an automatic reconnect, so a printer picked in an earlier
            // session is reused without the device dialog. With no saved address, no connection is
            // attempted here.
            mac = SharePreferenceUtils.getPrefString(SellerApplication.getAppContext(), "xPrinterMac", "");
            if (!TextUtils.isEmpty(mac))
                connectBtPort();
        }

        /// 无法获取到服务对象时调用
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Default Bluetooth adapter, fetched in setbluetooth; the dialog code uses it to start and
     * cancel discovery and to list paired devices.
     */
    BluetoothAdapter blueadapter;
    AlertDialog dialog;
    private View dialogView;
    private ArrayAdapter<String> adapter1;
    private Button btn_scan;
    private LinearLayout ll1;
    private ListView lv1, lv2;

    private ArrayAdapter<String> adapter2;

    /**
     * There are three outcomes. If the application reports a live connection, it prints at once.
     * If the adapter is off, it requests enabling with request code 1, and nothing is printed on
     * that call. Otherwise it shows the device dialog, whose click handler continues the print.
     * The wrapper and pattern are stored first, so the later asynchronous steps print this order.
     */
    public void setbluetooth(Activity context, OrderWrapper wrapper, Constant.XPrinterPattern pattern) {
        mWrapper = wrapper;
        this.pattern = pattern;
        blueadapter = BluetoothAdapter.getDefaultAdapter();//获取蓝牙适配器

        if (SellerApplication.getInstance().isConnect()) {
            sendData();
        } else {
            if (!blueadapter.isEnabled()) {//如果蓝牙为关闭状态
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                context.startActivityForResult(intent, 1);//请求开启
            } else {
                showblueboothlist(context);
            }
        }
    }



    /**
     * Builds and shows the dialog with two lists over deviceList_bonded and deviceList_found,
     * installs the click handlers and fills the paired list. Discovery is started only if it is
     * not already running, and a list click cancels it.
     */
    private void showblueboothlist(Activity context) {


        if (!blueadapter.isDiscovering()) {
            blueadapter.startDiscovery();
        }
        dialogView = LayoutInflater.from(context).inflate(R.layout.printer_list, null);
        adapter1 = new ArrayAdapter<String>(context, R.layout.item_bluetooth, deviceList_bonded);

        lv1 = (ListView) dialogView.findViewById(R.id.listView1);
        btn_scan = (Button) dialogView.findViewById(R.id.btn_scan);
        ll1 = (LinearLayout) dialogView.findViewById(R.id.ll1);
        lv2 = (ListView) dialogView.findViewById(R.id.listView2);
        adapter2 = new ArrayAdapter<String>(context, R.layout.item_bluetooth, deviceList_found);


        lv1.setAdapter(adapter1);
        lv2.setAdapter(adapter2);

        dialog = new AlertDialog.Builder(context)
                .setTitle("BLE").setView(dialogView).create();
        dialog.show();
        // Must run after the findViewById calls above, because setlistener dereferences btn_scan,
        // lv1 and lv2.
        setlistener();

        // Fills the paired list after adapter1 is attached, so its notifyDataSetChanged calls
        // redraw the visible list.
        findAvalibleDevice();

    }


    private void setlistener() {
        // The scan button only makes ll1 visible; it does not start a scan itself.
        btn_scan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                ll1.setVisibility(View.VISIBLE);

            }
        });
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int arg2,
                                    long arg3) {
                try {
                    // Stops the discovery started in showblueboothlist before the connect attempt
                    // below.
                    if (blueadapter != null && blueadapter.isDiscovering()) {
                        blueadapter.cancelDiscovery();
                    }
                    String msg = deviceList_bonded.get(arg2);
                    // A Bluetooth address in text form is 17 characters, so the last 17 characters
                    // are the address and everything before the newline is the name. For an entry
                    // of "P1", a newline and an address, the length is 20, so substring(3) gives
                    // the address and substring(0, 2) gives "P1".
                    mac = msg.substring(msg.length() - 17);
                    // Saving the address here lets onServiceConnected reconnect to this printer
                    // after a later bind.
                    SharePreferenceUtils.setPrefString(SellerApplication.getAppContext(), "xPrinterMac", mac);
                    String name = msg.substring(0, msg.length() - 18);

                    dialog.cancel();

                    // Without a live connection, sendble connects first and prints after a delay;
                    // with one, the order is printed directly.
                    if (!SellerApplication.getInstance().isConnect()) {
                        sendble();
                    } else {
                        sendData();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                try {
                    if (blueadapter != null && blueadapter.isDiscovering()) {
                        blueadapter.cancelDiscovery();
                    }
                    // Parses the entry the same way as the paired list. This handler only records
                    // the address in mac and closes the dialog; it neither saves the address nor
                    // connects.
                    String msg = deviceList_found.get(arg2);
                    mac = msg.substring(msg.length() - 17);
                    String name = msg.substring(0, msg.length() - 18);

                    dialog.cancel();
                    Log.i("TAG", "mac=" + mac);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Rebuilds deviceList_bonded from the adapter's paired devices, one name, newline, address
     * entry each, or adds a single placeholder message when none are paired. It notifies adapter1
     * so the dialog list redraws.
     */
    private void findAvalibleDevice() {
        //获取已配对蓝牙设备
        Set<BluetoothDevice> device = blueadapter.getBondedDevices();

        deviceList_bonded.clear();
        // The cleared list is pushed to the view here only while discovery runs; both branches
        // below notify again after adding.
        if (blueadapter != null && blueadapter.isDiscovering()) {
            adapter1.notifyDataSetChanged();
        }
        if (device.size() > 0) {//存在已配对蓝牙设备
            for (Iterator<BluetoothDevice> it = device.iterator(); it.hasNext(); ) {
                BluetoothDevice btd = it.next();
                deviceList_bonded.add(btd.getName() + '\n' + btd.getAddress());
                adapter1.notifyDataSetChanged();
            }
        } else {  //不存在已配对蓝牙设备
            // The placeholder is an ordinary list entry, so it can still be clicked in lv1.
            deviceList_bonded.add("No can be matched to use bluetooth");
            adapter1.notifyDataSetChanged();
        }
    }

    /**
     * Reconnect path used when the service binds. It opens the port to mac and, on success, sets
     * the application-wide connect flag and starts listening for printer data. A failure of either
     * the connect or the listener clears the flag and shows print_connect_error. It prints
     * nothing.
     */
    public void connectBtPort() {

        binder.connectBtPort(mac, new UiExecute() {
            @Override
            public void onsucess() {
                // setbluetooth reads this flag to decide whether to print directly; the listener's
                // failure callback below clears it again.
                SellerApplication.getInstance().setConnect(true);
                //连接成功
                //接收打印机返回的数据
                binder.acceptdatafromprinter(new UiExecute() {
                    @Override
                    public void onsucess() {

                    }

                    @Override
                    public void onfailed() {
                        // A failed read counts as a lost connection, so the next setbluetooth call
                        // takes the enable-or-dialog path instead of printing directly.
                        SellerApplication.getInstance().setConnect(false);
                        T.showShort(SellerApplication.getAppContext(), R.string.print_connect_error);
                    }
                });

            }

            @Override
            public void onfailed() {
                SellerApplication.getInstance().setConnect(false);
                T.showShort(SellerApplication.getAppContext(), R.string.print_connect_error);
            }
        });
    }

    /**
     * Connect-then-print path used after a device is picked. It does the same connect and listen
     * steps as connectBtPort, and also schedules sendData 500 ms after the connect succeeds.
     */
    public void sendble() {

        binder.connectBtPort(mac, new UiExecute() {
            @Override
            public void onsucess() {
                SellerApplication.getInstance().setConnect(true);
                // new Handler() binds to the looper of the thread running this callback. sendData
                // therefore runs 500 ms later, after acceptdatafromprinter has been started below.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendData();
                    }
                }, 500);

                //接收打印机返回的数据
                binder.acceptdatafromprinter(new UiExecute() {
                    @Override
                    public void onsucess() {
                    }

                    @Override
                    public void onfailed() {
                        SellerApplication.getInstance().setConnect(false);
                        T.showShort(SellerApplication.getAppContext(), R.string.print_connect_error);
                    }
                });

            }

            @Override
            public void onfailed() {
                SellerApplication.getInstance().setConnect(false);
                T.showShort(SellerApplication.getAppContext(), R.string.print_connect_error);
            }
        });
    }

    /**
     * Does nothing when no order is set. Otherwise it picks the divider, then passes the library a
     * ProcessData whose list is built when the library calls processDataBeforeSend, so mWrapper
     * and divider are read at that moment, not at this call.
     */
    private void sendData() {
        if (mWrapper != null && mWrapper.order != null) {

            // Null or IIQ58 select divider58 and N160II selects divider80. Any other pattern keeps
            // the divider from the previous print, which is empty before the first print.
            if (pattern == null) {
                divider = divider58;
            } else {
                if (pattern.equals(Constant.XPrinterPattern.IIQ58)) {
                    divider = divider58;
                } else if (pattern.equals(Constant.XPrinterPattern.N160II)) {
                    divider = divider80;
                }
            }

            // The connect flag is cleared while the write is pending and set again only on
            // success, so a setbluetooth call during a write, or after a failed one, does not
            // print directly.
            SellerApplication.getInstance().setConnect(false);
            //写数据给打印机
            binder.writeDataByYouself(
                    new UiExecute() {
                        @Override
                        public void onsucess() {
                            //发送数据成功
                            L.e("print:onsucess");
                            SellerApplication.getInstance().setConnect(true);

                        }
                        @Override
                        public void onfailed() {
                            //发送数据失败
                            L.e("print:onfailed");
                            T.showShort(SellerApplication.getAppContext(), R.string.print_printer_error);
                            SellerApplication.getInstance().setConnect(false);

                        }
                    },
                    new ProcessData() {
                        @Override
                        public List<byte[]> processDataBeforeSend() {
                            //把想要发的数据写到此集合中，内部会根据顺序发送到打印机
                            List<byte[]> list = new ArrayList<byte[]>();

                            // Receipt order: the character size, the body from getLines, a
                            // divider, a printer reset, the alignment and barcode settings, the
                            // barcode, the welcome line, a type-specific title, four line feeds
                            // and the cut command.
                            list.add(DataForSendToPrinterPos80.selectCharacterSize(0x14));
                            list.addAll(getLines());
                            list.addAll(CommonMethods.println(divider, 0, 0));
                            list.add(DataForSendToPrinterPos80.initializePrinter());
                            list.add(DataForSendToPrinterPos80.selectAlignment(1));
                            list.add(DataForSendToPrinterPos80.selectHRICharacterPrintPosition(2));
                            list.add(DataForSendToPrinterPos80.selectHRIFont(20));
                            list.add(DataForSendToPrinterPos80.setBarcodeWidth(2));
                            list.add(DataForSendToPrinterPos80.setBarcodeHeight(80));


                            // The barcode data is the order id encoded by subCastId. The length
                            // passed is that of the encoded string, not the raw id; for id "12345"
                            // it is 7.
                            String order_id = subCastId(((BaseOrderModel)mWrapper.order).id);

                            list.add(DataForSendToPrinterPos80.printBarcode(73, order_id.length(), order_id));
                            list.add(DataForSendToPrinterPos80.printAndFeedLine());
                            list.addAll(CommonMethods.println(SellerApplication.getAppContext().getResources().getString(R.string.print_welcome), 1, 0));

                            DictModel dictModel = SellerApplication.getInstance().getDictModel();
                            // Takeout prints an alternate title when isAuckland is true. Takeout
                            // and pickup also print the dictionary value when one is loaded. Every
                            // other type prints only print_bdt.
                            switch (mWrapper.type) {
                                case T_TAKEOUT:
                                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(isAuckland() ? R.string.print_yimi_bdt : R.string.print_bdt), 1, 0));
                                    if (dictModel != null) {
                                        list.addAll(CommonMethods.println(dictModel.getValue(), 1, 0));
                                    }
                                    break;
                                case T_PICKUP:
                                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_bdt), 1, 0));
                                    if (dictModel != null) {
                                        list.addAll(CommonMethods.println(dictModel.getValue(), 1, 0));
                                    }
                                    break;
                                default:
                                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_bdt), 1, 0));
                                    break;
                            }

                            list.add(DataForSendToPrinterPos80.printAndFeedLine());
                            list.add(DataForSendToPrinterPos80.printAndFeedLine());
                            list.add(DataForSendToPrinterPos80.printAndFeedLine());
                            list.add(DataForSendToPrinterPos80.printAndFeedLine());
                            //切纸类型
                            list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(1));
                            return list;
                        }
                    });
        }

    }

    /**
     * Returns true when the order's areaId equals one fixed id; takeout uses this to choose the
     * alternate title and prefix strings. It casts the order, so mWrapper and its order must be
     * set.
     */
    private boolean isAuckland() {
        BaseOrderModel order = (BaseOrderModel) mWrapper.order;
        return order.areaId == 641020100L;
    }

    /**
     * Packs the id for the barcode. The result starts with "{C"; each pair of digits then becomes
     * one char whose code is the pair's value, from 0 to 99, and a lone last digit becomes "{B"
     * followed by that digit. For "12345", groups is 3: "12" and "34" become chars 12 and 34, and
     * "5" becomes "{B5", giving 7 chars. The id must be all digits, because parseInt throws
     * otherwise. An empty id yields just "{C".
     */
    private String subCastId(String id) {
        int groups = 0;
        // Rounds up, so an odd-length id gets one extra group for its last digit; for length 5
        // that gives 3 groups.
        if (id.length() % 2 == 0) {
            groups = id.length() / 2;
        } else {
            groups = id.length() / 2 + 1;
        }
        String chars = "{C";

        for (int i = 0; i < groups; i++) {
            int endlen = (i + 1) * 2;
            // The end index is clamped to the id length, so the last group of an odd-length id has
            // one character.
            String sub = id.substring(i * 2, endlen > id.length() ? id.length() : endlen);
            if (sub.length() <= 1) {
                chars += "{B" + sub;
            } else {
                chars += (char)(Integer.parseInt(sub));
            }
        }
        return chars;
    }

    /**
     * Builds the order-specific receipt body as printer commands: a reset and font choice, a
     * starred title naming the order type, the store name, the order time, a type-specific
     * appointment or pickup time, then dishes, optional discounts, payment, total and customer
     * details. Each println result is appended in print order. It assumes mWrapper.order matches
     * mWrapper.type and that sendData has already set divider.
     */
    public List<byte[]> getLines() {
        List<byte[]> list = new ArrayList<byte[]>();
        // Money is printed with two decimals and at least one integer digit; for example, 3.5
        // prints as 3.50 and 0.5 as 0.50.
        DecimalFormat df = new DecimalFormat("#0.00");
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.selectFont(1));
        String typeStr;
        // The title is "*", then the prefix, a space unless the app language is Chinese, the type
        // name and "*". For prefix "App" and type "Takeout" in English, that gives "*App
        // Takeout*". A type not listed prints no title.
        switch (mWrapper.type) {
            case T_EATIN:
                typeStr = SellerApplication.getAppContext().getResources().getString(R.string.dialog_order_title_dish);
                list.addAll(CommonMethods.println("*" + SellerApplication.getAppContext().getResources().getString(R.string.print_app_prefix) + (SellerApplication.getInstance().isZH() ? "" : " ") + typeStr + "*", 1, 0));
                break;

            case T_TAKEOUT:
                typeStr = SellerApplication.getAppContext().getResources().getString(R.string.dialog_order_title_take_away);
                // Only takeout swaps in the alternate prefix, and only when isAuckland is true.
                list.addAll(CommonMethods.println("*" + SellerApplication.getAppContext().getResources().getString(isAuckland() ? R.string.print_yimiapp_prefix : R.string.print_app_prefix) + (SellerApplication.getInstance().isZH() ? "" : " ") + typeStr + "*", 1, 0));
                break;
            case T_PICKUP:
                typeStr = SellerApplication.getAppContext().getResources().getString(R.string.dialog_order_title_pick_up);
                list.addAll(CommonMethods.println("*" + SellerApplication.getAppContext().getResources().getString(R.string.print_app_prefix) + (SellerApplication.getInstance().isZH() ? "" : " ") + typeStr + "*", 1, 0));
                break;
            case T_BOOK:
                typeStr = SellerApplication.getAppContext().getResources().getString(R.string.dialog_order_title_booking);
                list.addAll(CommonMethods.println("*" + SellerApplication.getAppContext().getResources().getString(R.string.print_app_prefix) + (SellerApplication.getInstance().isZH() ? "" : " ") + typeStr + "*", 1, 0));
                break;
            default:
                break;
        }
        list.addAll(CommonMethods.println(((BaseOrderModel) mWrapper.order).store.name, 1, 0));
        list.addAll(CommonMethods.println(SellerApplication.getAppContext().getResources().getString(R.string.print_order_at) + CommonMethods.parseTime(((BaseOrderModel) mWrapper.order).addAt), 0, 1));
        // Eat-in orders get no second time line. Takeout also prints the order number through the
        // order_foodCode_format string.
        switch (mWrapper.type) {
            case T_EATIN:
                break;
            case T_TAKEOUT:
                list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_appoint_at) + ((TakeoutOrderModel) mWrapper.order).getAppointmentAt(), 0, 1));
                list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.order_foodCode_format, ((BaseOrderModel) mWrapper.order).number), 0, 0));
                break;
            case T_PICKUP:
                list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_pickup_at) + ((PickupOrderModel) mWrapper.order).getAppointmentAt(), 0, 1));
                break;
            case T_BOOK:
                list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_appoint_at) + ((BookingOrderModel) mWrapper.order).getAppointmentAt(), 0, 0));
                break;
        }
        list.addAll(CommonMethods.println(divider, 0, 0));

        // Each branch prints the dish name, a SKU name for SKU dishes that have one, and a price
        // line with unit price, count and line amount; price 3.5 with count 2 prints 3.50, x2 and
        // 7.00.
        switch (mWrapper.type) {
            case T_TAKEOUT:
                // dishes is iterated without a null check, so a takeout order needs a non-null
                // list. An empty list prints no dish lines and skips the divider below.
                for (DishModel dish : ((TakeoutOrderModel) mWrapper.order).dishes) {
                    list.addAll(CommonMethods.println(dish.name, 0, 0));
                    if (dish.type == Constant.DishType.DISH_SKU && !TextUtils.isEmpty(dish.getOrderSkuName()))
                        list.addAll(CommonMethods.println(dish.getOrderSkuName(), 0, 0));
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.dollar) + df.format(dish.price) + "  x" + dish.count + "  " + SellerApplication.getAppContext().getResources().getString(R.string.print_amount) + SellerApplication.getAppContext().getString(R.string.dollar) + df.format(dish.count * dish.price), 2, 0));
                }
                if (mWrapper.order != null && ((TakeoutOrderModel) mWrapper.order).dishes.size() > 0)
                    list.addAll(CommonMethods.println(divider, 0, 0));
                // Each optional block (discount, full reduction, red envelope and discount code)
                // prints only when its field is set or not empty, and is followed by its own
                // divider.
                if (((TakeoutOrderModel) mWrapper.order).overToDiscount != null) {
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.order_discount) + "：" + ((TakeoutOrderModel) mWrapper.order).getPrintDiscountAmount(), 0, 0));
                    list.addAll(CommonMethods.println(divider, 0, 0));
                }
                if (((TakeoutOrderModel) mWrapper.order).overToReduce != null) {
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.order_full_reduce) + "："
                            + ((TakeoutOrderModel) mWrapper.order).getPrintDiscountAmount(), 0, 0));
                    list.addAll(CommonMethods.println(divider, 0, 0));
                }
                if (((TakeoutOrderModel) mWrapper.order).redEnvelope != null) {
                    list.addAll(CommonMethods.println(((TakeoutOrderModel) mWrapper.order).redEnvelope.getName() + "：" + ((TakeoutOrderModel) mWrapper.order).redEnvelope.getAmount(), 0, 0));
                    list.addAll(CommonMethods.println(divider, 0, 0));
                }
                if (!TextUtils.isEmpty(((TakeoutOrderModel) mWrapper.order).discountCode)) {
                    list.addAll(CommonMethods.println(((TakeoutOrderModel) mWrapper.order).getDiscountRateString() + "：" + ((TakeoutOrderModel) mWrapper.order).getDiscountMoney(), 0, 0));
                    list.addAll(CommonMethods.println(divider, 0, 0));
                }
                // The fee line is always printed for takeout; the payment type follows only when
                // both it and its value are present.
                list.addAll(CommonMethods.println(SellerApplication.getAppContext().getResources().getString(R.string.print_delivery_service_pay) + SellerApplication.getAppContext().getString(R.string.dollar) + ((TakeoutOrderModel) mWrapper.order).getFeeString(), 0, 0));

                if (((TakeoutOrderModel) mWrapper.order).payType != null && ((TakeoutOrderModel) mWrapper.order).payType.value != null) {
                    list.addAll(CommonMethods.println(((TakeoutOrderModel) mWrapper.order).payType.value, 0, 0));
                }
                list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_total_amount)
                        + SellerApplication.getAppContext().getString(R.string.dollar)
                        + df.format(((BaseOrderModel) mWrapper.order).getRealCharge()), 2, 0));
                list.addAll(CommonMethods.println(divider, 0, 0));

                // Receiver address, name and phone are printed only when a receiver is attached;
                // remarks only when they are not empty.
                if (((TakeoutOrderModel) mWrapper.order).receiver != null) {
                    list.addAll(CommonMethods.println(((TakeoutOrderModel) mWrapper.order).receiver.getLocation() + ((TakeoutOrderModel) mWrapper.order).receiver.addressLine, 0, 0));
                    list.addAll(CommonMethods.println(((TakeoutOrderModel) mWrapper.order).receiver.getUserName(), 0, 0));
                    list.addAll(CommonMethods.println(((TakeoutOrderModel) mWrapper.order).receiver.getPhone(), 0, 0));
                }
                if (!TextUtils.isEmpty(((BaseOrderModel) mWrapper.order).remarks))
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getResources().getString(R.string.print_printer_remark) + ((BaseOrderModel) mWrapper.order).remarks, 0, 0));
                break;
            case T_PICKUP:
                // Pickup follows the takeout layout, except that its line amount uses the
                // dollar_v2 string and its fee line ends with the print_pickup label. Its customer
                // details come from getAddUser, which is null-checked.
                for (DishModel dish : ((PickupOrderModel) mWrapper.order).dishes) {
                    list.addAll(CommonMethods.println(dish.name, 0, 0));
                    if (dish.type == Constant.DishType.DISH_SKU && !TextUtils.isEmpty(dish.getOrderSkuName()))
                        list.addAll(CommonMethods.println(dish.getOrderSkuName(), 0, 0));
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.dollar) + df.format(dish.price) + "  x" + dish.count + "  " + SellerApplication.getAppContext().getResources().getString(R.string.print_amount) + SellerApplication.getAppContext().getString(R.string.dollar_v2) + df.format(dish.count * dish.price), 2, 0));
                }
                if (mWrapper.order != null && ((PickupOrderModel) mWrapper.order).dishes.size() > 0)
                    list.addAll(CommonMethods.println(divider, 0, 0));
                if (((PickupOrderModel) mWrapper.order).overToDiscount != null) {
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.order_discount) + "：" + ((PickupOrderModel) mWrapper.order).getPrintDiscountAmount(), 0, 0));
                    list.addAll(CommonMethods.println(divider, 0, 0));
                }
                if (((PickupOrderModel) mWrapper.order).overToReduce != null) {
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.order_full_reduce) + "："
                            + ((PickupOrderModel) mWrapper.order).getPrintDiscountAmount(), 0, 0));
                    list.addAll(CommonMethods.println(divider, 0, 0));
                }
                if (((PickupOrderModel) mWrapper.order).redEnvelope != null) {
                    list.addAll(CommonMethods.println(((PickupOrderModel) mWrapper.order).redEnvelope.getName() + "：" + ((PickupOrderModel) mWrapper.order).redEnvelope.getAmount(), 0, 0));
                    list.addAll(CommonMethods.println(divider, 0, 0));
                }
                if (!TextUtils.isEmpty(((PickupOrderModel) mWrapper.order).discountCode)) {
                    list.addAll(CommonMethods.println(((PickupOrderModel) mWrapper.order).getDiscountRateString() + "：" + ((PickupOrderModel) mWrapper.order).getDiscountMoney(), 0, 0));
                    list.addAll(CommonMethods.println(divider, 0, 0));
                }
                list.addAll(CommonMethods.println(SellerApplication.getAppContext().getResources().getString(R.string.print_delivery_service_pay) + SellerApplication.getAppContext().getString(R.string.dollar) + ((PickupOrderModel) mWrapper.order).getFeeString() + "      " + SellerApplication.getAppContext().getString(R.string.print_pickup), 0, 0));

                if (((PickupOrderModel) mWrapper.order).payType != null && ((PickupOrderModel) mWrapper.order).payType.value != null) {
                    list.addAll(CommonMethods.println(((PickupOrderModel) mWrapper.order).payType.value, 0, 0));
                }
                list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_total_amount)
                        + SellerApplication.getAppContext().getString(R.string.dollar)
                        + df.format(((BaseOrderModel) mWrapper.order).getRealCharge()), 2, 0));
                list.addAll(CommonMethods.println(divider, 0, 0));

                if (((PickupOrderModel) mWrapper.order).getAddUser() != null) {
                    list.addAll(CommonMethods.println(((PickupOrderModel) mWrapper.order).getAddUser().getUserName(), 0, 0));
                    list.addAll(CommonMethods.println(((PickupOrderModel) mWrapper.order).getAddUser().getPhone(), 0, 0));
                }
                if (!TextUtils.isEmpty(((BaseOrderModel) mWrapper.order).remarks))
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getResources().getString(R.string.print_printer_remark) + ((BaseOrderModel) mWrapper.order).remarks, 0, 0));
                break;
            case T_BOOK:
                // Booking dishes may be null. In that case the whole priced section, total
                // included, is skipped, while the customer block below is still printed.
                if (((BookingOrderModel) mWrapper.order).dishes != null) {
                    for (DishModel dish : ((BookingOrderModel) mWrapper.order).dishes) {
                        list.addAll(CommonMethods.println(dish.name, 0, 0));
                        if (dish.type == Constant.DishType.DISH_SKU && !TextUtils.isEmpty(dish.getOrderSkuName()))
                            list.addAll(CommonMethods.println(dish.getOrderSkuName(), 0, 0));
                        // Booking and eat-in lines take their price from getOrderDishPrice, while
                        // takeout and pickup use the price field.
                        list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.dollar) + df.format(dish.getOrderDishPrice()) + "  x" + dish.count + "  " + SellerApplication.getAppContext().getResources().getString(R.string.print_amount) + SellerApplication.getAppContext().getString(R.string.dollar) + df.format(dish.count * dish.getOrderDishPrice()), 2, 0));
                    }
                    if (mWrapper.order != null && ((BookingOrderModel) mWrapper.order).dishes.size() > 0)
                        list.addAll(CommonMethods.println(divider, 0, 0));
                    if (((BookingOrderModel) mWrapper.order).overToDiscount != null) {
                        list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.order_discount) + "：" + ((BookingOrderModel) mWrapper.order).getPrintDiscountAmount(), 0, 0));
                        list.addAll(CommonMethods.println(divider, 0, 0));
                    }
                    if (((BookingOrderModel) mWrapper.order).overToReduce != null) {
                        list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.order_full_reduce) + "："
                                + ((BookingOrderModel) mWrapper.order).getPrintDiscountAmount(), 0, 0));
                        list.addAll(CommonMethods.println(divider, 0, 0));
                    }
                    if (((BookingOrderModel) mWrapper.order).redEnvelope != null) {
                        list.addAll(CommonMethods.println(((BookingOrderModel) mWrapper.order).redEnvelope.getName() + "：" + ((BookingOrderModel) mWrapper.order).redEnvelope.getAmount(), 0, 0));
                        list.addAll(CommonMethods.println(divider, 0, 0));
                    }
                    if (!TextUtils.isEmpty(((BookingOrderModel) mWrapper.order).discountCode)) {
                        list.addAll(CommonMethods.println(((BookingOrderModel) mWrapper.order).getDiscountRateString() + "：" + ((BookingOrderModel) mWrapper.order).getDiscountMoney(), 0, 0));
                        list.addAll(CommonMethods.println(divider, 0, 0));
                    }

                    if (((BookingOrderModel) mWrapper.order).payType != null && ((BookingOrderModel) mWrapper.order).payType.value != null) {
                        list.addAll(CommonMethods.println(((BookingOrderModel) mWrapper.order).payType.value, 0, 0));
                    }
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_total_amount)
                            + SellerApplication.getAppContext().getString(R.string.dollar)
                            + df.format(((BaseOrderModel) mWrapper.order).getRealCharge()), 2, 0));
                    list.addAll(CommonMethods.println(divider, 0, 0));
                }
                {
                    // The female label prints only when sex equals S_FEMALE; any other value, null
                    // included, prints the male label. Name, phone, people count and room flag are
                    // printed for every booking.
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getResources().getString(R.string.dialog_order_customer) + (((BookingOrderModel) mWrapper.order).bookingName + "(" + SellerApplication.getAppContext().getResources().getString(Constant.Sex.S_FEMALE.equals(((BookingOrderModel) mWrapper.order).sex) ? R.string.print_sex_female : R.string.print_sex_male) + ")"), 0, 0));

                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_phone) + ((BookingOrderModel) mWrapper.order).bookingPhone, 0, 0));

                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getResources().getString(R.string.dialog_order_people) + ((BookingOrderModel) mWrapper.order).peopleNum, 0, 0));
                    // isRoom selects the print_yes or print_no string.
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_booking_needs_room) + (((BookingOrderModel) mWrapper.order).isRoom ? SellerApplication.getAppContext().getResources().getString(R.string.print_yes) : SellerApplication.getAppContext().getResources().getString(R.string.print_no)), 0, 0));
                    if (!TextUtils.isEmpty(((BaseOrderModel) mWrapper.order).remarks))
                        list.addAll(CommonMethods.println(SellerApplication.getAppContext().getResources().getString(R.string.print_printer_remark) + ((BaseOrderModel) mWrapper.order).remarks, 0, 0));
                }
                break;
            case T_EATIN:
                // Eat-in reads dishes and getAddUser without null checks, so both must be present.
                for (DishModel dish : ((DishOrderModel) mWrapper.order).dishes) {
                    list.addAll(CommonMethods.println(dish.name, 0, 0));
                    if (dish.type == Constant.DishType.DISH_SKU && !TextUtils.isEmpty(dish.getOrderSkuName()))
                        list.addAll(CommonMethods.println(dish.getOrderSkuName(), 0, 0));
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.dollar) + df.format(dish.getOrderDishPrice()) + "  x" + dish.count + "  " + SellerApplication.getAppContext().getResources().getString(R.string.print_amount) + SellerApplication.getAppContext().getString(R.string.dollar) + df.format(dish.count * dish.getOrderDishPrice()), 2, 0));
                }
                if (mWrapper.order != null && ((DishOrderModel) mWrapper.order).dishes.size() > 0)
                    list.addAll(CommonMethods.println(divider, 0, 0));
                if (((DishOrderModel) mWrapper.order).overToDiscount != null) {
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.order_discount) + "：" + ((DishOrderModel) mWrapper.order).getPrintDiscountAmount(), 0, 0));
                    list.addAll(CommonMethods.println(divider, 0, 0));
                }
                if (((DishOrderModel) mWrapper.order).overToReduce != null) {
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.order_full_reduce) + "："
                            + ((DishOrderModel) mWrapper.order).getPrintDiscountAmount(), 0, 0));
                    list.addAll(CommonMethods.println(divider, 0, 0));
                }
                if (((DishOrderModel) mWrapper.order).redEnvelope != null) {
                    list.addAll(CommonMethods.println(((DishOrderModel) mWrapper.order).redEnvelope.getName() + "：" + ((DishOrderModel) mWrapper.order).redEnvelope.getAmount(), 0, 0));
                    list.addAll(CommonMethods.println(divider, 0, 0));
                }
                if (!TextUtils.isEmpty(((DishOrderModel) mWrapper.order).discountCode)) {
                    list.addAll(CommonMethods.println(((DishOrderModel) mWrapper.order).getDiscountRateString() + "：" + ((DishOrderModel) mWrapper.order).getDiscountMoney(), 0, 0));
                    list.addAll(CommonMethods.println(divider, 0, 0));
                }

                if (((DishOrderModel) mWrapper.order).payType != null && ((DishOrderModel) mWrapper.order).payType.value != null) {
                    list.addAll(CommonMethods.println(((DishOrderModel) mWrapper.order).payType.value, 0, 0));
                }
                list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_total_amount)
                        + SellerApplication.getAppContext().getString(R.string.dollar)
                        + df.format(((BaseOrderModel) mWrapper.order).getRealCharge()), 2, 0));
                list.addAll(CommonMethods.println(divider, 0, 0));
                list.addAll(CommonMethods.println(SellerApplication.getAppContext().getResources().getString(R.string.dialog_order_diner_customer) + ((DishOrderModel) mWrapper.order).getAddUser().getUserName(), 0, 0));
                list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_phone) + ((DishOrderModel) mWrapper.order).getAddUser().getPhone(), 0, 0));
                // This println overload takes only the text. An empty table number, and below a
                // null people count, print as two spaces after the label.
                list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_dish_disk_number) + (TextUtils.isEmpty(((DishOrderModel) mWrapper.order).tableNum) ? "  " : ((DishOrderModel) mWrapper.order).tableNum)));
                list.addAll(CommonMethods.println(SellerApplication.getAppContext().getString(R.string.print_dish_people_number) + (((DishOrderModel) mWrapper.order).peopleNum == null ? "  " : ((DishOrderModel) mWrapper.order).peopleNum)));
                if (!TextUtils.isEmpty(((BaseOrderModel) mWrapper.order).remarks))
                    list.addAll(CommonMethods.println(SellerApplication.getAppContext().getResources().getString(R.string.print_printer_remark) + ((BaseOrderModel) mWrapper.order).remarks, 0, 0));
                break;
        }
        return list;
    }
}

// Stand-in for net.posprinter.service.PosprinterService (Xprinter POS SDK). No Bluetooth printer is
// reached: connecting to a valid Bluetooth address succeeds, and the bytes written to the "printer"
// are appended to the file named by the system property "posprinter.out", else <cacheDir>/printer.out,
// where a run can read the receipt.
package net.posprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PosprinterService extends Service {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mConnected;

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    private File outputFile() {
        String path = System.getProperty("posprinter.out");
        return path != null ? new File(path) : new File(getCacheDir(), "printer.out");
    }

    private void answer(UiExecute execute, boolean success) {
        mHandler.post(() -> {
            if (success) {
                execute.onsucess();
            } else {
                execute.onfailed();
            }
        });
    }

    private class MyBinder extends Binder implements IMyBinder {

        @Override
        public void connectBtPort(String bluetoothAddress, UiExecute execute) {
            mConnected = BluetoothAdapter.checkBluetoothAddress(bluetoothAddress);
            answer(execute, mConnected);
        }

        /**
         * The stand-in printer sends nothing back and never drops the connection, so no answer follows.
         */
        @Override
        public void acceptdatafromprinter(UiExecute execute) {
        }

        @Override
        public void writeDataByYouself(UiExecute execute, ProcessData processData) {
            if (!mConnected) {
                answer(execute, false);
                return;
            }
            try (OutputStream out = new FileOutputStream(outputFile(), true)) {
                for (byte[] data : processData.processDataBeforeSend()) {
                    out.write(data);
                }
                answer(execute, true);
            } catch (IOException e) {
                answer(execute, false);
            }
        }
    }
}

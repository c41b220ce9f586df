// Stand-in for net.posprinter.posprinterface.IMyBinder (Xprinter POS SDK): what PosprinterService's
// binder offers.
package net.posprinter.posprinterface;

public interface IMyBinder {
    void connectBtPort(String bluetoothAddress, UiExecute execute);

    void acceptdatafromprinter(UiExecute execute);

    void writeDataByYouself(UiExecute execute, ProcessData processData);
}

// Stand-in for net.posprinter.posprinterface.UiExecute (Xprinter POS SDK): the outcome of a printer
// call, delivered on the main thread.
package net.posprinter.posprinterface;

public interface UiExecute {
    void onsucess();

    void onfailed();
}

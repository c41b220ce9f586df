// Stand-in for net.posprinter.posprinterface.ProcessData (Xprinter POS SDK): supplies the commands
// to send, in order.
package net.posprinter.posprinterface;

import java.util.List;

public interface ProcessData {
    List<byte[]> processDataBeforeSend();
}

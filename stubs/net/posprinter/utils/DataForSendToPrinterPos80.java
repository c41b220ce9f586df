// Stand-in for net.posprinter.utils.DataForSendToPrinterPos80 (Xprinter POS SDK): builds the ESC/POS
// command bytes for an 80 mm receipt printer.
package net.posprinter.utils;

public class DataForSendToPrinterPos80 {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    /** ESC @ */
    public static byte[] initializePrinter() {
        return new byte[]{ESC, 0x40};
    }

    /** LF */
    public static byte[] printAndFeedLine() {
        return new byte[]{0x0A};
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public static byte[] selectAlignment(int n) {
        return new byte[]{ESC, 0x61, (byte) n};
    }

    /** ESC M n */
    public static byte[] selectFont(int n) {
        return new byte[]{ESC, 0x4D, (byte) n};
    }

    /** GS ! n: width and height magnification in the high and low nibbles. */
    public static byte[] selectCharacterSize(int n) {
        return new byte[]{GS, 0x21, (byte) n};
    }

    /** GS H n */
    public static byte[] selectHRICharacterPrintPosition(int n) {
        return new byte[]{GS, 0x48, (byte) n};
    }

    /** GS f n */
    public static byte[] selectHRIFont(int n) {
        return new byte[]{GS, 0x66, (byte) n};
    }

    /** GS w n */
    public static byte[] setBarcodeWidth(int n) {
        return new byte[]{GS, 0x77, (byte) n};
    }

    /** GS h n */
    public static byte[] setBarcodeHeight(int n) {
        return new byte[]{GS, 0x68, (byte) n};
    }

    /** GS k m n d1..dn: each char of content is one data byte. */
    public static byte[] printBarcode(int m, int n, String content) {
        byte[] data = new byte[4 + n];
        data[0] = GS;
        data[1] = 0x6B;
        data[2] = (byte) m;
        data[3] = (byte) n;
        for (int i = 0; i < n; i++) {
            data[4 + i] = (byte) content.charAt(i);
        }
        return data;
    }

    /** GS V m */
    public static byte[] selectCutPagerModerAndCutPager(int m) {
        return new byte[]{GS, 0x56, (byte) m};
    }
}

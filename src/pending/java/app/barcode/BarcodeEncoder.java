package app.barcode;

import com.google.zxing.BarcodeFormat;

import app.encoding.EncodedBarcode;

/** Encodes text into a barcode. */
public interface BarcodeEncoder {
    /**
     * Encode barcode data.
     *
     * @param data the data to encode
     * @param format the barcode format
     * @return the encoded barcode
     */
    EncodedBarcode encode(String data, BarcodeFormat format);
}

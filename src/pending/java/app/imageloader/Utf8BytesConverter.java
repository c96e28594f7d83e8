/*
 * Converts an EncodableModel to bytes: Encoders.MODEL_ENCODER encodes the model, and the result's
 * UTF-8 bytes are returned.
 */
package app.imageloader;

import java.nio.charset.Charset;

import encodable.EncodableModel;
import encoding.Encoders;
import transform.Transformer;

public final class Utf8BytesConverter implements Conversions.Converter, Transformer {
    /**
     * Both constants behave identically, since the class holds no state.
     */
    public static final Utf8BytesConverter UTF8_ENCODER = new Utf8BytesConverter();
    public static final Utf8BytesConverter UTF8_ENCODER_ALT = new Utf8BytesConverter();

    @Override
    public final Object apply(Object value) {
        return Encoders.MODEL_ENCODER.encode((EncodableModel) value).getBytes(Charset.forName("UTF-8"));
    }
}

/*
 * Renders pass payloads as QR or Aztec barcode bitmaps with ZXing. Each method encodes a string or
 * byte array, copies the module matrix into an ARGB pixel array with set modules black and the
 * rest white, and scales the result to the requested size without filtering so module edges stay
 * sharp. The variants differ in what they append to the payload (a current timestamp, media type
 * and scheme, or a given timestamp), in how text becomes bytes, and in how encoding failures
 * surface: most return null, while the IATA Aztec methods let exceptions escape.
 */
package co.tallato.sdk;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;

import co.tallato.sdk.Api.ApiUtility;

import com.google.zxing.WriterException;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.nio.charset.Charset;
import java.util.GregorianCalendar;

public class QrBitmapFactory {

    public static Bitmap createQR(String qrPass, int mQrWidth, int mQrHeight, String media_scheme,String media_type) {
        QRCode code = new QRCode();
        // The timestamp is taken from the current time when the bitmap is built, so each call can
        // yield a different code.
        String timestamp = ApiUtility.getSFromCalendar(new GregorianCalendar());

        try {
            // Payload fields are joined with | in the order pass, timestamp, media type, media
            // scheme. For example, pass P, type T and scheme S give P|<timestamp>|T|S. Level L is
            // the lowest error correction, which allows the most data per symbol size.
            code = Encoder.encode(qrPass + "|" + timestamp +"|"+ media_type + "|" + media_scheme, ErrorCorrectionLevel.L);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // If encode threw, code is still the empty QRCode created above and its matrix is null,
        // which leads to the null return.
        ByteMatrix matrix = code.getMatrix();
        if (matrix != null) {
            int width = matrix.getWidth();
            int height = matrix.getHeight();

            int[] pixels = new int[width * height];
            for(int y = 0; y < height; y++) {
                int offset = y * width;
                for(int x = 0; x < width; x++) {
                    // The QR ByteMatrix stores modules as bytes, so 1 marks a dark module. Pixels
                    // are laid out row by row at index y * width + x.
                    pixels[offset + x] = (matrix.get(x, y) == 1)?Color.BLACK:Color.WHITE;
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // Scaling with filter set to false uses nearest-neighbour sampling; for example, a
            // 25x25 matrix scaled to 300x300 turns each module into a 12x12 block.
            return Bitmap.createScaledBitmap(qrBitmap, mQrWidth, mQrHeight, false);
        } else {
            return null;
        }
    }

    public static Bitmap createQr(String qrPass, int mQrWidth, int mQrHeight, Boolean isTimeStampRequired) {
        QRCode code = new QRCode();
        String timestamp = ApiUtility.getSFromCalendar(new GregorianCalendar());
        try {
            // isTimeStampRequired is a Boolean, so passing null throws NullPointerException here
            // when it is unboxed.
            if(isTimeStampRequired)
                code = Encoder.encode(qrPass + "|" + timestamp, ErrorCorrectionLevel.L);
            else
                code = Encoder.encode(qrPass, ErrorCorrectionLevel.L);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        ByteMatrix matrix = code.getMatrix();
        if (matrix != null) {
            int width = matrix.getWidth();
            int height = matrix.getHeight();

            int[] pixels = new int[width * height];
            for(int y = 0; y < height; y++) {
                int offset = y * width;
                for(int x = 0; x < width; x++) {
                    pixels[offset + x] = (matrix.get(x, y) == 1)?Color.BLACK:Color.WHITE;
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return Bitmap.createScaledBitmap(qrBitmap, mQrWidth, mQrHeight, false);
        } else {
            return null;
        }
    }

    public static Bitmap createAztec(String qrPass, int mQrWidth, int mQrHeight) {

        // The pass arrives as Base64 text and is decoded to raw bytes before Aztec encoding.
        // Invalid Base64 throws IllegalArgumentException here, outside the try, so it reaches the
        // caller.
        byte[] passBytes = Base64.decode(qrPass,Base64.DEFAULT);
        AztecCode aztecCode;
        try {
            aztecCode = com.google.zxing.aztec.encoder.Encoder.encode(passBytes);
            BitMatrix matrix = aztecCode.getMatrix();
            if (matrix != null) {
                int width = matrix.getWidth();
                int height = matrix.getHeight();
                int[] pixels = new int[width * height];
                int offset;
                for (int y = 0; y < height; y++) {
                    offset = y * width;
                    for (int x = 0; x < width; x++) {
                        // The Aztec BitMatrix.get returns a boolean, so true marks a dark module.
                        pixels[offset + x] = (matrix.get(x, y)) ? Color.BLACK : Color.WHITE;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return Bitmap.createScaledBitmap(bitmap, mQrWidth, mQrHeight, false);
            } else {
                return null;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return null;

    }

    public static Bitmap createAztec(String qrPass, int mQrWidth, int mQrHeight, String timeStamp) {

        // An empty or null timeStamp leaves the payload unchanged; otherwise it is appended as
        // pass|timeStamp.
        if(!TextUtils.isEmpty(timeStamp)) {
            qrPass += "|" + timeStamp;
        }

        AztecCode aztecCode;
        try {
            // ISO-8859-1 maps each char from 0 to 255 to one byte, and characters outside it
            // become '?', so only that range survives unchanged.
            aztecCode = com.google.zxing.aztec.encoder.Encoder.encode(qrPass.getBytes(Charset.forName("ISO-8859-1")));
            BitMatrix matrix = aztecCode.getMatrix();
            if (matrix != null) {
                int width = matrix.getWidth();
                int height = matrix.getHeight();
                int[] pixels = new int[width * height];
                int offset;
                for (int y = 0; y < height; y++) {
                    offset = y * width;
                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = (matrix.get(x, y)) ? Color.BLACK : Color.WHITE;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return Bitmap.createScaledBitmap(bitmap, mQrWidth, mQrHeight, false);
            } else {
                return null;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    public static Bitmap createIataQr(String qrPass, int mQrWidth, int mQrHeight) {
        QRCode code = new QRCode();


        try {
            // Unlike createQr, the pass is encoded exactly as given, with no timestamp.
            code = Encoder.encode(qrPass, ErrorCorrectionLevel.L);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        ByteMatrix matrix = code.getMatrix();
        if (matrix != null) {
            int width = matrix.getWidth();
            int height = matrix.getHeight();

            int[] pixels = new int[width * height];
            for(int y = 0; y < height; y++) {
                int offset = y * width;
                for(int x = 0; x < width; x++) {
                    pixels[offset + x] = (matrix.get(x, y) == 1)?Color.BLACK:Color.WHITE;
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return Bitmap.createScaledBitmap(qrBitmap, mQrWidth, mQrHeight, false);
        } else {
            return null;
        }
    }

    public static Bitmap createIataAztec(String qrPass, int mQrWidth, int mQrHeight) {
        // getBytes() uses the platform default charset, unlike the ISO-8859-1 used in createAztec.
        return createIataAztec(qrPass.getBytes(),mQrWidth,mQrHeight);
    }

    public static Bitmap createIataAztec(byte[] qrPasses, int mQrWidth, int mQrHeight) {
        BitMatrix matrix;
        AztecCode aztecCode;
        // Encoding is not wrapped in a try, so a payload too large for an Aztec symbol throws to
        // the caller instead of returning null.
        aztecCode = com.google.zxing.aztec.encoder.Encoder.encode(qrPasses);
        matrix = aztecCode.getMatrix();

        if (matrix != null) {
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            int offset;
            for (int x, y = 0; y < height; y++) {
                offset = y * width;
                for (x = 0; x < width; x++) {
                    pixels[offset + x] = (matrix.get(x, y)) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return Bitmap.createScaledBitmap(bitmap, mQrWidth, mQrHeight, false);
        } else {
            return null;
        }
    }
}

/*
 * Supplies CharEncoder with the Base64 atom size, line length and per-atom encoding; CharEncoder
 * drives the loop over the input and the line breaks.
 */
package com.melsalio.recovery.encoder;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 with the standard alphabet and "=" padding. Each line holds 57 bytes (76 characters);
 * CharEncoder ends every full line with a line break.
 */
public class Base64Encoder extends CharEncoder {

    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    @Override
    protected int getBytesPerAtom() {
        return 3;
    }

    @Override
    protected int getBytesPerLine() {
        return 57;
    }

    /**
     * Writes four characters for up to three bytes; one or two bytes are padded with "==" or "=".
     */
    @Override
    protected void encodeAtom(OutputStream outStream, byte[] data, int offset, int numBytes) throws IOException {
        // Masking with 0xff turns the signed byte into 0..255 before shifting, so bytes above 127
        // do not bring in sign bits.
        int first = data[offset] & 0xff;
        int second = numBytes > 1 ? data[offset + 1] & 0xff : 0;
        int third = numBytes > 2 ? data[offset + 2] & 0xff : 0;
        // Worked example: bytes 'M','a','n' (77, 97, 110) give indexes 19, 22, 5 and 46, written
        // as TWFu.
        outStream.write(ALPHABET.charAt(first >>> 2));
        outStream.write(ALPHABET.charAt(((first & 0x03) << 4) | (second >>> 4)));
        // With the single byte 'M' the output is TQ==: missing bytes count as 0 and the unused
        // slots become '='.
        outStream.write(numBytes > 1 ? ALPHABET.charAt(((second & 0x0f) << 2) | (third >>> 6)) : '=');
        outStream.write(numBytes > 2 ? ALPHABET.charAt(third & 0x3f) : '=');
    }
}

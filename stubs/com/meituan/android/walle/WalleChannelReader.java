// Stand-in for Walle's channel reader (com.meituan.android.walle.WalleChannelReader.getChannel).
// Walle writes the channel into the installed APK's signing block, as
// the plain JSON value {"channel":...} of the pair with ID 0x71777777; this reads it from there
// and answers null when the APK has no such value.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class WalleChannelReader {

    private static final int CHANNEL_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String value = readValue(file, CHANNEL_ID);
            return value == null ? null : new JSONObject(value).optString("channel", null);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /**
     * The value of one ID-value pair of the APK Signing Block, which lies right before the ZIP
     * central directory; null when the file has no signing block or no such pair.
     */
    private static String readValue(RandomAccessFile file, int id) throws IOException {
        long length = file.length();
        if (length < EOCD_SIZE) {
            return null;
        }
        // The end of central directory record ends the file, after a comment of up to 65535 bytes.
        ByteBuffer tail = read(file, length - Math.min(length, EOCD_SIZE + 0xffff), (int) Math.min(length, EOCD_SIZE + 0xffff));
        int eocd = -1;
        for (int pos = tail.capacity() - EOCD_SIZE; pos >= 0; pos--) {
            if (tail.getInt(pos) == EOCD_SIGNATURE && pos + EOCD_SIZE + (tail.getShort(pos + 20) & 0xffff) == tail.capacity()) {
                eocd = pos;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDirectory = tail.getInt(eocd + 16) & 0xffffffffL;
        if (centralDirectory < 32) {
            return null;
        }
        // The block ends with its size (not counting the first size field) and the magic.
        ByteBuffer footer = read(file, centralDirectory - 24, 24);
        byte[] magic = new byte[16];
        footer.position(8);
        footer.get(magic);
        long blockSize = footer.getLong(0);
        if (!SIGNING_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))
                || blockSize < 24 || blockSize > centralDirectory - 8) {
            return null;
        }
        ByteBuffer pairs = read(file, centralDirectory - blockSize, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            int pairId = pairs.getInt();
            if (pairLength < 4 || pairLength - 4 > pairs.remaining()) {
                return null;
            }
            byte[] value = new byte[(int) (pairLength - 4)];
            pairs.get(value);
            if (pairId == id) {
                return new String(value, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}

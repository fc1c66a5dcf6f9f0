package ble;

/**
 * The CRC of the Bluetooth Wi-Fi set-up frames: CRC-16/CCITT (polynomial 0x1021, start 0xFFFF),
 * sent big-endian in a frame's last two bytes.
 */
public final class CRC {

    private CRC() {
    }

    /** The CRC of the first len bytes of data. */
    public static int getCRC16CCITT(byte[] data, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}

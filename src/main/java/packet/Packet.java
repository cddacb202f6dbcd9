/*
 * Builds a packet by filling the payload and the extra, then joining fixed-width header fields,
 * the payload bytes, a serial number and a checksum into one array passed to RawPacket. The
 * default packet uses fixed values and an empty text payload, and it yields null if building
 * fails.
 */
package packet;

import codec.ByteUtils;
import codec.RawPacket;

/**
 * 数据包
 */
public class Packet extends RawPacket {

    public Packet(byte[] bytes) {
        super(bytes);
    }

    /**
     * 构建一个数据包实例
     *
     * @param message   信息
     * @param softVer   软件版本
     * @param payload   载荷
     * @param serialNum 流水号
     * @param extra     额外数据
     * @return Packet实体
     * @throws Exception 打包失败
     */
    public static Packet build(String message, long softVer, Payload payload, short serialNum, Extra extra) throws Exception {
        byte[] head = ByteUtils.fromByte((byte) 0x01);
        assert head.length == 1;

        // Takes the first two characters of message, so a message shorter than two characters
        // throws before anything is filled.
        byte[] bizCode = ByteUtils.fromChars(message.charAt(0), message.charAt(1));
        assert bizCode.length == 2;

        byte[] version = ByteUtils.fromLong(softVer);
        assert version.length == 8;

        byte[] reserve = ByteUtils.reserved();
        assert reserve.length == 2;

        // fill must run before type, length and data are read, because fill is what sets them.
        payload.fill();
        byte[] payloadType = ByteUtils.fromByte(payload.type);
        assert payloadType.length == 1;
        byte[] payloadLength = ByteUtils.fromByte(payload.length);
        assert payloadLength.length == 1;
        byte[] payloadContent = payload.data.clone();
        // Masking reads the length byte as 0-255, so 200 bytes stored as -56 gives 200. These
        // asserts only run when assertions are enabled.
        assert payloadContent.length == (payload.length & 0xFF);

        byte[] serialNumber = ByteUtils.fromShort(serialNum);
        assert serialNumber.length == 2;

        byte[] reserve2 = ByteUtils.reserved();
        assert reserve2.length == 2;

        extra.fill();
        byte[] exType = ByteUtils.fromByte(extra.type);
        assert exType.length == 1;
        byte[] exData = extra.data.clone();
        assert exData.length == (extra.type & 0xFF);

        byte[] crc = ByteUtils.crc();
        assert crc.length == 4;

        return new Packet(ByteUtils.concat(head, bizCode, version, reserve, payloadType, payloadLength, payloadContent, serialNumber, reserve2, exType, exData, crc));
    }

    public static Packet createDefault() {
        try {
            return Packet.build("EX", 0, new TextPayload(""), (short) 0, new DefaultExtra());
        } catch (Exception ignore) {
        }

        return null;
    }
}

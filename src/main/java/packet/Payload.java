package packet;

/**
 * 载荷
 */
public abstract class Payload {
    /**
     * 载荷类型
     */
    public byte type;

    /**
     * 载荷长度
     */
    public byte length;
    /**
     * 载荷实体
     */
    public byte[] data;

    /**
     * 填充自身数据
     */
    public abstract void fill() throws Exception;

    /**
     * 类型为text
     */
    public static final byte TYPE_TEXT = 0x01;
    /**
     * 类型为null
     */
    public static final byte TYPE_EMPTY = 0x02;
}

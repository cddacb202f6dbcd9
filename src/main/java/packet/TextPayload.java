package packet;

/**
 * 文本格式载荷
 */
public final class TextPayload extends Payload {

    /**
     * 传过来的文本
     */
    public final String text;

    /**
     * 构造传入文本
     *
     * @param text 文本
     */
    public TextPayload(String text) {
        this.text = text;
    }

    @Override
    public void fill() throws Exception {
        type = TYPE_TEXT;
        data = text.getBytes("utf-8");
        // The length field is one byte, read back as 0-255: longer text can't be sent.
        if (data.length > 0xFF) {
            throw new IllegalArgumentException("text of " + data.length + " bytes, at most 255");
        }
        length = (byte) data.length;
    }
}

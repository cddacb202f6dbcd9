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
        // The cast keeps the low 8 bits: 300 bytes of UTF-8 store 44.
        length = (byte) data.length;
    }
}

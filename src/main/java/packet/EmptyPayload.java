/*
 * Fills a payload of the empty type with zero bytes of data.
 */
package packet;

/**
 * 空载荷
 */
public final class EmptyPayload extends Payload {

    @Override
    public void fill() throws Exception {
        type = TYPE_EMPTY;
        data = new byte[0];
        length = (byte) data.length;
    }
}

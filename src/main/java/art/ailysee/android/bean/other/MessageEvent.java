package art.ailysee.android.bean.other;

/**
 * EventBus event; subscribers receive it in onMoonEvent and switch on businessType. id holds
 * the id the event is about (a user, moment, square post or destination id, or a page index),
 * uid a string user id, flag the new state (followed, liked) and message a JSON payload.
 */
public class MessageEvent {
    public int businessType;
    public long id;
    public String uid;
    public boolean flag;
    public String message;

    public MessageEvent(int businessType) {
        this.businessType = businessType;
    }

    public MessageEvent(int businessType, long id) {
        this.businessType = businessType;
        this.id = id;
    }

    public MessageEvent(int businessType, long id, boolean flag) {
        this.businessType = businessType;
        this.id = id;
        this.flag = flag;
    }

    public MessageEvent(int businessType, String uid, boolean flag) {
        this.businessType = businessType;
        this.uid = uid;
        this.flag = flag;
    }

    public MessageEvent(int businessType, String message) {
        this.businessType = businessType;
        this.message = message;
    }
}

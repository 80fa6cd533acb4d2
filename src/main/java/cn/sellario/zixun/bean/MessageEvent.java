package cn.sellario.zixun.bean;

/**
 * EventBus message: the key in message, plus an optional text (type), list position and item.
 */
public class MessageEvent {
    /**
     * Only message is set by the constructor. type and item stay null, and position stays 0, until
     * they are set.
     */
    private String message;
    private String type;
    private int position;
    private Object item;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }
}

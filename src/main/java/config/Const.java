package config;

public class Const {
    /**
     * 昵称最大长度
     */
    public static final int EDIT_TEXT_MAX_LENGTH = 12;
}

package integrity;

/**
 * Constants of the integrity gate. BaseActivity reads bytes and does not use it.
 */
public final class ByteConstants {
    public static final byte[] bytes = new byte[0];

    private ByteConstants() {
    }
}
